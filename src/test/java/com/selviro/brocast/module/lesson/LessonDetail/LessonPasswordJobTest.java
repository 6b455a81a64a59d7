/*
 * Opens lesson "3" from a bare host activity and enters its password on the custom keyboard inside
 * a dialog. The test waits until the collect label shows the password-entry text, checks that no
 * start time row is shown, then opens the dialog and presses keys by their labels. A wrong
 * six-digit entry gives a toast and starts nothing. Clearing the keys and entering the right
 * password closes the dialog and starts LessonOnDemandActivity.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.utils.UIHelper;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14: a password lesson asks for its password on the keyboard dialog; wrong is refused, right opens it. */
@RunWith(RobolectricTestRunner.class)
public class LessonPasswordJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void wrongPasswordShowsAToastAndTheRightOneOpensTheLesson() throws Exception {
        app.login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startLessonDetailActivity(host, "3", "视频");
        // next() turns the start recorded on the host into a built LessonDetailActivity.
        final LessonDetailActivity detail = (LessonDetailActivity) JobTestSupport.next(host);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the collect label has the password-entry text, since the tap below
                // finds its target by that text.
                return detail.mTvLessonCollect.getText().toString().equals(detail.getString(R.string.tv_common_password_entry));
            }
        });

        // a recorded lesson shows no start time row, its label included
        View screen = detail.getWindow().getDecorView();
        assertFalse(JobTestSupport.texts(screen).toString(), JobTestSupport.texts(screen).contains("开课时间"));
        JobTestSupport.tap(screen, detail.getString(R.string.tv_common_password_entry));
        // The dialog opened by the tap is taken as the latest one Robolectric recorded.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        View keyboard = dialog.findViewById(R.id.custom_key_board);
        // Six keys are pressed and no confirm key follows, so the check is expected to start once
        // the entry is complete.
        press(keyboard, "111111");
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refused password starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // 清空 is pressed first so the right password is not added after the wrong one.
        press(keyboard, "清空");
        press(keyboard, "123456");
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog closing marks the password as accepted.
                return !dialog.isShowing();
            }
        });
        Activity lesson = JobTestSupport.next(detail);
        assertEquals(LessonOnDemandActivity.class, lesson.getClass());
        assertFalse(lesson.isFinishing());
    }

    /** Taps the keyboard's keys by their labels, one after another. */
    private static void press(View keyboard, String keys) throws Exception {
        // 清空 is one key with a two-character label, so it is tapped whole rather than split into
        // characters.
        if (keys.equals("清空")) {
            JobTestSupport.tap(keyboard, keys);
            return;
        }
        // Each character is one key label, so "123456" becomes six taps in order.
        for (char c : keys.toCharArray()) {
            JobTestSupport.tap(keyboard, String.valueOf(c));
        }
    }
}
