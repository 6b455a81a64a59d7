package com.selviro.brocast.module.mine.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录制视频：后置摄像头预览，开始/停止录制为 mp4；完成时以结果码 2 和 "intent_extra_video_path"
 * 交回视频路径，取消时结果码 3。
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Result codes the caller reads in onActivityResult; only RESULT_VIDEO_RECORDED carries
     * EXTRA_VIDEO_PATH.
     */
    public static final int RESULT_VIDEO_RECORDED = 2;
    public static final int RESULT_VIDEO_CANCELED = 3;
    public static final String EXTRA_VIDEO_PATH = "intent_extra_video_path";

    @BindView(R.id.surface_camera)
    SurfaceView mSurfaceCamera;
    @BindView(R.id.btn_camera_record)
    Button mBtnCameraRecord;
    @BindView(R.id.btn_camera_cancel)
    Button mBtnCameraCancel;

    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    private boolean isRecording;
    // The preview surface while it exists: a pause that keeps it gets no new surfaceCreated.
    private SurfaceHolder previewHolder;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Leaving in any way other than a finished recording reports a cancel.
        setResult(RESULT_VIDEO_CANCELED);
        mSurfaceCamera.getHolder().addCallback(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the first back-facing camera. It is held only while the screen is in front and
        // released in onPause.
        camera = Camera.open();
        // Turns the preview 90 degrees for portrait; setOrientationHint(90) matches this for the
        // file.
        camera.setDisplayOrientation(90);
        // A surface that outlived the pause gets no new surfaceCreated, so the preview restarts
        // here. On the first resume the holder is still null, and surfaceCreated starts the
        // preview later.
        if (previewHolder != null) {
            surfaceCreated(previewHolder);
        }
    }

    @Override
    protected void onPause() {
        // A recording cut short by leaving the screen is dropped.
        if (isRecording) {
            // releaseRecorder locks the camera again, so it runs before camera.release.
            releaseRecorder();
            videoFile.delete();
        }
        camera.release();
        camera = null;
        super.onPause();
    }

    /**
     * The preview starts once the surface exists; it is made again each time the screen returns.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        previewHolder = holder;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            ToastUtils.show("无法打开摄像头");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so onResume waits for the next surfaceCreated instead of using a destroyed
        // surface.
        previewHolder = null;
    }

    @OnClick({R.id.btn_camera_record, R.id.btn_camera_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera_record:
                if (isRecording) {
                    stopRecording();
                } else {
                    startRecording();
                }
                break;
            case R.id.btn_camera_cancel:
                finish();
                break;
        }
    }

    private void startRecording() {
        // The millisecond time in the name gives each recording its own file.
        videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record_" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before the recorder can take it. The setters below follow
        // MediaRecorder's required order: sources, then format, then output file and encoders,
        // each before prepare.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(videoFile.getPath());
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Stored in the file so players show it upright, matching the 90-degree preview.
        recorder.setOrientationHint(90);
        recorder.setPreviewDisplay(mSurfaceCamera.getHolder().getSurface());
        try {
            recorder.prepare();
        } catch (IOException e) {
            // releaseRecorder locks the camera again, and isRecording stays false, so the preview
            // goes on.
            releaseRecorder();
            ToastUtils.show("无法开始录制");
            return;
        }
        recorder.start();
        // Set only after start, so onPause deletes a file only for a recording that began.
        isRecording = true;
        mBtnCameraRecord.setText("停止录制");
    }

    /**
     * Ends the recording and hands the file back to the caller.
     */
    private void stopRecording() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no usable video.
            releaseRecorder();
            videoFile.delete();
            mBtnCameraRecord.setText("开始录制");
            ToastUtils.show("录制时间太短");
            return;
        }
        releaseRecorder();
        // Replaces the cancel result set in initData; finish hands the path to the caller.
        setResult(RESULT_VIDEO_RECORDED, new Intent().putExtra(EXTRA_VIDEO_PATH, videoFile.getPath()));
        finish();
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        isRecording = false;
        // Takes the camera back from the recorder so the preview can keep using it.
        camera.lock();
    }
}
