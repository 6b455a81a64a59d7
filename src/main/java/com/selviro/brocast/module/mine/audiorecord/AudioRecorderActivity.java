/*
 * Records audio to the file path passed in the intent, with a chronometer and a wave
 * visualization. initData reads the intent extras and places the visualization behind the other
 * content. The capture button toggles between startRecording and pauseRecording after a 100 ms
 * delay, retry stops and starts again, and OK stops and finishes with RESULT_OK. isRecording,
 * recorder, visualizerSource, lastElapsedTime and elapsedTime are shared by these methods, the
 * chronometer callback and a(...), which feeds chunk values into the current renderer. The
 * recorder is created on the first start and dropped on every stop, and onPause and onDestroy end
 * any recording in progress.
 */
package com.selviro.brocast.module.mine.audiorecord;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cleveroad.audiovisualization.GLAudioVisualizationView;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSampleRate;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSource;
import com.selviro.brocast.module.mine.audiorecord.model.ChannelConfig;

import java.io.File;
import java.util.Timer;

import omrecorder.g;
import omrecorder.h;

public class AudioRecorderActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, g.d {
    @BindView(R.id.button_ChangeCamera)
    ImageView mButtonChangeCamera;
    @BindView(R.id.chronoRecordingImage)
    ImageView mChronoRecordingImage;
    @BindView(R.id.textChrono)
    Chronometer mTextChrono;
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.buttonFlash)
    ImageView mButtonFlash;
    @BindView(R.id.buttonQuality)
    ImageView mButtonQuality;
    @BindView(R.id.buttonsLayout)
    LinearLayout mButtonsLayout;
    @BindView(R.id.button_capture)
    ImageView mButtonCapture;
    @BindView(R.id.btn_retry_record)
    TextView mBtnRetryRecord;
    @BindView(R.id.btn_record_ok)
    TextView mBtnRecordOk;
    /**
     * Taken from the intent and used as new File(filePath) when the recorder is created, so a null
     * path fails on the first start.
     */
    private String filePath;
    private AudioSource source;
    private ChannelConfig channel;
    private AudioSampleRate sampleRate;
    /**
     * Set back to 0 by both restartRecording and stopRecording.
     */
    private int recordedSeconds;
    private int pausedSeconds;
    private boolean isRecording;
    /**
     * When set, onPostCreate starts recording without a tap.
     */
    private boolean autoStart;
    private boolean keepDisplayOn;
    private int color;
    private GLAudioVisualizationView visualizationView;
    /**
     * A new renderer is created on each start and on a restart while idle; a(...) feeds values
     * into whichever one is current.
     */
    private WaveAmplitudeRenderer visualizerSource;
    private MediaPlayer player;
    private Timer timer;
    /**
     * Created only when null in startRecording and set to null in stopRecording, so pausing keeps
     * it while a stop makes the next start build a new one for the same path.
     */
    private h recorder;
    /**
     * The elapsedTime value saved by stopTimer; when non-zero, the next timer counts from it
     * instead of from the initial constant.
     */
    private long lastElapsedTime;
    /**
     * Recomputed on every chronometer tick and read by stopTimer.
     */
    private long elapsedTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_recorder;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        filePath = getIntent().getStringExtra("filePath");
        source = (AudioSource) getIntent().getSerializableExtra("source");
        channel = (ChannelConfig) getIntent().getSerializableExtra("channel");
        sampleRate = (AudioSampleRate) getIntent().getSerializableExtra("sampleRate");
        color = getIntent().getIntExtra("color",
                Color.BLACK);
        autoStart = getIntent().getBooleanExtra("autoStart", false);
        keepDisplayOn = getIntent().getBooleanExtra("keepDisplayOn", false);
        // The flag keeps the screen on only while this window is showing.
        if (keepDisplayOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        int darkRedColor = getResources().getColor(R.color.common_red);
        GLAudioVisualizationView.b_2 builder = new GLAudioVisualizationView.b_2(this)
                .b(1)
                .a(6)
                .d(R.dimen.aar_wave_height)
                .e(R.dimen.aar_footer_height)
                .f(20)
                .c(R.dimen.aar_bubble_size)
                .a(true)
                .g(color)
                .a(new int[]{darkRedColor});
        visualizationView = builder.b();
        // Index 0 puts the visualization under mContent's other children, so the controls draw on
        // top of it.
        mContent.addView(visualizationView, 0);

        if (AudioUtils.isLightColor(color)) {
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // toggleRecording is delayed, so the start happens about 100 ms after onPostCreate.
        if (autoStart && !isRecording) {
            toggleRecording(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the visualization's onResume is ignored so the activity still
        // resumes.
        try {
            visualizationView.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        // While recording, this stops the recording and saves the timer value; otherwise it
        // installs a fresh renderer. Either way, coming back to the screen needs a new start.
        restartRecording(null);
        try {
            visualizationView.onPause();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After stopRecording, isRecording is false, so the following restartRecording takes its
        // idle branch.
        stopRecording();
        restartRecording(null);
        setResult(RESULT_CANCELED);
        try {
            visualizationView.a();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // initData reads these values from the intent, not from this bundle.
        outState.putString("filePath", filePath);
        outState.putInt("color", color);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void a(omrecorder.b_2 audioChunk) {
        // While not recording the value is replaced by 0, so the wave stays flat between pauses.
        float amplitude = isRecording ? (float) audioChunk.a() : 0f;
        visualizerSource.addAmplitude(amplitude);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    private void finishRecording() {
        stopRecording();
        // The result is set after the stop and before finish.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.buttonQuality, R.id.button_capture, R.id.btn_retry_record, R.id.btn_record_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonQuality:
                // Leaves without setting RESULT_OK; onDestroy sets RESULT_CANCELED.
                finish();
                break;
            case R.id.button_capture:
                toggleRecording(view);
                break;
            case R.id.btn_retry_record:
                // Stopping closes the file whether recording or paused, so the retry records anew.
                stopRecording();
                // Cleared after the stop (which keeps the time reached), so the next timer starts
                // counting from the full limit.
                lastElapsedTime = 0;
                toggleRecording(view);
                break;
            case R.id.btn_record_ok:
                finishRecording();
                break;
        }
    }

    public void toggleRecording(View view) {
        // isRecording is read when the runnable runs, not at the click, so the choice between
        // pause and start follows the state at that moment.
        AudioUtils.postDelayed(100, new Runnable() {
            @Override
            public void run() {
                if (isRecording) {
                    pauseRecording();
                } else {
                    startRecording();
                }
            }
        });
    }

    public void restartRecording(View view) {
        // While recording this only stops; the renderer swap happens only when idle. Both paths
        // zero the counters.
        if (isRecording) {
            stopRecording();
        } else {
            visualizerSource = new WaveAmplitudeRenderer();
            visualizationView.a(visualizerSource);
            visualizationView.a();
            if (visualizerSource != null) {
                visualizerSource.resetLevels();
            }
        }
        recordedSeconds = 0;
        pausedSeconds = 0;
    }


    private void startRecording() {
        // Set first, so chunks that arrive once recording starts carry their real value instead of
        // 0.
        isRecording = true;
        mButtonCapture.setImageResource(R.mipmap.player_stop);
        visualizerSource = new WaveAmplitudeRenderer();
        visualizationView.a(visualizerSource);

        if (recorder == null) {
            // The config from AudioUtils.createRecorder and this activity, which implements g.d,
            // go into the recorder together with the target file.
            recorder = omrecorder.e.b(new g.b_2(
                            AudioUtils.createRecorder(source, channel, sampleRate),
                            this),
                    new File(filePath));
        }
        recorder.d();//开始录音
        startTimer();
    }

    private void pauseRecording() {
        // Unlike stopRecording, the recorder is kept, so the next start reuses it.
        isRecording = false;
        mButtonCapture.setImageResource(R.mipmap.player_record);
        visualizationView.a();
        if (visualizerSource != null) {
            visualizerSource.resetLevels();
        }
        if (recorder != null) {
            recorder.c();
        }
        stopTimer();
    }

    private void stopRecording() {
        isRecording = false;
        visualizationView.a();
        if (visualizerSource != null) {
            visualizerSource.resetLevels();
        }
        // The recorder is nulled after b(), so the next start builds a new one.
        recordedSeconds = 0;
        if (recorder != null) {
            recorder.b();
            recorder = null;
        }
        stopTimer();
    }

    private void startTimer() {
        mTextChrono.setVisibility(View.VISIBLE);
        // Captured once per start; every tick measures from this instant.
        final long startTime = SystemClock.elapsedRealtime();
        mTextChrono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer chronometer) {

                Log.e("startTime0", "" + SystemClock.elapsedRealtime());
                Log.e("startTime", "" + mTextChrono.getBase());
                // Resume trace: with lastElapsedTime 590 and a tick 5000 ms after startTime,
                // (590000 - 5000) / 1000 gives 585, shown as 585.
                if (lastElapsedTime != 0) {
                    // Resuming counts down from the value reached at the pause, converted to
                    // milliseconds.
                    elapsedTime = (startTime + lastElapsedTime*1000 - SystemClock.elapsedRealtime()) / 1000;
                } else {
                    // Fresh-start trace: a tick at 0 ms gives 600000, which is 600 * 1000 and so
                    // is shown as 000; at 1000 ms it gives 599999, shown as 599; at 2000 ms it
                    // gives 599998, shown as 598.
                    elapsedTime = (startTime + 600000000 - SystemClock.elapsedRealtime()) / 1000;
                }
                Log.e("startTime1", "" + elapsedTime);
                Log.e("startTime2", "" + elapsedTime % 600);
                // Recording pauses each time a newly reached value is a multiple of 600; the shown
                // value is elapsedTime % 600 with three digits.
                if (elapsedTime % 600 == 0 && elapsedTime != 600 * 1000 && elapsedTime != lastElapsedTime) {
                    pauseRecording();
                } else {
                    // %03d pads to three digits, so 5 is shown as 005.
                    String mm = String.format("%03d", (elapsedTime % 600));
                    mTextChrono.setText(mm);
                }
            }
        });
        mTextChrono.start();
    }

    private void stopTimer() {
        // Called by both pause and stop, so lastElapsedTime holds the last tick's value either
        // way.
        mTextChrono.stop();
        lastElapsedTime = elapsedTime;
    }
}
