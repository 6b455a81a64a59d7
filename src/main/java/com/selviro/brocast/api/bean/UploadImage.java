package com.selviro.brocast.api.bean;

/**
 * An uploaded image: its id on the server and its URL.
 */
public class UploadImage {
    /**
     * Setters let the app build one too, not only read a reply.
     */
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
