// Stand-in for the NetEase GL filter renderer: keeps the filter it is given; frames pass through
// unchanged, as there is no GL drawing here.
package com.netease.vcloud.video.effect.filter.render;

import android.opengl.EGLContext;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.filter.gl.GLFilter;

public class EffectRenderer {

    public GLFilter filter;
    private byte[] lastFrame;

    public EffectRenderer(EGLContext sharedContext) {
    }

    public void setFilter(GLFilter filter) {
        this.filter = filter;
    }

    public byte[] processBuffer(VideoEffect.DataFormat format, byte[] data, int width, int height) {
        lastFrame = data;
        return data;
    }

    public byte[] readFrame(int width, int height, int mirror) {
        return lastFrame;
    }

    public int processTexture(int width, int height, int mirror) {
        return 0;
    }

    public void reset() {
        lastFrame = null;
    }

    public void release() {
        filter = null;
        lastFrame = null;
    }
}
