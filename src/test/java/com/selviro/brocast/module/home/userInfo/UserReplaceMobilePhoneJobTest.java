package com.selviro.brocast.module.home.userInfo;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.module.mine.MineScreens.click;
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

    /** Asks for a code for the number on screen and types it (or a wrong one) in. */
    private static void enterCode(final Activity screen, final String mobile, boolean right) throws Exception {
        final String before = BackendServer.lastCode(mobile);
        click(screen.findViewById(R.id.btn_replace_identifying_code));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String code = BackendServer.lastCode(mobile);
                return code != null && !code.equals(before) && !((TextView) screen.findViewById(R.id.btn_replace_identifying_code)).isClickable();
            }
        });
        ((EditText) screen.findViewById(R.id.edt_replace_code)).setText(right ? BackendServer.lastCode(mobile) : "000000x");
    }

    private static void submitAndWait(final Activity screen, final Callable<Boolean> until) throws Exception {
        click(screen.findViewById(R.id.btn_userinfo_submit));
        idleUntil(until);
    }

    @Test
    public void newNumberIsCheckedChangedAndReachesTheProfile() throws Exception {
        app.login("13800000001");
        final UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(profile.findViewById(R.id.rv_userinfo_phone));
        final Intent toCheck = shadowOf(profile).getNextStartedActivity();
        final UserReplaceMobilePhoneActivity check = Robolectric.buildActivity(UserReplaceMobilePhoneActivity.class, toCheck).setup().get();

        // a wrong code for the old number is refused with the server's message
        enterCode(check, "13800000001", false);
        submitAndWait(check, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(check).getNextStartedActivity());
        // the right one opens the change step
        enterCode(check, "13800000001", true);
        submitAndWait(check, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(check).peekNextStartedActivity() != null;
            }
        });
        final Intent toChange = shadowOf(check).getNextStartedActivity();
        final UserReplaceMobilePhoneActivity change = Robolectric.buildActivity(UserReplaceMobilePhoneActivity.class, toChange).setup().get();

        // an invalid number asks for no code
        ((EditText) change.findViewById(R.id.edt_replace_mobile_phone)).setText("1390000");
        click(change.findViewById(R.id.btn_replace_identifying_code));
        JobTestSupport.idleFor(300);
        assertNull(BackendServer.lastCode("1390000"));
        ((EditText) change.findViewById(R.id.edt_replace_mobile_phone)).setText("13900000009");
        enterCode(change, "13900000009", true);
        submitAndWait(change, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.isFinishing();
            }
        });
        assertEquals("13900000009", first(RetrofitService.getUserInfo()).getMobile());

        shadowOf(check).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(check.isFinishing());
        shadowOf(profile).receiveResult(toCheck, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals("13900000009", ((TextView) profile.findViewById(R.id.tv_userinfo_phone)).getText().toString());
        // saving the profile keeps the new number
        submitAndWait(profile, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.isFinishing();
            }
        });
        assertEquals("13900000009", first(RetrofitService.getUserInfo()).getMobile());
    }
}
