package com.selviro.brocast.api.bean;

/**
 * One bottom tab of the home page: its title, type and two icon URLs (icon shown when the tab is
 * selected, icon2 when it is not).
 */
public class HomeInfo {
    private String title;
    /**
     * type is a String, so compare it with equals, not ==. It is not a number.
     */
    private String type;
    /**
     * icon and icon2 are separate URLs, so each tab state loads its own image.
     */
    private String icon;
    private String icon2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }
}
