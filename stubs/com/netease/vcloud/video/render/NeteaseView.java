// Stand-in for the NetEase preview view: a plain view that takes the frames it is given and keeps the
// size of the last one; it draws nothing.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NeteaseView extends View {

    public int frameWidth;
    public int frameHeight;
    public byte[] lastFrame;

    public NeteaseView(Context context) {
        super(context);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void drawFrame(byte[] data, int width, int height) {
        lastFrame = data;
        frameWidth = width;
        frameHeight = height;
    }

    public void release() {
        lastFrame = null;
    }
}
