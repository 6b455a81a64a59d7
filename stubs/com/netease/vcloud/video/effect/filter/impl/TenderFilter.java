// Stand-in for the NetEase "tender" look filter: a BaseFilter that keeps its intensity, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import android.content.Context;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class TenderFilter extends BaseFilter {

    public TenderFilter(Context context) {
        super(context);
    }
}
