/*
 * Releases a password lesson through ReleaseLessonActivity by filling its exposed fields directly.
 * The category is picked on the category screen, the start time is set in a popup of three number
 * pickers, and a cover image is picked before the password is set. After release, the test checks
 * what the server stored and checks the password from a second account with its md5. It then logs
 * back in as the teacher, edits the lesson through the same screen, and expects the lesson count
 * to stay the same while the title changes.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import static com.selviro.brocast.JobTestSupport.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.module.lesson.LessonScreens;
import com.selviro.brocast.utils.ErrorUtil;
import com.selviro.brocast.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19: a teacher releases a password lesson with category, time and cover, then edits it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseLessonJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        // Runs before each test here, before anything is logged in or started.
        LessonScreens.prepare();
    }

    @Test
    public void aLessonIsReleasedAndEditedInPlace() throws Exception {
        app.login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty lesson id opens the screen for a new lesson; the edit further down passes the
        // released lesson's id instead.
        UIHelper.startReleaseLessonActivity(host, "");
        final ReleaseLessonActivity release = (ReleaseLessonActivity) JobTestSupport.next(host);
        release.mEdtReleaseLessonName.setText("静脉输液规范");
        release.mEtReleaseLessonIntroduce.setText("输液操作要点");
        release.mEdtReleaseLessonReceiveer.setText("护理部");
        release.mEdtReleaseLessonReceiveerTotalTime.setText("40分钟");

        // category: the lesson types, 内科 picked
        View screen = release.getWindow().getDecorView();
        JobTestSupport.tap(screen, "课程分类");
        // The intent is only peeked, so next can still build the category screen from it; it is
        // needed again to hand that screen's result back.
        Intent pick = shadowOf(release).peekNextStartedActivity();
        final Activity category = JobTestSupport.next(release);
        final ExpandableListView list = (ExpandableListView) category.findViewById(R.id.expandablelistview);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getExpandableListAdapter() != null;
            }
        });
        // Measuring and laying out at a fixed 720 by 2000 gives the list real child rows, so tap
        // can find "内科" among them by text.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        JobTestSupport.tap(list, "内科");
        // The category screen's own result code and intent are delivered to the release screen,
        // which sets the type text from them.
        shadowOf(release).receiveResult(pick, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertEquals("内科", release.mTvReleaseLessonType.getText().toString());

        // time: two days on at 20:30
        JobTestSupport.tap(screen, "开课时间");
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup content's child 1 holds the pickers, read in order as days ahead, hour and
        // minute; 2, 20 and 30 give two days on at 20:30.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        ((NumberPicker) pickers.getChildAt(0)).setValue(2);
        ((NumberPicker) pickers.getChildAt(1)).setValue(20);
        ((NumberPicker) pickers.getChildAt(2)).setValue(30);
        JobTestSupport.tap(picker.getContentView(), "确定");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // The expected text is built from the current date plus two days in yyyy-MM-dd, followed
        // by " 20:30", so it matches whatever day the test runs.
        String begin = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 20:30";
        assertEquals(begin, release.mTvReleaseLessonStartTime.getText().toString());

        // cover and password
        JobTestSupport.tap(release.mIvReleaseArticlePic);
        // pickImage hands the screen an image; the delete button turning visible shows the cover
        // was accepted.
        com.selviro.brocast.module.mine.MineScreens.pickImage(release);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return release.mBtnArticleDelete.getVisibility() == View.VISIBLE;
            }
        });
        // The "密码" option is chosen before the two password fields are filled.
        JobTestSupport.tap(screen, "密码");
        release.mEdtReleaseLessonSetPassword.setText("654321");
        release.mEdtReleaseLessonDemandPassword.setText("13800000001");

        // The screen finishes with RESULT_OK after the release, which the wait and the assertion
        // below rely on.
        JobTestSupport.tap(release.mTvMineRelease);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return release.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        // The new lesson is found through the list query with these arguments and its title, and
        // its id is used for every later lookup.
        LessonInfo released = first(RetrofitService.getLessonList("51", "静脉输液规范", 0));
        LessonDetailInfo detail = first(RetrofitService.getLessonDetail(released.getLesson_id()));
        // Start time, access setting, length and an uploaded cover path are each compared with
        // what the screen sent.
        assertEquals(begin, detail.getBegin_time());
        assertEquals("3", detail.getAuth());
        assertEquals("40分钟", detail.getTime_length());
        assertTrue(detail.getPic(), detail.getPic().contains("/uploads/"));
        app.login("13800000002");
        // The second account sends the md5 of the password; first throws if the server refuses it.
        first(RetrofitService.getLessonCheckPassword(released.getLesson_id(), ErrorUtil.md5("654321")));

        // editing changes that lesson, it adds none
        app.login("13800000001");
        // The lesson count is taken before editing so it can be compared with the count after.
        int lessons = first(RetrofitService.getLessonList("", "", 0).toList()).size();
        UIHelper.startReleaseLessonActivity(host, released.getLesson_id());
        final ReleaseLessonActivity edit = (ReleaseLessonActivity) JobTestSupport.next(host);
        edit.mEdtReleaseLessonName.setText("静脉输液规范（修订）");
        JobTestSupport.tap(edit.mTvMineRelease);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        List<LessonInfo> after = first(RetrofitService.getLessonList("", "", 0).toList());
        // An unchanged count shows the edit updated the lesson in place and did not add a new one.
        assertEquals(lessons, after.size());
        assertEquals("静脉输液规范（修订）", first(RetrofitService.getLessonDetail(released.getLesson_id())).getTitle());
    }
}
