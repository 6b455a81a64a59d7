/*
 * Runs the on-demand lesson screen in two ways. The first test plays recorded lesson 1, taps
 * praise and then collect, waits for each label to change, and reads both flags back from the API.
 * In the second, the teacher account starts lesson 2 and a viewer opens it from its detail page.
 * From then on the teacher acts only through API calls and room2 messages sent under the kept
 * token: two slides uploaded, a switch to the second, a finish. Along the way it checks the slide
 * banner, the orientation requests, that the stream stops, and the ended status the detail page
 * gets back as a result.
 */
package com.selviro.brocast.module.lesson.onDemand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selviro.brocast.JobTestSupport.first;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;


import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;
import com.selviro.brocast.module.lesson.LessonScreens;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;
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

/** Job 15: watching a recorded lesson through the Polyv stand-in, praising and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class LessonWatchJobTest {

    /**
     * Logins, the lookup of the next started activity, taps and waiting all go through this rule.
     */
    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        // Sets Wi-Fi, playable streams and the stored app data before any screen opens.
        LessonScreens.prepare();
    }

    @Test
    public void recordedLessonPlaysAndIsPraisedAndCollected() throws Exception {
        // Only one account is needed here, because nothing is sent to a room.
        app.login("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is opened through the app's own helper, from a bare host activity.
        UIHelper.startLessonOnDemandActivity(host, "1", "高血压的规范用药（回放）", "1", 2);
        final LessonOnDemandActivity lesson = (LessonOnDemandActivity) JobTestSupport.next(host);
        // The play tap is made only once the video view reports a playback state.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.mPolyvVideoView.isInPlaybackState();
            }
        });
        JobTestSupport.tap(lesson.mPolyvPlayerMediaController, "播放");
        assertTrue(lesson.mPolyvVideoView.isPlaying());

        // Each tap is confirmed by its label before the next is made; afterwards both flags are
        // read from the server.
        JobTestSupport.tap(lesson.mBottomNav, "点赞");
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.mTvArticlePraise.getText().toString().equals("已点赞");
            }
        });
        JobTestSupport.tap(lesson.mBottomNav, "收藏");
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.mTvArticleCollect.getText().toString().equals("已收藏");
            }
        });
        // The stored lesson has to report 1 for the praise flag and 1 for the collect flag.
        LessonLivewInfo stored = first(RetrofitService.getLessonLiveDetail("1"));
        assertEquals(1, stored.getIs_zan());
        assertEquals(1, stored.getIs_mark());
    }

    @Test
    public void liveLessonWithoutPptFollowsTheTeachersSlidesUntilTheRoomCloses() throws Exception {
        // The teacher's token is kept for later calls made while the viewer is logged in; the
        // start call runs under the teacher's session.
        String teacher = app.login("13800000001").getToken();
        first(RetrofitService.getStartLesson("2"));
        app.login("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The viewer reaches the lesson from its detail page, so that the detail page can receive
        // the lesson's result at the end.
        UIHelper.startLessonDetailActivity(host, "2", "视频");
        final LessonDetailActivity detail = (LessonDetailActivity) JobTestSupport.next(host);
        // The button is tapped only once the detail page's bottom bar is visible.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.bottom_nav).getVisibility() == View.VISIBLE;
            }
        });
        // The button is found by its text, which comes from the app's string resources.
        JobTestSupport.tap(detail.getWindow().getDecorView(), detail.getString(R.string.tv_lesson_immediate_access));
        final LessonOnDemandActivity lesson = (LessonOnDemandActivity) JobTestSupport.next(detail);
        // playing() reads the player view's private player through reflection and is true only
        // while it plays.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return LessonScreens.playing(lesson.mVideoPlayer);
            }
        });

        // the teacher adds two slides, shows the second, then finishes
        final Map<String, Object> ppt = new HashMap<>();
        // Lesson id and image data for the teacher's slide upload.
        ppt.put("lesson_id", "2");
        // Both slides go in one upload as two comma-joined data URIs of the same 1x1 PNG.
        ppt.put("imagedata", "data:image/png;base64," + LessonScreens.PNG + ",data:image/png;base64," + LessonScreens.PNG);
        // firstAs builds the call under the teacher's token and puts the viewer's token back
        // before the reply is read.
        List<UploadImage> slides = LessonScreens.firstAs(teacher, new Callable<rx.Observable<List<UploadImage>>>() {
            public rx.Observable<List<UploadImage>> call() {
                return RetrofitService.AddPptImage(ppt);
            }
        });
        // The type 6 message carries the id and the URL of each slide the upload returned.
        NewMsgInfo.ExtBean.DataBean added = new NewMsgInfo.ExtBean.DataBean();
        List<NewMsgInfo.ExtBean.DataBean.PptlistBean> list = new ArrayList<>();
        for (UploadImage slide : slides) {
            NewMsgInfo.ExtBean.DataBean.PptlistBean bean = new NewMsgInfo.ExtBean.DataBean.PptlistBean();
            bean.setId(slide.getId());
            bean.setUrl(slide.getUrl());
            list.add(bean);
        }
        added.setPptlist(list);
        // The slide list is sent first, then the switch to the second slide by its id.
        LessonScreens.say(teacher, "room2", 6, "老师添加了课件", added);
        NewMsgInfo.ExtBean.DataBean shown = new NewMsgInfo.ExtBean.DataBean();
        shown.setPpt_id(slides.get(1).getId());
        LessonScreens.say(teacher, "room2", 8, "老师切换了课件", shown);
        // The banner must be visible and sit at index 1, the second slide.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.mConvenientBanner1.getVisibility() == View.VISIBLE && lesson.mConvenientBanner1.getCurrentItem() == 1;
            }
        });

        // full screen turns the screen; asking from its side bar turns it back
        JobTestSupport.tap(lesson.mBottomNav, "全屏");
        // The full-screen tap must request landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, lesson.getRequestedOrientation());
        // turn() applies the requested orientation to the device and hands the new configuration
        // to the screen.
        turn(lesson, "+land");
        // Asking from the side bar must request portrait again.
        JobTestSupport.tap(lesson.mLlSide1, "提问");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, lesson.getRequestedOrientation());
        turn(lesson, "+port");

        // The teacher finishes the lesson on the server first; the room is told afterwards.
        LessonScreens.firstAs(teacher, new Callable<rx.Observable<FinishLesson>>() {
            public rx.Observable<FinishLesson> call() {
                return RetrofitService.getFinishLesson("2");
            }
        });
        // The end message is type 12, and its text is what the screen's status label must show.
        LessonScreens.say(teacher, "room2", 12, "直播已结束", new NewMsgInfo.ExtBean.DataBean());
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.mTvLessonStatus.getText().toString().equals("直播已结束");
            }
        });
        // Once the end message is handled, the stream is no longer playing.
        assertFalse(LessonScreens.playing(lesson.mVideoPlayer));

        // Back press must finish the screen.
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
        // The detail page is given the lesson's own result code and data by hand; its release
        // label must then read "直播已结束".
        shadowOf(detail).receiveResult(lesson.getIntent(), shadowOf(lesson).getResultCode(), shadowOf(lesson).getResultIntent());
        assertEquals("直播已结束", ((TextView) detail.findViewById(R.id.tv_lesson_release)).getText().toString());
    }

    /** Turns the device as the requested orientation does; the screen handles the change itself. */
    private static void turn(LessonOnDemandActivity lesson, String orientation) {
        // The resources take on the new orientation first, so the configuration passed to the
        // screen is the new one.
        RuntimeEnvironment.setQualifiers(orientation);
        // The handler is called directly with the new configuration.
        lesson.onConfigurationChanged(lesson.getResources().getConfiguration());
    }
}
