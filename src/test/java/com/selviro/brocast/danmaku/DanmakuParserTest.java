/*
 * Loads a three-entry JSON danmaku array through DanmakuSourceLoader, once from a byte stream and
 * once from a file URI, and parses each load with a fresh DanmakuParser. The tests check that the
 * type-99 entry is dropped and the rest come out sorted by time. They also check that
 * DanmakuInfoConverter maps an item back to its content, time, colour and size. Loading a URI for
 * a missing file must throw IllegalDataException caused by FileNotFoundException.
 */
package com.selviro.brocast.danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selviro.brocast.api.bean.DanmakuInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: JSON danmaku loaded from a stream or a file, parsed in time order, and converted back. */
@RunWith(RobolectricTestRunner.class)
public class DanmakuParserTest {

    /**
     * The entries are deliberately out of time order (5000, 1000, 2000), and one uses type 99, so
     * both the sorting and the dropping are exercised.
     */
    private static final String JSON = "[{\"type\":1,\"time\":5000,\"textSize\":25,\"textColor\":16777215,\"content\":\"讲得好\"},"
            + "{\"type\":99,\"time\":1000,\"textSize\":25,\"textColor\":0,\"content\":\"unknown kind\"},"
            + "{\"type\":5,\"time\":2000,\"textSize\":18,\"textColor\":255,\"content\":\"提问\"}]";

    @Test
    public void streamAndFileSourcesParseInTimeOrderAndConvertBack() throws Exception {
        ILoader loader = DanmakuSourceLoader.getInstance();
        loader.load(new ByteArrayInputStream(JSON.getBytes(StandardCharsets.UTF_8)));
        List<BaseDanmaku> items = parse(loader);
        // the unknown kind is left out; the rest come by time
        assertEquals(2, items.size());
        assertEquals("提问", items.get(0).text);
        assertEquals(2000, items.get(0).getTime());
        assertEquals(BaseDanmaku.TYPE_FIX_TOP, items.get(0).getType());
        // `index` is 2, the entry's position in the JSON array, not its place after sorting, where
        // it comes first.
        assertEquals(2, items.get(0).index);

        // `items.get(1)` is the 5000 ms entry, the second of the two kept after sorting.
        DanmakuInfo back = DanmakuInfoConverter.getInstance().toDanmakuInfo(items.get(1));
        assertEquals("讲得好", back.getContent());
        assertEquals(5000, back.getTime());
        // 16777215 survives the round trip unchanged.
        assertEquals(16777215, back.getTextColor());
        assertEquals(25f, back.getTextSize(), 0f);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "danmaku.json");
        FileOutputStream out = new FileOutputStream(file);
        out.write(JSON.getBytes(StandardCharsets.UTF_8));
        out.close();
        // The same loader instance is loaded again, this time from the file's URI string.
        loader.load(file.toURI().toString());
        assertEquals(2, parse(loader).size());

        try {
            // If the load returns normally, the AssertionError fails the test; only
            // IllegalDataException is caught.
            loader.load("file:///no/such/danmaku.json");
            throw new AssertionError("a missing file loaded");
        } catch (IllegalDataException expected) {
            assertTrue(expected.getCause() instanceof java.io.FileNotFoundException);
        }
    }

    private static List<BaseDanmaku> parse(ILoader loader) {
        DanmakuParser parser = new DanmakuParser();
        // Config and timer are set in this chain before `getDanmakus` is called. The result is
        // cast to Danmakus to reach `getItems`.
        parser.load(loader.getDataSource()).setConfig(new DanmakuContext()).setTimer(new DanmakuTimer());
        return ((Danmakus) parser.getDanmakus()).getItems();
    }
}
