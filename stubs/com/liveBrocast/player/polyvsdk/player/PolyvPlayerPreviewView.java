// Stand-in for the Polyv player demo's first-start cover: shown before a video is started, a tap hides
// it and calls the start callback.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvPlayerPreviewView extends FrameLayout implements View.OnClickListener {

    public interface Callback {
        void onClickStart();
    }

    public interface OnStartClickListener {
        void onStartClick();
    }

    private Callback callback;
    private OnStartClickListener startClickListener;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCallback(OnStartClickListener listener) {
        startClickListener = listener;
    }

    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        hide();
        callback = null;
        startClickListener = null;
    }

    @Override
    public void onClick(View v) {
        hide();
        if (callback != null) {
            callback.onClickStart();
        }
        if (startClickListener != null) {
            startClickListener.onStartClick();
        }
    }
}
