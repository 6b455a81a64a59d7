// Stand-in for the NetEase "pixar" look filter: a BaseFilter that keeps its intensity, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class PixarFilter extends BaseFilter {

    public PixarFilter(Context context) {
        super(context);
    }
}
