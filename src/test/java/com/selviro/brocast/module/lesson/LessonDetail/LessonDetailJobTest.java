/*
 * Creates a lesson as one user and views it as another, checking the countdown, the reminder, the
 * author link and the intro page. The first login adds a lesson that starts two days and two hours
 * ahead, and its id is found by searching the list by title. The second login opens the lesson
 * through UIHelper.startLessonDetailActivity from a bare host activity. The test waits until the
 * release text reads as a countdown, then taps the remind label, the avatar and 课堂详情. Finally it
 * tears the screen down while the countdown is still running.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 13: a viewer opens a lesson that starts in two days, is reminded, opens its author and its intro. */
@RunWith(RobolectricTestRunner.class)
public class LessonDetailJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void viewerSeesTheCountdownIsRemindedAndOpensAuthorAndIntro() throws Exception {
        app.login("13800000001");
        Map<String, Object> lesson = new HashMap<>();
        lesson.put("title", "周末讲座");
        lesson.put("intro", "讲座简介");
        // 2 * 86400000 ms is two days and 7200000 ms is two hours; the format keeps only whole
        // minutes, so the seconds are dropped and the time left can come out just under 2 days 2
        // hours.
        lesson.put("begin_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 2 * 86400000L + 7200000L)));
        lesson.put("auth", 1);
        JobTestSupport.first(RetrofitService.getAddLesson(lesson));
        // The id is taken from the first result of a list search by the title just added.
        String lessonId = JobTestSupport.first(RetrofitService.getLessonList("", "周末讲座", 0)).getLesson_id();

        // Logging in with a second number makes the viewer a different user from the author.
        app.login("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper only records the start on the host; the detail screen is built from that
        // intent below.
        UIHelper.startLessonDetailActivity(host, lessonId, "视频");
        ActivityController<LessonDetailActivity> screen = Robolectric.buildActivity(LessonDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        final LessonDetailActivity detail = screen.get();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.mTvLessonRelease.getText().toString().endsWith("后开始直播");
            }
        });
        assertEquals("周末讲座", detail.mTvLessonTitle.getText().toString());
        // days and hours are shown too: 2 days and about 2 hours away
        assertTrue(detail.mTvLessonRelease.getText().toString(),
                detail.mTvLessonRelease.getText().toString().matches("2天[12]小时\\d+分\\d+秒后开始直播"));

        View page = detail.getWindow().getDecorView();
        JobTestSupport.tap(page, detail.getString(R.string.tv_common_remind));
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.mTvLessonRemind.getText().toString().equals(detail.getString(R.string.tv_common_sel_remind));
            }
        });
        // The server's lesson detail now reports the reminder as set for this viewer.
        assertEquals(1, JobTestSupport.first(RetrofitService.getLessonDetail(lessonId)).getIs_remind());

        JobTestSupport.tap(detail.mIvLessonAvater);
        Intent author = shadowOf(detail).getNextStartedActivity();
        assertEquals(MineIntroductionActivity.class.getName(), author.getComponent().getClassName());
        // The author intent carries user id 1001, the id the login test expects for the first
        // number.
        assertEquals("1001", author.getStringExtra(UIHelper.KEY_USER_ID));

        JobTestSupport.tap(page, "课堂详情");
        // next() builds the activity the detail screen started, and the intro text must be shown
        // on it.
        assertTrue(JobTestSupport.texts(JobTestSupport.next(detail).getWindow().getDecorView()).contains("讲座简介"));

        // leaving while the countdown runs
        screen.pause().stop().destroy();
    }
}
