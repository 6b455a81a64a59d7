// Stand-in for the NetEase beauty (smoothing) filter: keeps its level, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class ExtraFilter extends BaseFilter {

    public int level;

    public ExtraFilter(Context context) {
        super(context);
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
