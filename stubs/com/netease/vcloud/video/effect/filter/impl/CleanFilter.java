// Stand-in for the NetEase "clean" look filter: a BaseFilter that keeps its intensity, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class CleanFilter extends BaseFilter {

    public CleanFilter(Context context) {
        super(context);
    }
}
