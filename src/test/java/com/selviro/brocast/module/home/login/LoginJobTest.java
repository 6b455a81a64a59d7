/*
 * Walks the login screen as a user would, with the backend of the JobTestSupport rule behind it.
 * Each test opens LoginActivity with KEY_IS_TO_HOME set, taps labels in the form, and waits for
 * the toast or the finish that follows the server's reply. The code sent to a number is read back
 * with BackendServer.lastCode, so a right code needs the 获取验证码 request to have finished first.
 * After a good login the token is compared in SettingPrefs, in UserInfoUtils and in the extra
 * handed to the next screen. The second number is sent to the profile screen instead of home, and
 * a guest login goes home.
 */
package com.selviro.brocast.module.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** The login screen as the splash opens it, on the way into the app. */
    private static LoginActivity open() {
        // With KEY_IS_TO_HOME true this is the login screen that the tests expect to start the
        // next screen once login succeeds.
        Intent intent = new Intent().putExtra(UIHelper.KEY_IS_TO_HOME, true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void waitForToast(final String text) throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ends the wait as soon as the most recent toast has this text; until then
                // idleUntil keeps running the looper.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void codeThenLoginStoresTheTokenBothWaysAndGoesHome() throws Exception {
        LoginActivity login = open();
        // With the mobile field empty the request is refused on the spot, so the toast is asserted
        // without waiting.
        tapForm(login, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.mEdtLoginMobile.setText("13800000001");
        tapForm(login, "登录");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tapForm(login, "获取验证码");
        waitForToast("验证码已发送");
        // Once a code is sent the code button is disabled; the wrong-code case below shows it
        // enabled again.
        assertTrue(!login.mBtnLoginIdentifyingCode.isEnabled());

        login.mEdtLoginCode.setText("wrong");
        tapForm(login, "登录");
        waitForToast("验证码错误");
        // A refused code clears the field, re-enables the code button and stores no token.
        assertEquals("", login.mEdtLoginCode.getText().toString());
        assertTrue(login.mBtnLoginIdentifyingCode.isEnabled());
        assertEquals("", SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN));

        // lastCode returns the code the backend issued to this number, so this login is accepted.
        login.mEdtLoginCode.setText(BackendServer.lastCode("13800000001"));
        tapForm(login, "登录");
        JobTestSupport.idleUntil(finished(login));
        String token = SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN);
        assertTrue(token.length() > 0);
        // The same token must be in both stores, and the user id is the one the backend assigns to
        // this number.
        assertEquals(token, UserInfoUtils.getToken());
        assertEquals("1001", UserInfoUtils.getUserId());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(token, next.getStringExtra(UIHelper.KEY_TOKEN));
    }

    @Test
    public void newAccountCompletesItsProfileAndGuestGoesHome() throws Exception {
        LoginActivity login = open();
        login.mEdtLoginMobile.setText("13900000009");
        tapForm(login, "获取验证码");
        waitForToast("验证码已发送");
        login.mEdtLoginCode.setText(BackendServer.lastCode("13900000009"));
        tapForm(login, "登录");
        JobTestSupport.idleUntil(finished(login));
        // This number is sent to UserInfoActivity rather than home, with its mobile already
        // stored.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", UserInfoUtils.getMobile());

        LoginActivity guest = open();
        tapForm(guest, "游客登录");
        JobTestSupport.idleUntil(finished(guest));
        // A guest login marks the user anonymous as "1" and still stores the same token in both
        // places.
        assertEquals("1", UserInfoUtils.getIsAnonymous());
        assertEquals(SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN), UserInfoUtils.getToken());
        assertEquals(HomeActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    /** Touches a shown label of the form below the title bar (the title shows 登录 as well), as a user does. */
    private static void tapForm(LoginActivity login, String label) throws Exception {
        // Scans only the siblings after the toolbar and stops at the first one whose subtree has a
        // view with the label.
        ViewGroup screen = (ViewGroup) login.mToolbar.getParent();
        View shown = null;
        for (int i = screen.indexOfChild(login.mToolbar) + 1; shown == null && i < screen.getChildCount(); i++) {
            shown = JobTestSupport.withText(screen.getChildAt(i), label);
        }
        assertNotNull("no visible label " + label, shown);
        JobTestSupport.tap(shown);
    }

    /**
     * Condition for idleUntil that holds once the activity has been asked to finish.
     */
    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
