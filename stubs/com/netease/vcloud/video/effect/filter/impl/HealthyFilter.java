// Stand-in for the NetEase "healthy" look filter: a BaseFilter that keeps its intensity, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class HealthyFilter extends BaseFilter {

    public HealthyFilter(Context context) {
        super(context);
    }
}
