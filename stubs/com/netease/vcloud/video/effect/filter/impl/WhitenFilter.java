// Stand-in for the NetEase whitening GL filter: no parameters, no GL drawing.
package com.netease.vcloud.video.effect.filter.impl;

import com.netease.vcloud.video.effect.filter.gl.GLFilter;

public class WhitenFilter extends GLFilter {
}
