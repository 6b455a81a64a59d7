/*
 * Holds danmaku JSON text for the parser, loaded from a string, stream, URL, file or Uri.
 * Stream-based constructors read the entire stream into a string at construction. Empty text never
 * replaces the content, and release closes the stream and drops the text.
 */
package com.selviro.brocast.danmaku;

import android.net.Uri;
import android.text.TextUtils;

import com.e.a.f;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.util.IOUtils;

public class DanmakuDataSource implements IDataSource<String> {

    private InputStream stream;
    private String content;

    public DanmakuDataSource(String data) {
        setContent(data);
    }

    public DanmakuDataSource(InputStream stream) {
        load(stream);
    }

    @Override
    public String data() {
        return getContent();
    }

    /**
     * Throws NullPointerException on a null stream, and the stream is kept so release can close it
     * later.
     */
    private void load(InputStream stream) {

        if (stream == null) {
            throw new NullPointerException("input stream cannot be null!");
        }

        this.stream = stream;
        f.b("init");

        String jsonStr = IOUtils.getString(this.stream);

        f.e(jsonStr);

        setContent(jsonStr);
    }

    public DanmakuDataSource(URL url) throws IOException {
        this(url.openStream());
    }

    public DanmakuDataSource(File file) throws FileNotFoundException {
        load(new FileInputStream(file));
    }

    /**
     * Only the http, https and file schemes load anything. Any other scheme, such as content,
     * leaves content null without throwing.
     */
    public DanmakuDataSource(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            load(new URL(uri.toString()).openStream());
        } else if ("file".equalsIgnoreCase(scheme)){
            load(new FileInputStream(uri.getPath()));
        }
    }

    private void setContent(String content) {
        // A null or empty string is ignored, so getContent stays null when the source was empty.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public void release() {
        IOUtils.closeQuietly(stream);
        stream = null;
        content = null;
    }
}
