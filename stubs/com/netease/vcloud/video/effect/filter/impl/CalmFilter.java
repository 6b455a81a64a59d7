// Stand-in for the NetEase "calm" look filter: a BaseFilter that keeps its intensity, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class CalmFilter extends BaseFilter {

    public CalmFilter(Context context) {
        super(context);
    }
}
