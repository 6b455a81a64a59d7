package com.selviro.brocast.api.bean;

/**
 * One slide of the banner: the article it opens (data_id) and its image (path).
 */
public class SliderInfo {
    /**
     * data_id stays a string; hand it on unchanged instead of parsing it.
     */
    private String data_id;
    private String path;

    public String getData_id() {
        return data_id;
    }

    public String getPath() {
        return path;
    }
}
