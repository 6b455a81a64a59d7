/*
 * Holds the about-us text carried in getAbout's CommonResult reply.
 */
package com.selviro.brocast.api.bean;

public class AboutInfo {
    private String about_us;

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }
}
