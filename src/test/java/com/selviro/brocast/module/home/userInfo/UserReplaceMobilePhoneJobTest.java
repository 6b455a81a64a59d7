/*
 * Changes the account's mobile number through two runs of UserReplaceMobilePhoneActivity, starting
 * from the profile screen and returning to it. The first run checks a code sent to the old number;
 * once the code is accepted it starts a second run, where a new number is entered and confirmed
 * with its own code. Results go back with receiveResult: from the change step to the check step,
 * then from the check step to the profile, which then shows the new number. Each step waits with
 * idleUntil on a toast, a started activity or a finish. The server's record is read with
 * RetrofitService.getUserInfo.
 */
package com.selviro.brocast.module.home.userInfo;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserReplaceMobilePhoneJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** Asks for a code for the number on screen and waits for it and for the button's countdown. */
    private static void askCode(final Activity screen, final String mobile) throws Exception {
        // The previous code for the number is kept so the wait ends only on a newly issued code,
        // not on one from an earlier request.
        final String before = BackendServer.lastCode(mobile);
        tap(screen.getWindow().getDecorView(), "获取验证码");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String code = BackendServer.lastCode(mobile);
                // Also waits until the code button stops being clickable, which is how its
                // countdown shows; the null check covers a number that had no code before.
                return code != null && !code.equals(before) && !((TextView) screen.findViewById(R.id.btn_replace_identifying_code)).isClickable();
            }
        });
    }

    private static void enterCode(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.edt_replace_code)).setText(code);
    }

    /**
     * Tap and wait are kept together so each submit blocks until its own condition holds.
     */
    private static void submitAndWait(final Activity screen, String button, final Callable<Boolean> until) throws Exception {
        tap(screen.getWindow().getDecorView(), button);
        idleUntil(until);
    }

    @Test
    public void newNumberIsCheckedChangedAndReachesTheProfile() throws Exception {
        app.login("13800000001");
        final UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(profile.getWindow().getDecorView(), "手机号");
        // The tap on 手机号 only records the start; the check screen is built from that intent.
        final Intent toCheck = shadowOf(profile).getNextStartedActivity();
        final UserReplaceMobilePhoneActivity check = Robolectric.buildActivity(UserReplaceMobilePhoneActivity.class, toCheck).setup().get();

        // a wrong code for the old number is refused with the server's message
        askCode(check, "13800000001");
        // A code the backend never issued, so the server refuses it.
        enterCode(check, "000000x");
        submitAndWait(check, "下一步", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // getNextStartedActivity also takes the entry off the list; null means the refused code
        // started no step.
        assertNull(shadowOf(check).getNextStartedActivity());
        // the right one opens the change step
        enterCode(check, BackendServer.lastCode("13800000001"));
        submitAndWait(check, "下一步", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent in place so getNextStartedActivity below can
                // still take it.
                return shadowOf(check).peekNextStartedActivity() != null;
            }
        });
        final Intent toChange = shadowOf(check).getNextStartedActivity();
        final UserReplaceMobilePhoneActivity change = Robolectric.buildActivity(UserReplaceMobilePhoneActivity.class, toChange).setup().get();

        // an invalid number asks for no code
        ((EditText) change.findViewById(R.id.edt_replace_mobile_phone)).setText("1390000");
        tap(change.getWindow().getDecorView(), "获取验证码");
        JobTestSupport.idleFor(300);
        assertNull(BackendServer.lastCode("1390000"));
        ((EditText) change.findViewById(R.id.edt_replace_mobile_phone)).setText("13900000009");
        askCode(change, "13900000009");
        enterCode(change, BackendServer.lastCode("13900000009"));
        submitAndWait(change, "下一步", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.isFinishing();
            }
        });
        // The change step finishes only after the server holds the new number.
        assertEquals("13900000009", first(RetrofitService.getUserInfo()).getMobile());

        // The check step finishes when it receives the change step's result, and its own result is
        // then passed to the profile.
        shadowOf(check).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(check.isFinishing());
        shadowOf(profile).receiveResult(toCheck, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals("13900000009", ((TextView) profile.findViewById(R.id.tv_userinfo_phone)).getText().toString());
        // saving the profile keeps the new number
        submitAndWait(profile, "保存", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.isFinishing();
            }
        });
        assertEquals("13900000009", first(RetrofitService.getUserInfo()).getMobile());
    }
}
