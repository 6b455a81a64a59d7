// Replacement for DanmakuFlameMaster's danmaku list: keeps danmaku in the order they appear (by
// time, then by their place in the source).
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    private static final Comparator<BaseDanmaku> BY_TIME = new Comparator<BaseDanmaku>() {
        @Override
        public int compare(BaseDanmaku a, BaseDanmaku b) {
            int byTime = Long.compare(a.getTime(), b.getTime());
            return byTime != 0 ? byTime : Integer.compare(a.index, b.index);
        }
    };

    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        int at = Collections.binarySearch(items, item, BY_TIME);
        items.add(at < 0 ? -at - 1 : at + 1, item);
        return true;
    }

    @Override
    public int size() {
        return items.size();
    }

    public List<BaseDanmaku> getItems() {
        return Collections.unmodifiableList(items);
    }
}
