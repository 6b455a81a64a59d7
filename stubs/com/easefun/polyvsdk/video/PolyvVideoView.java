// Stand-in for the Polyv cloud player view: plays a file or URL through android.media.MediaPlayer
// (no picture is drawn) and calls the listeners the screens set, drags and taps included. A video id
// here is the address of the video file (the uploader stand-in reports the backend's file URL as the
// id); Polyv's advertisements, teasers, questions, subtitles and preloading are not stood in.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent, IMediaPlayer {

    private MediaPlayer player;
    private boolean prepared;
    private boolean completed;
    private boolean autoStart;
    private int brightness = 50;
    private int volume = 100;
    private View bufferingIndicator;
    private boolean gestures;
    private final GestureDetector detector;
    /** 0 while a drag's direction is open, 1 vertical, 2 horizontal. */
    private int dragAxis;
    private boolean dragLeft;

    private IPolyvOnPreparedListener2 preparedListener;
    private IPolyvOnErrorListener2 errorListener;
    private IPolyvOnVideoPlayErrorListener2 playErrorListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IPolyvOnGestureClickListener clickListener;
    private IPolyvOnGestureLeftUpListener leftUpListener;
    private IPolyvOnGestureLeftDownListener leftDownListener;
    private IPolyvOnGestureRightUpListener rightUpListener;
    private IPolyvOnGestureRightDownListener rightDownListener;
    private IPolyvOnGestureSwipeLeftListener swipeLeftListener;
    private IPolyvOnGestureSwipeRightListener swipeRightListener;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragAxis = 0;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.callback(true, true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                boolean first = dragAxis == 0;
                if (first) {
                    dragAxis = Math.abs(dx) > Math.abs(dy) ? 2 : 1;
                }
                if (dragAxis == 2) {
                    dragLeft = dx > 0;
                    swipe(first, false);
                } else if (e2.getX() < getWidth() / 2) {
                    if (dy > 0 && leftUpListener != null) {
                        leftUpListener.callback(first, false);
                    } else if (dy < 0 && leftDownListener != null) {
                        leftDownListener.callback(first, false);
                    }
                } else if (dy > 0 && rightUpListener != null) {
                    rightUpListener.callback(first, false);
                } else if (dy < 0 && rightDownListener != null) {
                    rightDownListener.callback(first, false);
                }
                return true;
            }
        });
    }

    private void swipe(boolean start, boolean end) {
        if (dragLeft && swipeLeftListener != null) {
            swipeLeftListener.callback(start, end);
        } else if (!dragLeft && swipeRightListener != null) {
            swipeRightListener.callback(start, end);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestures) {
            return super.onTouchEvent(event);
        }
        detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && dragAxis == 2) {
            swipe(false, true);
        }
        return true;
    }

    /** Plays the video whose id (here its file address) is given. */
    public void setVid(String vid, int bitRate, boolean autoStart) {
        if (TextUtils.isEmpty(vid)) {
            if (playErrorListener != null) {
                playErrorListener.onVideoPlayError(20014);
            }
            return;
        }
        play(vid, autoStart);
    }

    public void setVideoPath(String path) {
        play(path, true);
    }

    private void play(String path, boolean start) {
        release();
        autoStart = start;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        player = new MediaPlayer();
        player.setVolume(volume / 100f, volume / 100f);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(GONE);
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoStart) {
                    PolyvVideoView.this.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                if (completionListener != null) {
                    completionListener.onCompletion(PolyvVideoView.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return errorListener != null && errorListener.onError();
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(GONE);
            }
            if (playErrorListener != null) {
                playErrorListener.onVideoPlayError(20016);
            }
        }
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
            completed = false;
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isInPlaybackState() {
        return player != null && prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public int getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    public void seekTo(int position) {
        if (isInPlaybackState()) {
            player.seekTo(position);
        }
    }

    /** Pauses for a stopped screen and tells whether it was playing. */
    public boolean onActivityStop() {
        boolean playing = isPlaying();
        pause();
        return playing;
    }

    public void onActivityResume() {
        start();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        completed = false;
    }

    public void destroy() {
        release();
    }

    public int getBrightness() {
        return brightness;
    }

    /** 0 to 100, applied to the window of the screen that shows the player. */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            params.screenBrightness = brightness / 100f;
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
    }

    public int getVolume() {
        return volume;
    }

    /** 0 to 100. */
    public void setVolume(int volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume / 100f, volume / 100f);
        }
    }

    /** The controller drives this view through start, pause, seekTo and the position getters. */
    public void setMediaController(View controller) {
    }

    /** No advertisements or teasers are played, so the auxiliary view stays hidden. */
    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) {
    }

    /** Shown while a video is being prepared. */
    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
        gestures = need;
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnErrorListener(IPolyvOnErrorListener2 listener) {
        errorListener = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        playErrorListener = listener;
    }

    /** No status codes are reported by this stand-in. */
    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
    }

    /** No advertisements are shown by this stand-in. */
    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        clickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        leftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        leftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        rightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        rightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        swipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        swipeRightListener = listener;
    }
}
