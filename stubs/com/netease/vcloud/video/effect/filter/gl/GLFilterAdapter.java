// Stand-in for the NetEase adapter that runs a BaseFilter as a GL filter: keeps the filter it wraps.
package com.netease.vcloud.video.effect.filter.gl;

import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;

public class GLFilterAdapter extends GLFilter {

    public final BaseFilter filter;

    public GLFilterAdapter(BaseFilter filter) {
        this.filter = filter;
    }
}
