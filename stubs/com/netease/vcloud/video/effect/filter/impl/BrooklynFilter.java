// Stand-in for the NetEase "brooklyn" look filter: a BaseFilter that keeps its intensity, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class BrooklynFilter extends BaseFilter {

    public BrooklynFilter(Context context) {
        super(context);
    }
}
