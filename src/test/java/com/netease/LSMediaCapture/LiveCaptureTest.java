/*
 * Exercises the object `core` over Robolectric's shadow camera, with a back camera at id 0 and a
 * front camera at id 1, and records each message code its callback receives. The tests check
 * several things: which camera id is opened, that bytes fed through the shadow preview callback
 * end up in a NeteaseView, the exact ordered code lists after a fixed sequence of calls, and the
 * rows written to UploadLogDatabase. Work that happens off the test thread is awaited by polling
 * with a deadline. The main looper is drained before codes are compared.
 */
package com.netease.LSMediaCapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.LSMediaCapture.b.UploadLogDatabase;
import com.netease.LSMediaCapture.b.UploadLogRecord;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.filter.EffectProcessor;
import com.netease.vcloud.video.render.NeteaseView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** Job 17's capture core as LessonLiveActivity drives it, over Robolectric's shadow camera. */
@RunWith(RobolectricTestRunner.class)
public class LiveCaptureTest {

    /**
     * Only the `what` argument is kept, in arrival order, so assertions compare whole ordered
     * lists.
     */
    private final List<Integer> messages = new ArrayList<>();
    private ac core;
    private ac.b_2 para;

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The front camera is registered at id 1, which equals CAMERA_FACING_FRONT. That is what
        // lets `getLastOpenedCameraId` be compared directly with that constant further down.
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
        // Polls, yielding the thread, until the front id is seen or the deadline passes; the
        // assert that follows reports a miss.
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
        // Callback messages are delivered through the main looper, so it must be drained before
        // the list is compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected list is exact: the same codes in a different order, or one extra code,
        // fails.
        assertEquals(Arrays.asList(24, 25, 26), messages);
    }

    @Test
    public void cameraFramesReachTheScreensViewThroughTheEffectAndEachStepIsLogged() throws Exception {
        NeteaseView view = new NeteaseView(RuntimeEnvironment.getApplication());
        core.a(view, true, VideoEffect.FilterType.none, ac.g.MEDIUM);
        assertTrue(core.a(para, "rtmp://127.0.0.1/live/room1"));
        Object capturer = core.videoManager.capturer;
        long deadline = SystemClock.uptimeMillis() + 5000;
        // The `camera` field is read again on each pass because it is filled in on another thread.
        // The loop waits until it exists and the shadow reports previewing.
        while ((field(capturer, "camera") == null || !shadowOf((Camera) field(capturer, "camera")).isPreviewing())
                && SystemClock.uptimeMillis() < deadline) {
            Thread.yield();
        }
        final Camera camera = (Camera) field(capturer, "camera");
        // the shadow camera fills its first preview buffer three times: the first two follow the start
        FutureTask<Void> frames = new FutureTask<>(new Runnable() {
            public void run() {
                for (int i = 0; i < 3; i++) {
                    // Every pass reuses buffer 0 and fills it with i + 1, so the last frame
                    // carries 3 in every byte. That is the value asserted in `view.lastFrame[0]`.
                    byte[] buffer = shadowOf(camera).getAddedCallbackBuffers().get(0);
                    Arrays.fill(buffer, (byte) (i + 1));
                    shadowOf(camera).invokePreviewCallback(buffer);
                }
            }
        }, null);
        ((Handler) field(capturer, "cameraThreadHandler")).post(frames);
        frames.get(5, TimeUnit.SECONDS);
        assertTrue(core.videoManager.videoEffect instanceof EffectProcessor);
        assertEquals(3, view.lastFrame[0]);

        core.e();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(23, 24), messages);
        UploadLogDatabase log = new UploadLogDatabase();
        log.open(RuntimeEnvironment.getApplication());
        // Rows are read back in the order asserted below: the code-24 entry first, then the
        // code-23 entry. Each `sdkLog` is the code, a space, and the URL or "null".
        List<UploadLogRecord> rows = log.queryAll();
        log.close();
        assertEquals("24 rtmp://127.0.0.1/live/room1", rows.get(0).sdkLog);
        assertEquals("23 null", rows.get(1).sdkLog);
        assertTrue(rows.get(0).sdkInfo.contains("\"domainUrl\":\"rtmp:"));
        core.b();
        core.c();
        core.a(true);
    }

    /**
     * Reads a private field of `owner` by reflection. `getDeclaredField` looks only at the runtime
     * class itself, so a field declared in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void anEmptyOrNonRtmpUrlIsRefused() {
        // Both an empty URL and an http URL must return false. The codes they produce, plus the
        // one from `e()`, must arrive in exactly the order 42, 41, 3.
        assertFalse(core.a(para, ""));
        assertFalse(core.a(para, "http://127.0.0.1/live/room1"));
        core.e();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(42, 41, 3), messages);
    }
}
