// Stand-in for the NetEase GL filter chain: keeps its filters in order.
package com.netease.vcloud.video.effect.filter.gl;

import java.util.List;

public class GLFilterGroup extends GLFilter {

    public final List<GLFilter> filters;

    public GLFilterGroup(List<GLFilter> filters) {
        this.filters = filters;
    }
}
