// Stand-in for the ijkplayer-based live player view: plays the live pull URL through
// android.media.MediaPlayer (no picture is drawn); it has no full-screen mode of its own, so Back is
// never consumed.
package com.liveBrocast.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class IjkPlayerView extends FrameLayout {

    private MediaPlayer player;
    private boolean prepared;
    private boolean startWhenPrepared;

    public IjkPlayerView(Context context) {
        super(context);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (startWhenPrepared) {
                    mp.start();
                }
            }
        });
    }

    public void setVideoPath(String url) {
        prepared = false;
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("IjkPlayerView", "cannot play " + url, e);
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    public void configurationChanged(Configuration newConfig) {
        requestLayout();
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
