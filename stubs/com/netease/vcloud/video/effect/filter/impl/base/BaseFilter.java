// Stand-in for the NetEase look-up filter base: keeps its intensity; there is no GL drawing here.
package com.netease.vcloud.video.effect.filter.impl.base;

import android.content.Context;

public class BaseFilter {

    public float intensity;

    public BaseFilter(Context context) {
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
