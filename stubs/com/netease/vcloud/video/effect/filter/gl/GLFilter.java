// Stand-in for the NetEase GL filter base: with no GL here a filter only keeps its parameters.
package com.netease.vcloud.video.effect.filter.gl;

public class GLFilter {
}
