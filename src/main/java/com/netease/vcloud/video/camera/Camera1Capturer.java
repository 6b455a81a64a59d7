/*
 * Drives an android.hardware.Camera device from one dedicated handler thread. Start, preview,
 * switch and stop requests are posted as Runnable tasks to that thread, which opens the camera,
 * picks a preview size, fps range and display orientation, and starts preview into a SurfaceView,
 * the SurfaceTexture or reusable byte buffers. Frames reach the FrameListener through
 * onPreviewFrame in buffer mode; in texture mode onFrameAvailable posts a TextureFrameTask
 * instead. Zoom, torch, exposure and focus calls act directly on the open camera from the caller's
 * thread. initialize must run before startCapture, and the started flag must be set before any
 * other camera-thread task can be posted.
 */
package com.netease.vcloud.video.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.netease.vcloud.video.Logging;
import com.netease.vcloud.video.player.CameraController;
import com.netease.vcloud.video.player.FrameListener;
import com.netease.vcloud.video.player.SizeSelector;
import com.netease.vcloud.video.player.VideoFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Camera1Capturer implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback, CameraController {

    private static final String TAG = "Camera1Capturer";
    /**
     * Number of preview byte arrays cycled through the camera in buffer mode.
     */
    private static final int PREVIEW_BUFFER_QUEUE_SIZE = 3;
    /**
     * Number of Camera.open failures tolerated: with 1, the first failure schedules one retry 500
     * ms later and a second failure aborts the start.
     */
    private static final int CAMERA_OPEN_RETRY_COUNT = 1;

    /**
     * Set by startCapture before posting and cleared by stopCaptureOnCameraThread(true);
     * postOnCameraThreadDelayed refuses to post while it is false, and the camera-thread methods
     * return early on false.
     */
    final AtomicBoolean started = new AtomicBoolean();
    final StatusListener events;
    final Object switchLock = new Object();
    /**
     * True from an accepted switch request until its SwitchCameraTask finishes or a full stop
     * runs; read and written under switchLock, so a second request is rejected instead of queued.
     */
    volatile boolean switchPending;
    /**
     * Reset on each camera open, so events.onStart fires once for the first buffer frame of each
     * capture session.
     */
    boolean firstFrameNotified;
    Camera camera;
    Camera.CameraInfo cameraInfo;
    VideoFormat captureFormat;
    int displayOrientation;
    /**
     * Counts failed Camera.open attempts; StartCaptureTask resets it but RetryCaptureTask does
     * not, so the retry limit holds across retries.
     */
    int openRetryCount;
    Camera.AutoFocusCallback autoFocusCallback;

    /**
     * Held while the camera is opened and while cameraId is advanced, so these two steps never
     * overlap.
     */
    private final Object cameraLock = new Object();
    FrameListener frameObserver = null;
    /**
     * Maps each byte[] handed to the camera back to its ByteBuffer; arrays hash by identity, so
     * onPreviewFrame can tell arrays from the current setup apart from any others.
     */
    private final Map<byte[], ByteBuffer> queuedBuffers = new HashMap<>();
    /**
     * When true, frames come from the SurfaceTexture via onFrameAvailable, and no preview format
     * or callback buffers are set.
     */
    private final boolean captureToTexture;
    private Context applicationContext;
    private SurfaceTexture surfaceTexture;
    private int captureWidth;
    private int captureHeight;
    private int captureFps;
    /**
     * Written by setMirror; gates starting and stopping the orientation monitor.
     */
    private boolean orientationEnabled = true;
    /**
     * Volatile because initialize writes it, while caller threads and SurfaceTexture callbacks
     * read it.
     */
    private volatile Handler cameraThreadHandler;
    private int cameraId;
    private SurfaceView surfaceView;
    private int zoomLevel = 0;
    private int maxZoom = 0;
    private AreaFocus mCameraFocus;
    private ShakeDetector orientationMonitor;
    private final Camera.ErrorCallback errorCallback = new CameraErrorCallback(this);

    /**
     * Fails fast when the device reports no camera; frontFacing selects the CAMERA_FACING_FRONT or
     * CAMERA_FACING_BACK constant as the id later passed to Camera.open.
     */
    public Camera1Capturer(boolean frontFacing, StatusListener statusListener, boolean captureToTexture) {
        if (CameraUtils.getCameraCount() == 0) {
            throw new RuntimeException("No cameras available");

        }
        if (frontFacing) {
            cameraId = CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraId = CameraInfo.CAMERA_FACING_BACK;
        }

        events = statusListener;
        this.captureToTexture = captureToTexture;

        Logging.info(TAG, "Camera1Capturer isCapturingToTexture : " + this.captureToTexture);

    }


    @Override
    public void postPreview(int width, int height, int fps) {
        // The post succeeds only while started and its result is ignored, so calls before
        // startCapture or after a stop are dropped silently.
        postOnCameraThread(new PreviewStartTask(this, width, height, fps));
    }

    /**
     * Runs a single autofocus pass with autoFocusCallback, only when capture is started, a camera
     * is open and FOCUS_MODE_AUTO is listed as supported; failures are logged, not thrown.
     */
    private void triggerFullScreenFocus() {
        if (!started.get()) {
            Logging.error(TAG, "fullScreenFocus: Camera is stopped");
            return;
        }
        List<String> focusModes = null;
        try {
            if (camera != null) {
                focusModes = camera.getParameters().getSupportedFocusModes();
            }
        } catch (Exception e) {
            Logging.error(TAG, "Set Camera fullScreenFocus fail", e);
            e.printStackTrace();
        }
        if (camera != null && focusModes != null) {
            try {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    camera.autoFocus(autoFocusCallback);
                }
            } catch (Exception e) {
                Logging.error(TAG, "Set Camera fullScreenFocus fail", e);
            }
        }
    }

    @Override
    public void release() {
        // Only requests a full-screen autofocus pass; SwitchCameraTask calls it after each switch.
        triggerFullScreenFocus();
    }

    @Override
    public void focusAt(float x, float y, int focusLength) {
        if (!isInitialized() || camera == null) {
            Logging.warn(TAG, "setFocusArea failed because camera not initialized or mCamera == null");
            return;
        }
        // The focus helper is created lazily and bound to the open camera;
        // startCaptureOnCameraThread rebinds it after a reopen, and stopCaptureOnCameraThread
        // resets and discards it.
        if (mCameraFocus == null) {
            mCameraFocus = new AreaFocus(applicationContext);
            mCameraFocus.setCamera(camera);
        }
        mCameraFocus.focusAt(x, y, focusLength);
    }

    @Override
    public void setFocusCallback(FocusCallback callback) {
        // Has no effect until focusAt has created the helper, and the callback goes away with the
        // helper when capture stops.
        if (mCameraFocus != null) {
            mCameraFocus.setCallback(callback);
        }
    }


    @Override
    public void setMirror(boolean mirror) {
        orientationEnabled = mirror;
    }

    /**
     * The monitor runs only for the back camera and only while orientationEnabled is true;
     * stopOrientationMonitor applies the same test.
     */
    private void startOrientationMonitor() {
        if (orientationMonitor == null) {
            return;
        }
        if (orientationEnabled) {
            if (cameraId == CameraInfo.CAMERA_FACING_BACK) {
                orientationMonitor.start();
            }
        }
    }

    private void stopOrientationMonitor() {
        if (orientationMonitor == null) {
            return;
        }
        if (orientationEnabled) {
            if (cameraId == CameraInfo.CAMERA_FACING_BACK) {
                orientationMonitor.stop();
            }
        }
    }


    @Override
    public void setZoom(int level) {
        // The requested level is stored first, then clamped to the range 0 to max when zoom is
        // supported. For example, level 50 with max 30 applies and stores 30; without an open
        // camera, the raw level is kept for getZoom.
        zoomLevel = level;
        try {
            if (camera != null) {
                Camera.Parameters parms = camera.getParameters();
                if (parms.isZoomSupported()) {
                    maxZoom = parms.getMaxZoom();
                    if (zoomLevel > maxZoom) {
                        zoomLevel = maxZoom;
                    } else if (zoomLevel < 0) {
                        zoomLevel = 0;
                    }
                    parms.setZoom(zoomLevel);
                    try {
                        camera.setParameters(parms);
                    } catch (Exception e) {
                        Logging.error(TAG, "Camera setParameters Fail", e);
                    }
                }
            }
        } catch (Exception e) {
            Logging.error(TAG, "et camera zoom para fail", e);
            e.printStackTrace();
        }

    }


    @Override
    public int getZoom() {
        return zoomLevel;
    }


    @Override
    public int getMaxZoom() {
        // Refreshes maxZoom whenever zoom is supported (both branches read the same value);
        // otherwise it returns the cached value, initially 0.
        try {
            if (camera != null) {
                Camera.Parameters parms = camera.getParameters();
                if (parms.isZoomSupported() && parms.isSmoothZoomSupported()) {
                    maxZoom = parms.getMaxZoom();
                } else if (parms.isZoomSupported()) {
                    maxZoom = parms.getMaxZoom();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxZoom;
    }

    @Override
    public int getCameraSize(boolean on) {
        // Status result: 0 when the torch change was applied or no camera is open, 2 when the
        // torch or any flash mode is unsupported, and 1 when reading parameters throws. A rejected
        // setParameters is only logged and still returns 0.
        int flashStatus = 0;
        try {
            if (camera != null) {
                Camera.Parameters parms = camera.getParameters();
                List<String> value = parms.getSupportedFlashModes();
                if (value != null) {
                    if (value.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        parms.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                        try {
                            camera.setParameters(parms);
                        } catch (Exception e) {
                            Logging.error(TAG, "Camera setParameters setFlash failed", e);
                        }
                    } else {
                        flashStatus = 2;
                        Logging.info(TAG, "not supported torchflash");
                    }
                } else {
                    flashStatus = 2;
                }
            }
        } catch (Exception e) {
            flashStatus = 1;
            Logging.info(TAG, "set camera flash para Fail", e);
        }
        return flashStatus;
    }

    @Override
    public void setStateListener(StateCallback handler) {
        // A switch needs at least two cameras and no switch already pending; otherwise the handler
        // is told why and nothing is posted.
        if (CameraUtils.getCameraCount() < 2) {
            if (handler != null) {
                handler.onMessage("No camera to switch to.");
            }
            return;
        }
        synchronized (switchLock) {
            if (switchPending) {
                Logging.error(TAG, "Ignoring camera switch request.");
                if (handler != null) {
                    handler.onMessage("Pending camera switch already in progress.");
                }
                return;
            }
            switchPending = true;
        }
        // A failed post (not started, or no camera thread) releases the pending flag here, because
        // no SwitchCameraTask exists to clear it.
        if (!postOnCameraThread(new SwitchCameraTask(this, handler))) {
            synchronized (switchLock) {
                switchPending = false;
            }
            if (handler != null) {
                handler.onMessage("Camera is stopped.");
            }
        }
    }

    @Override
    public void setRotation() {
        // Recomputes displayOrientation from the current display rotation without applying it to
        // the camera; the stored value is what onPreviewFrame passes to the listener. Before the
        // first open cameraInfo is null, and the resulting exception is only logged.
        try {
            final int deviceRotation = getDeviceRotation();
            displayOrientation = computeDisplayOrientation(deviceRotation, cameraInfo);
            Logging.info(TAG, "onConfigurationChanged Camera orientation: " + cameraInfo.orientation + " .Device orientation: " + deviceRotation + " setDisplayOrientation: " + displayOrientation);
        } catch (Exception e) {
            Logging.error(TAG, "onConfigurationChanged failed", e);
        }
    }

    @Override
    public int getFlashMode() {
        // Returns the camera's current exposure compensation, or 0 when no camera is open.
        if (camera == null) {
            return 0;
        }
        return camera.getParameters().getExposureCompensation();

    }

    @Override
    public void setExposure(int compensation) {
        // The compensation is passed through unclamped; if the camera rejects it, setParameters
        // throws and the failure is logged.
        if (camera != null) {
            Camera.Parameters parms = camera.getParameters();
            parms.setExposureCompensation(compensation);
            try {
                camera.setParameters(parms);
            } catch (Exception e) {
                Logging.error(TAG, "Camera setParameters Fail", e);
            }
        }
    }


    @Override
    public int getFps() {
        // Returns the maximum exposure compensation, or 0 when no camera is open.
        if (camera == null) {
            return 0;
        }
        return camera.getParameters().getMaxExposureCompensation();
    }

    @Override
    public int getRotation() {
        // Returns the minimum exposure compensation, or 0 when no camera is open.
        if (camera == null) {
            return 0;
        }
        return camera.getParameters().getMinExposureCompensation();
    }

    /**
     * Closes the current camera without clearing started or queued tasks, advances cameraId
     * cyclically (with two cameras: 0, 1, 0) and reopens at the last requested size and fps.
     */
    final void switchCameraOnCameraThread() {
        checkIsOnCameraThread();

        if (!started.get()) {
            Logging.error(TAG, "switchCameraOnCameraThread: Camera is stopped");
            return;
        }
        Logging.info(TAG, "switchCameraOnCameraThread");
        stopCaptureOnCameraThread(false);
        synchronized (cameraLock) {
            cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        }
        startCaptureOnCameraThread(captureWidth, captureHeight, captureFps);
        Logging.info(TAG, "switchCameraOnCameraThread done");
    }


    @Override
    public void startCapture(int w, int h, int fps) {
        Logging.info(TAG, "startCapture requested: " + w + "x" + h + "@" + fps);
        // Throws before initialize. After dispose the SurfaceTexture is gone, so the start is
        // reported as failed through onStart(false).
        if (!isInitialized()) {
            throw new IllegalStateException("startCapture called in uninitialized state");
        }
        if (surfaceTexture == null) {
            frameObserver.onStart(false);
            if (events != null) {
                events.onInfo("No SurfaceTexture created.");
            }
            return;
        }

        // Set the started flag and post the startCapture task to the camera thread.
        if (started.getAndSet(true)) {
            Logging.error(TAG, "Camera has already been started.");
            return;
        }
        if (!postOnCameraThread(new StartCaptureTask(this, w, h, fps))) {
            frameObserver.onStart(false);
            if (events != null) {
                events.onInfo("Could not post task to camera thread.");
            }
            // Roll back the flag so a later startCapture can try again.
            started.set(false);
        }

    }


    /**
     * Opens cameraId, attaches the preview target (the SurfaceView holder when one was given, else
     * the SurfaceTexture), installs the error callback and configures preview; the camera != null
     * check makes a duplicate start task harmless.
     */
    final void startCaptureOnCameraThread(int width, int height, int fps) {
        checkIsOnCameraThread();
        if (!started.get()) {
            Logging.error(TAG, "startCaptureOnCameraThread: Camera is stopped");
            return;
        }

        if (camera != null) {
            Logging.error(TAG, "startCaptureOnCameraThread: Camera has already been started.");
            return;
        }
        firstFrameNotified = false;

        try {
            try {
                synchronized (cameraLock) {
                    Logging.info(TAG, "Opening camera " + cameraId);
                    if (events != null) {
                        events.onProgress(cameraId);
                    }
                    camera = Camera.open(cameraId);
                    if (mCameraFocus != null) {
                        mCameraFocus.setCamera(camera);
                    }
                    cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, cameraInfo);
                }
            } catch (RuntimeException e) {
                // The first open failure schedules RetryCaptureTask after 500 ms and returns; a
                // later failure is rethrown into the outer catch.
                openRetryCount++;
                if (openRetryCount <= CAMERA_OPEN_RETRY_COUNT) {
                    Logging.error(TAG, "Camera.open failed, retrying " + e.getMessage());
                    postOnCameraThreadDelayed(500, new RetryCaptureTask(Camera1Capturer.this, width, height, fps));
                    return;
                }
                throw e;
            }

            if (surfaceView != null) {
                camera.setPreviewDisplay(surfaceView.getHolder());
                Logging.info(TAG, "use display preview");
            } else {
                camera.setPreviewTexture(surfaceTexture);
                Logging.info(TAG, "set surfaceTexture preview");
            }
            camera.setErrorCallback(errorCallback);

            startPreviewOnCameraThread(width, height, fps);
            frameObserver.onStart(true);

            if (captureToTexture) {
                surfaceTexture.setOnFrameAvailableListener(this);
            }

        } catch (IOException | RuntimeException e) {
            Logging.error(TAG, "startCapture failed " + e.getMessage());
            // Passing true also clears started, drops queued tasks and frees a pending switch, so
            // the caller must call startCapture again after a failed start.
            stopCaptureOnCameraThread(true);

            frameObserver.onStart(false);
            if (events != null) {
                events.onInfo("Camera can not be started.");
            }

            return;
        }

    }


    /**
     * Chooses an fps range and preview size, applies them with defaults, sets the display
     * orientation and, in buffer mode, a fresh set of callback buffers, then starts preview. It
     * runs after each open and from PreviewStartTask to reconfigure a running camera.
     */
    final void startPreviewOnCameraThread(int width, int height, int fps) {
        checkIsOnCameraThread();
        if (!started.get() || camera == null) {
            Logging.error(TAG, "startPreviewOnCameraThread: Camera is stopped");
            return;
        }

        Logging.info(TAG, "startPreviewOnCameraThread requested: " + width + "x" + height + "@" + fps);
        // The request is recorded before the no-change check, so a camera switch reopens at the
        // latest size and fps.
        captureWidth = width;
        captureHeight = height;
        captureFps = fps;

        final Camera.Parameters parameters = camera.getParameters();

        List<VideoFormat.Size> supportedFpsRanges = CameraUtils.toFormatList(parameters.getSupportedPreviewFpsRange());
        Logging.info(TAG, "Supported fps ranges: " + supportedFpsRanges);

        final List<VideoFormat.Size> newRanges = new ArrayList<>();

        // Ranges are frames per second times 1000, and height is the maximum passed to
        // setPreviewFpsRange. Keep ranges whose maximum reaches the request: fps 30 keeps
        // 15000-30000 and 30000-30000 but drops 15000-15000.
        for (int i = 0; i < supportedFpsRanges.size(); i++) {
            if (supportedFpsRanges.get(i).height >= fps * 1000) {
                newRanges.add(supportedFpsRanges.get(i));
            }
        }

        // When no range reaches the request, the selection falls back to all supported ranges.
        if (newRanges.isEmpty()) {
            newRanges.addAll(supportedFpsRanges);
        }

        Logging.info(TAG, "Available fps ranges: " + newRanges);

        final VideoFormat.Size fpsRange;

        fpsRange = SizeSelector.selectClosestSize(newRanges, fps);

        Logging.info(TAG, "choose fps ranges: " + fpsRange);

        final List<CameraSize> supportSizes = CameraUtils.toSizeList(parameters.getSupportedPreviewSizes());
        final CameraSize previewSize = SizeSelector.selectBestSize(supportSizes, width, height);

        final VideoFormat newCaptureFormat = new VideoFormat(
                previewSize.getWidth(), previewSize.getHeight(), fpsRange);

        // An identical size and fps range leaves the running preview untouched; captureFormat is
        // null after a stop, so a reopen always proceeds.
        if (newCaptureFormat.equals(captureFormat)) {
            return;
        }

        if (fps > 25) {
            parameters.setRecordingHint(true);
        }

        applyDefaultParameters(parameters);
        // A range with a non-positive maximum is not applied, leaving the camera's own fps range.
        if (newCaptureFormat.size.height > 0) {
            parameters.setPreviewFpsRange(newCaptureFormat.size.width, newCaptureFormat.size.height);
        }
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());

        // The preview format matters only for byte-buffer callbacks.
        if (!captureToTexture) {
            parameters.setPreviewFormat(newCaptureFormat.getFormat());
        }

        final List<CameraSize> supportedPictureSizes = CameraUtils.toSizeList(parameters.getSupportedPictureSizes());
        final CameraSize pictureSize = SizeSelector.selectBestSize(supportedPictureSizes, width, height);
        parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());

        // Temporarily stop preview if it's already running.
        if (captureFormat != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
        }

        // Update camera parameters.
        Logging.info(TAG, "Start capturing: " + newCaptureFormat);
        captureFormat = newCaptureFormat;

        camera.setParameters(parameters);
        // Compute the display orientation from the device rotation.
        final int rotation = getDeviceRotation();
        displayOrientation = computeDisplayOrientation(rotation, cameraInfo);
        Logging.info(TAG, "Camera orientation: " + cameraInfo.orientation + " .Device orientation: " + rotation + " setDisplayOrientation: " + displayOrientation);
        camera.setDisplayOrientation(displayOrientation);

        // Fresh buffers sized for the new format replace the old ones; clearing the map first
        // makes onPreviewFrame skip any old array the camera still delivers.
        if (!captureToTexture) {
            queuedBuffers.clear();
            int frameSize = newCaptureFormat.getFrameSize();
            for (int i = 0; i < PREVIEW_BUFFER_QUEUE_SIZE; ++i) {
                ByteBuffer buffer = ByteBuffer.allocate(frameSize);
                queuedBuffers.put(buffer.array(), buffer);
                camera.addCallbackBuffer(buffer.array());
            }
            camera.setPreviewCallbackWithBuffer(this);
        }

        camera.startPreview();
        startOrientationMonitor();

        Logging.info(TAG, "Start capturing done");
        return;
    }

    /**
     * Each default (flash off, auto white balance, auto focus, auto antibanding, stabilisation) is
     * set only when the camera lists it as supported; a null list counts as unsupported.
     */
    private void applyDefaultParameters(Camera.Parameters parameters) {
        List<String> focusModes;
        List<String> value = parameters.getSupportedFlashModes();
        if (value != null && value.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            Logging.info(TAG, "set flash mode off");
        }

        List<String> effectModes = parameters.getSupportedWhiteBalance();
        if (effectModes != null && effectModes.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            Logging.info(TAG, "set white balance auto");
        }
        focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            Logging.info(TAG, "set focus mode auto");
        }
        List<String> antiModes = parameters.getSupportedAntibanding();
        if (antiModes != null && antiModes.contains(Camera.Parameters.ANTIBANDING_AUTO)) {
            parameters.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
            Logging.info(TAG, "set anti banding auto");
        }

        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
            Logging.info(TAG, "set video stabilization true");
        }
    }

    @Override
    public void stopCapture2() throws InterruptedException {
        Logging.info(TAG, "stopCapture");
        final CountDownLatch barrier = new CountDownLatch(1);
        if (!postOnCameraThread(new StopCaptureTask(this, barrier))) {
            Logging.error(TAG, "Calling stopCapture() for already stopped camera.");
            return;
        }
        if (!barrier.await(3000, TimeUnit.MILLISECONDS)) {
            Logging.error(TAG, "Camera stop timeout");
            logThreadStackTrace();
            if (events != null) {
                events.onInfo("Camera stop timeout");
            }
        }
        frameObserver.onStart();
        Logging.info(TAG, "stopCapture done");

    }


    /**
     * stopAndWait true (a real stop or a failed start) also clears started, removes every task
     * posted with this as token and frees a pending switch; false, used by a switch, leaves them
     * so the switch can reopen.
     */
    final void stopCaptureOnCameraThread(boolean stopAndWait) {
        checkIsOnCameraThread();
        Logging.info(TAG, "stopCaptureOnCameraThread");

        if (stopAndWait) {
            // Clear the started flag and drop the tasks queued on the camera thread.
            started.set(false);
            cameraThreadHandler.removeCallbacksAndMessages(this);
            synchronized (switchLock) {
                switchPending = false;
            }
        }

        Logging.info(TAG, "Stop preview.");
        // Preview teardown errors are only logged, so the camera is still released below.
        if (camera != null) {
            try {
                stopOrientationMonitor();
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                camera.setPreviewTexture(null);
            } catch (java.lang.Exception e) {
                Logging.error(TAG, "stopPreview failed " + e.getMessage());
            }
        }
        queuedBuffers.clear();
        // Clearing the format makes the next startPreviewOnCameraThread configure the camera
        // instead of treating the format as unchanged.
        captureFormat = null;
        Logging.info(TAG, "Release camera.");
        if (mCameraFocus != null) {
            mCameraFocus.reset();
            mCameraFocus = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }

        if (events != null) {
            events.onStop();
        }
        Logging.info(TAG, "stopCaptureOnCameraThread done");
    }


    @Override
    public void initialize(Context applicationContext, FrameListener frameObserver, SurfaceView surfaceView) {
        Logging.info(TAG, "initialize");
        if (applicationContext == null) {
            throw new IllegalArgumentException("applicationContext not set.");
        }
        if (frameObserver == null) {
            throw new IllegalArgumentException("frameObserver not set.");
        }
        if (isInitialized()) {
            throw new IllegalStateException("Already initialized");
        }

        this.applicationContext = applicationContext;
        this.frameObserver = frameObserver;

        surfaceTexture = new SurfaceTexture(10);
        if (captureToTexture) {
            surfaceTexture.setOnFrameAvailableListener(this);
        }
        this.surfaceView = surfaceView;
        final HandlerThread cameraThread = new HandlerThread("Camera1CaptureThread");
        cameraThread.start();
        cameraThreadHandler = new Handler(cameraThread.getLooper());
        autoFocusCallback = new CameraFocusCallback(this);
        orientationMonitor = new ShakeDetector(this.applicationContext);
        orientationMonitor.setListener(new AutoFocusTask(this));
    }


    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }


    @Override
    public void dispose() {
        autoFocusCallback = null;
        cameraThreadHandler.getLooper().quit();
        releaseSurfaceTexture();
        Logging.info(TAG, "dispose");
    }

    private void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
            Logging.info(TAG, "releaseSurfaceTexture done");
        }
    }


    /**
     * Initialised means initialize has stored both the context and the frame listener.
     */
    private boolean isInitialized() {
        return applicationContext != null && frameObserver != null;
    }


    private boolean postOnCameraThread(Runnable runnable) {
        return postOnCameraThreadDelayed(0, runnable);
    }

    /**
     * Posts with this as the token, so stopCaptureOnCameraThread can remove all such tasks at
     * once. Returns false without posting when there is no handler or started is false; callers
     * use that to detect a stopped camera.
     */
    private boolean postOnCameraThreadDelayed(int delay, Runnable runnable) {
        return cameraThreadHandler != null && started.get()
                && cameraThreadHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delay);
    }


    /**
     * Throws when called off the camera thread; before initialize it only logs.
     */
    private void checkIsOnCameraThread() {
        if (cameraThreadHandler == null) {
            Logging.error(TAG, "Camera is not initialized - can't check thread.");
        } else if (Thread.currentThread() != cameraThreadHandler.getLooper().getThread()) {
            throw new IllegalStateException("Wrong thread");
        }
    }


    private int getDeviceRotation() {
        WindowManager windowManager =
                (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }


    /**
     * Back camera mounted at 90 on a display rotated 90: (90 - 90 + 360) % 360 = 0. Front camera
     * at 270 with rotation 0: 270, then (360 - 270) % 360 = 90 to undo the mirror.
     */
    private int computeDisplayOrientation(int deviceRotation, CameraInfo cameraInfo) {
        int result;
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + deviceRotation) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (cameraInfo.orientation - deviceRotation + 360) % 360;
        }
        return result;
    }


    /**
     * Dumps the camera thread's current stack to the log; used when a stop times out.
     */
    private void logThreadStackTrace() {
        Thread cameraThread = null;
        if (cameraThreadHandler != null) {
            cameraThread = cameraThreadHandler.getLooper().getThread();
        }

        if (cameraThread != null) {
            StackTraceElement[] threadStackTraces = cameraThread.getStackTrace();
            if (threadStackTraces.length > 0) {
                Logging.info(TAG, "Camera1Capturer stacks trace:");
                for (StackTraceElement stackTrace : threadStackTraces) {
                    Logging.info(TAG, stackTrace.toString());
                }
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera callbackCamera) {
        // The camera delivers preview callbacks on the looper of the thread that opened it, which
        // is the camera thread here.
        checkIsOnCameraThread();
        if (!started.get()) {
            Logging.error(TAG, "onPreviewFrame: Camera is stopped");
            return;
        }

        // An array missing from the map belongs to an earlier buffer setup and is not handed back
        // to the camera.
        ByteBuffer byteBuffer = queuedBuffers.get(data);
        if (byteBuffer == null) {
            Logging.warn(TAG, "onPreviewFrame: data is not in queuedBuffer");
            return;
        }
        if (camera != callbackCamera) {
            throw new RuntimeException("Unexpected camera in callback!");
        }

        if (events != null && !firstFrameNotified) {
            events.onStart();
            firstFrameNotified = true;
        }

        // The timestamp is elapsed milliseconds scaled to microseconds, e.g. 1500 ms becomes
        // 1500000.
        frameObserver.onFrame(10, data, captureFormat, cameraInfo.orientation,
                displayOrientation, CameraUtils.isFrontFacing(cameraInfo), SystemClock.elapsedRealtime() * 1000);
        // Returning the array lets the camera refill it; if arrays are not returned, all three
        // buffers are used up and frames stop.
        camera.addCallbackBuffer(data);
    }


    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // This may run on any thread, so the frame work is moved to the camera thread and skipped
        // once that thread has ended. These posts carry no token, so a stop does not remove them.
        if (cameraThreadHandler == null || cameraThreadHandler.getLooper() == null ||
                !cameraThreadHandler.getLooper().getThread().isAlive()) {
            Logging.warn(TAG, "onTextureFrameAvailable: Camera is stopped and mCameraThreadHandler exit");
            return;
        }
        cameraThreadHandler.post(new TextureFrameTask(this, surfaceTexture));
    }

}
