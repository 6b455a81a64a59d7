/*
 * Drives the live-lesson screen for lesson "2" as the teacher, who is the second login, while the
 * first login's token is kept to read room2's messages through the app's API. setUp registers a
 * back and a front camera and grants audio, camera and storage permissions before the screen
 * starts, then waits for its empty layout to go. The first test taps the record control three
 * times and the play control once, checking the start-time label, the server status and the room's
 * messages in order. The second uploads, switches and deletes slides, then checks the grid, the
 * room status and what room2 received.
 */
package com.selviro.brocast.module.lesson.live;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.module.mine.MineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.lesson.LessonScreens;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: a teacher teaches a live lesson: start, pause, resume and finish, each told to the room. */
@RunWith(RobolectricTestRunner.class)
public class LessonLiveJobTest {

    /**
     * Logins, the lookup of the next started activity, taps and waiting all go through this rule.
     */
    @Rule
    public JobTestSupport app = new JobTestSupport();

    /**
     * Token of the account logged in first, taken before the teacher logs in; heard() reads room2
     * under it and then puts the app's own token back.
     */
    private String viewer;
    /**
     * The screen under test; its views (mRecord, mPlay, the slide grid and banner) and pptAdapter
     * are read straight from it.
     */
    private LessonLiveActivity live;

    @Before
    public void setUp() throws Exception {
        LessonScreens.prepare();
        // Camera 0 faces back and camera 1 faces front; both are registered before the screen is
        // started.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Granted up front so the screen's checks for these permissions succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The viewer logs in first so that its token can be kept; the teacher logs in last and
        // stays the app's session while the screen runs.
        viewer = app.login("13800000002").getToken();
        app.login("13800000001");
        // A bare host activity starts the screen through the app's own helper, so the intent is
        // built the way the app builds it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startLessonLiveActivity(host, "2", "心衰患者的护理（直播）");
        live = (LessonLiveActivity) JobTestSupport.next(host);
        // No tap is made until the empty layout is no longer visible.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return live.mEmptyLayout.getVisibility() != View.VISIBLE;
            }
        });
    }

    @Test
    public void teacherStartsPausesResumesAndFinishes() throws Exception {
        // The first tap on the record control must bring the label's "直播中" prefix.
        tap(live.mRecord);
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return live.mTvLessonLiveingStartTime.getText().toString().startsWith("直播中");
            }
        });
        // The start has to reach the room before the next tap (see the comment before the second
        // wait).
        hear(1);
        // After the start, the server reports status "2" for this lesson.
        assertEquals("2", first(RetrofitService.getLessonDetail("2")).getStatus());

        tap(live.mRecord);
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return live.mTvLessonLiveingStartTime.getText().toString().startsWith("已暂停");
            }
        });
        // each message goes out from its own thread: the room has to hear one before the next is sent
        hear(2);
        // The third tap on the same control must bring back the "直播中" prefix.
        tap(live.mRecord);
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return live.mTvLessonLiveingStartTime.getText().toString().startsWith("直播中");
            }
        });
        hear(3);

        // The play control asks for confirmation in a dialog; its positive button confirms it.
        tap(live.mPlay);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return live.isFinishing();
            }
        });
        // The screen hands RESULT_OK back to its starter, and the server status moves from "2" to
        // "3".
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
        assertEquals("3", first(RetrofitService.getLessonDetail("2")).getStatus());

        // what the room heard: started, paused, resumed, ended
        hear(4);
        // Each message becomes its ext type followed by its text, so the start gives "11直播已开始 ";
        // the four must arrive in the order they were sent.
        StringBuilder said = new StringBuilder();
        for (NewMsgInfo message : roomHeard) {
            said.append(message.getExt().getType()).append(message.getMsg()).append(' ');
        }
        assertEquals("11直播已开始 13直播已暂停 11直播已开始 12直播已结束 ", said.toString());
    }

    @Test
    public void slidesAreAddedSwitchedAndDeletedAndTheRoomIsTold() throws Exception {
        // the lesson has no slides yet: the first upload sets up the banner
        tap(live.mTvLessonAddPpt);
        // The picker opened by the tap is answered with an image through MineScreens.pickImage.
        com.selviro.brocast.module.mine.MineScreens.pickImage(live);
        // The adapter count must equal 1 before the second upload starts, so the two uploads run
        // one after the other.
        waitForSlides(1);
        tap(live.mTvLessonAddPpt);
        com.selviro.brocast.module.mine.MineScreens.pickImage(live);
        waitForSlides(2);
        // The slide ids are read from the server after both uploads, because the room status and
        // the room's messages must name these ids.
        final List<LessonLivewInfo.LessonPptBean> slides = first(RetrofitService.getLessonLiveDetail("2")).getLesson_ppt();
        assertEquals(2, slides.size());
        // each slide is a cell of the grid, not the grid's whole height
        for (View cell : rows(live.mRvNewsList).subList(0, 2)) {
            // The bottom of each of the first two cells must lie above the grid's own height.
            assertTrue("a slide fills the grid", cell.getBottom() < live.mRvNewsList.getHeight());
        }

        // a tap on the second slide in the grid shows it and tells the room
        tap(LessonScreens.imageOf(rows(live.mRvNewsList).get(1)));
        // The banner moves at once, with no wait: index 1 is the second slide.
        assertEquals(1, live.mConvenientBanner.getCurrentItem());
        // Polls room2's status until its current slide is the second slide's id.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Map<String, Object> room = new HashMap<>();
                room.put("room_number", "room2");
                return slides.get(1).getId().equals(first(RetrofitService.getRoomStatus(room)).getRoom_nowppt());
            }
        });

        // the first slide stays; the second is deleted
        tap(rows(live.mRvNewsList).get(0).findViewById(R.id.btn_lesson_delete));
        // The delete button on the first row is refused with this toast, and nothing is removed.
        assertEquals("第一张课件不能删除", ShadowToast.getTextOfLatestToast());
        tap(rows(live.mRvNewsList).get(1).findViewById(R.id.btn_lesson_delete));
        // Only the second slide is deleted, so the grid goes back to one item.
        waitForSlides(1);
        assertEquals(1, first(RetrofitService.getLessonLiveDetail("2")).getLesson_ppt().size());

        // the room heard each change: two slides added one by one, the second shown, then deleted
        final List<String> heard = new ArrayList<>();
        // Each poll adds what the viewer has not yet received, as "type:value": for type 6 the
        // value is the size of the slide list sent, for other types the slide id. Polling stops
        // once a type 7 for the second slide appears.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                for (NewMsgInfo message : LessonScreens.heard(viewer, "room2")) {
                    NewMsgInfo.ExtBean.DataBean data = message.getExt().getData();
                    int type = message.getExt().getType();
                    heard.add(type + ":" + (type == 6 ? data.getPptlist().size() + "" : data.getPpt_id()));
                }
                return heard.contains("7:" + slides.get(1).getId());
            }
        });
        // Exactly two type 6 messages with one slide each: each upload was told to the room on its
        // own, not as a single list of two.
        assertEquals(heard.toString(), 2, Collections.frequency(heard, "6:1"));
        assertTrue(heard.toString(), heard.contains("8:" + slides.get(1).getId()));
    }

    /**
     * Messages room2 has given the viewer so far; heard() returns only messages the viewer has not
     * had yet, and this list is never cleared, so it keeps their order across polls.
     */
    private final List<NewMsgInfo> roomHeard = new ArrayList<>();

    /**
     * count is a running total for the whole test: hear(2) after hear(1) waits for just one more
     * message.
     */
    private void hear(final int count) throws Exception {
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                roomHeard.addAll(LessonScreens.heard(viewer, "room2"));
                return roomHeard.size() >= count;
            }
        });
    }

    /**
     * Waits until the slide adapter holds exactly count items.
     */
    private void waitForSlides(final int count) throws Exception {
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return live.pptAdapter.getItemCount() == count;
            }
        });
    }
}
