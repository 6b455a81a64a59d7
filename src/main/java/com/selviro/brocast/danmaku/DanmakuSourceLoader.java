/*
 * Singleton ILoader that wraps a danmaku Uri string or stream in a DanmakuDataSource for the
 * player's parser to read. All callers share the one source field, so each load replaces whatever
 * source the previous caller loaded.
 */
package com.selviro.brocast.danmaku;

import android.net.Uri;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuSourceLoader implements ILoader {

    private DanmakuDataSource source;

    private static volatile DanmakuSourceLoader instance;

    private DanmakuSourceLoader() {
    }

    public static ILoader getInstance() {
        if (instance == null) {
            synchronized (DanmakuSourceLoader.class) {
                if (instance == null) {
                    instance = new DanmakuSourceLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public IDataSource<?> getDataSource() {
        return getSource();
    }

    public DanmakuDataSource getSource() {
        return source;
    }

    @Override
    public void load(String uri) throws IllegalDataException {
        try {
            // Any failure, such as an I/O error while opening the Uri, is rethrown as the
            // library's IllegalDataException.
            source = new DanmakuDataSource(Uri.parse(uri));
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    @Override
    public void load(InputStream in) throws IllegalDataException {
        try {
            source = new DanmakuDataSource(in);
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }
}
