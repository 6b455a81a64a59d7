// Stand-in for the NetEase colour adjustment filter: keeps brightness, contrast, saturation, hue and
// sharpness; no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.gl.GLFilter;

public class ColorAdjustFilter {

    public float brightness;
    public float contrast;
    public float saturation;
    public float hue;
    public float sharpness;
    private final GLFilter filter = new GLFilter();

    public ColorAdjustFilter(Context context) {
    }

    public GLFilter getFilter() {
        return filter;
    }

    public void setBrightness(float value) {
        brightness = value;
    }

    public void setContrast(float value) {
        contrast = value;
    }

    public void setSaturation(float value) {
        saturation = value;
    }

    public void setHue(float value) {
        hue = value;
    }

    public void setSharpness(float value) {
        sharpness = value;
    }
}
