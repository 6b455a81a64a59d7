package com.netease.LSMediaCapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** Job 17's capture core as LessonLiveActivity drives it, over Robolectric's shadow camera. */
@RunWith(RobolectricTestRunner.class)
public class LiveCaptureTest {

    private final List<Integer> messages = new ArrayList<>();
    private ac core;
    private ac.b_2 para;

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ac.c_2 builder = new ac.c_2();
        builder.a(RuntimeEnvironment.getApplication());
        builder.a(new ad() {
            @Override
            public void a(int what, Object param) {
                messages.add(what);
            }
        });
        builder.a(ab.a_2.INFO);
        builder.a(true);
        core = new ac(builder);
        para = new ac.b_2();
        para.a(ac.e.AV);
    }

    @Test
    public void previewOpensTheFrontCameraAndTheStreamReportsStartedAndStopped() {
        assertTrue(core.a(para, "rtmp://127.0.0.1/live/room1"));
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (ShadowCamera.getLastOpenedCameraId() != Camera.CameraInfo.CAMERA_FACING_FRONT
                && SystemClock.uptimeMillis() < deadline) {
            Thread.yield();
        }
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        core.e();
        core.f();
        core.b();
        core.c();
        core.a(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(24, 25, 26), messages);
    }

    @Test
    public void anEmptyOrNonRtmpUrlIsRefused() {
        assertFalse(core.a(para, ""));
        assertFalse(core.a(para, "http://127.0.0.1/live/room1"));
        core.e();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(42, 41, 3), messages);
    }
}
