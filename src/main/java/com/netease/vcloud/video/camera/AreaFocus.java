/*
 * Turns a touch point in screen pixels into a camera focus area and a larger metering area in the
 * camera's -1000..1000 coordinate space, applies them and starts an autofocus run. focusAt does
 * nothing until setCamera has supplied a camera, and nothing after reset has cleared the camera
 * and listener. Each computeFocusRect call also stores a screen-pixel square around the touch in
 * the shared focusRect field. The AutoFocusListener made in the constructor reads that field when
 * the camera reports and hands it to the callback.
 */
package com.netease.vcloud.video.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.netease.vcloud.video.VideoLog;
import com.netease.vcloud.video.player.CameraController;

import java.util.ArrayList;
import java.util.List;

public class AreaFocus {
    String TAG = "AreaFocus";

    private Context context;
    private Camera camera;
    private Camera.AutoFocusCallback autoFocusCallback;
    CameraController.FocusCallback callback;
    /**
     * Square of side focus around the last touch in screen pixels. Both calls in focusAt write the
     * same square because it uses focus, not the scaled size.
     */
    Rect focusRect;

    AreaFocus(Context context) {
        this.context = context;
        autoFocusCallback = new AutoFocusListener(this);
    }

    void setCamera(Camera camera) {
        this.camera = camera;
    }

    void setCallback(CameraController.FocusCallback callback) {
        this.callback = callback;
    }

    void reset() {
        context = null;
        camera = null;
        autoFocusCallback = null;
        callback = null;
    }

    void focusAt(float x, float y, int focusSize) {
        if (camera == null) {
            return;
        }
        if (autoFocusCallback == null) {
            return;
        }
        // Stops any autofocus run still in progress before the new areas are set.
        camera.cancelAutoFocus();
        Rect focusRect = computeFocusRect(x, y, 1.0f, focusSize);
        // The metering area is 1.5 times the focus area in camera units; focusSize 200 gives 200
        // and 300.
        Rect meteringRect = computeFocusRect(x, y, 1.5f, focusSize);

        Camera.Parameters parameters = camera.getParameters();

        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        // Areas are applied and autofocus started only when the device supports a focus area.
        // Otherwise the focus mode stays on this local parameters copy and is never applied.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            // 1000 is the highest weight a Camera.Area accepts.
            focusAreas.add(new Camera.Area(focusRect, 1000));
            parameters.setFocusAreas(focusAreas);

            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(meteringRect, 1000));
                parameters.setMeteringAreas(meteringAreas);
            }
            // A rejected setParameters is only logged; autofocus still starts with whatever
            // parameters the camera kept.
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                VideoLog.log(TAG, "focusArea failed", e);
            }
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Returns a Surface.ROTATION_* value, or 0 (ROTATION_0) once reset has cleared the context.
     */
    private int getDisplayRotation() {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation;
    }

    private Rect computeFocusRect(float x, float y, float coefficient, int focus) {
        if (context == null) {
            return null;
        }
        int focusAreaSize = Float.valueOf(focus * coefficient).intValue();
        int displayRotation = getDisplayRotation();
        //获取屏幕宽高
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int w = manager.getDefaultDisplay().getWidth();
        int h = manager.getDefaultDisplay().getHeight();
        // focus / 2 is integer division, so focus 75 gives a half-side of 37.
        focusRect = new Rect(
                Math.round(x - focus / 2),
                Math.round(y - focus / 2),
                Math.round(x + focus / 2),
                Math.round(y + focus / 2)
        );
        int cameraX = 0;
        int cameraY = 0;
        // Maps the touch from pixels to -1000..1000 per display rotation. With ROTATION_0, w =
        // 1080 and x = 540, cameraX = 540/1080*2000-1000 = 0.
        switch (displayRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                cameraX = (int) (x / w * 2000 - 1000);
                cameraY = (int) (y / h * 2000 - 1000);
                break;
            case Surface.ROTATION_90:
                cameraX = (int) (-x / w * 2000 + 1000);
                cameraY = (int) (-y / h * 2000 + 1000);
                break;
            case Surface.ROTATION_270:
                cameraX = (int) (-x / w * 2000 + 1000);
                cameraY = (int) (y / h * 2000 - 1000);
                break;
        }
        // the camera area takes the screen y as its horizontal axis
        int left = cameraY - focusAreaSize / 2;
        // Near an edge the square shrinks rather than shifts. cameraY 900 with size 300 gives left
        // 750 and right 1050, which is clamped to 1000.
        int top = cameraX - focusAreaSize / 2;
        left = clamp(left, -1000, 1000);
        top = clamp(top, -1000, 1000);

        RectF rectF = new RectF(left,
                top,
                left + focusAreaSize > 1000 ? 1000 : (left + focusAreaSize < -1000 ? -1000 : left + focusAreaSize),
                (top + focusAreaSize > 1000 ? 1000 : (top + focusAreaSize < -1000 ? -1000 : top + focusAreaSize)));
        Rect rect = new Rect(
                Math.round(rectF.left),
                Math.round(rectF.top),
                Math.round(rectF.right),
                Math.round(rectF.bottom)
        );
        return rect;
    }

    /**
     * Limits x to the inclusive range [min, max].
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

}
