package com.selviro.brocast.module.polyv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 音频播放控制栏：播放/暂停、进度、循环播放开关。控制的是父布局（setParentView）里的
 * PolyvVideoView，一直显示。视图在代码里创建。
 */
public class PolyvPlayerAudioController extends LinearLayout {

    private static final long UPDATE_INTERVAL = 1000;

    private PolyvVideoView audioView;
    private final TextView playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private final TextView loopButton;
    private boolean loopEnabled;
    private boolean updating;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (updating) {
                postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public PolyvPlayerAudioController(Context context) {
        this(context, null);
    }

    public PolyvPlayerAudioController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        playButton = createButton("播放");
        timeText = createButton("00:00/00:00");
        seekBar = new SeekBar(context);
        loopButton = createButton("单次");
        addView(playButton);
        addView(timeText);
        addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(loopButton);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioView == null) {
                    return;
                }
                if (audioView.isPlaying()) {
                    audioView.pause();
                } else {
                    audioView.start();
                }
                updateProgress();
            }
        });
        loopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loopEnabled = !loopEnabled;
                loopButton.setText(loopEnabled ? "循环" : "单次");
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && audioView != null) {
                    audioView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private TextView createButton(String text) {
        return PolyvPlayerMediaController.createButton(getContext(), text);
    }

    /**
     * The player this bar drives is the PolyvVideoView inside the given layout.
     */
    public void setParentView(ViewGroup parent) {
        audioView = PolyvPlayerMediaController.findVideoView(parent);
    }

    /**
     * 是否循环播放（播放完成后由页面重新播放）
     */
    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    public void onPrepared() {
        startUpdating();
    }

    public void onActivityResume() {
        startUpdating();
    }

    public void onActivityPause() {
        updating = false;
        removeCallbacks(updateTask);
    }

    public void onActivityDestroy() {
        onActivityPause();
    }

    private void startUpdating() {
        if (!updating) {
            updating = true;
            post(updateTask);
        }
    }

    private void updateProgress() {
        if (audioView == null) {
            return;
        }
        int duration = audioView.getDuration();
        int position = audioView.getCurrentPosition();
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        timeText.setText(PolyvPlayerMediaController.formatTime(position) + "/" + PolyvPlayerMediaController.formatTime(duration));
        playButton.setText(audioView.isPlaying() ? "暂停" : "播放");
    }
}
