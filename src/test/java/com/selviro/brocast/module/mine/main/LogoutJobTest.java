/*
 * Drives a full logout through the home screen. The test stores a login without its nickname and
 * opens the "我的" tab, then waits for the page's refresh to fill the name before it taps logout and
 * confirms the dialog. It then checks three things: the login screen was started and the token
 * pref and saved login are both gone, reopening home shows the guest page without the logout row,
 * and the backend refuses the old token.
 */
package com.selviro.brocast.module.mine.main;

import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void logoutEndsTheSessionClearsBothTokensAndOpensLogin() throws Exception {
        // The returned LoginInfo carries the token, which is used both to start home and, at the
        // end, to retry a request with it.
        LoginInfo stored = app.login("13800000001");
        String token = stored.getToken();
        // stored without the name, which only the page's own refresh brings back: that refresh
        // has to land before the user taps logout
        JsonObject nameless = new Gson().toJsonTree(stored).getAsJsonObject();
        // Going through Gson's JSON tree drops the field without needing any setter on LoginInfo;
        // the copy then replaces the stored login.
        nameless.remove("nickname");
        UserInfoUtils.saveLoginInfo(new Gson().fromJson(nameless, LoginInfo.class));
        // Home is started with the token as an extra, the way it is started after a login.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra(UIHelper.KEY_TOKEN, token)).setup();
        final HomeActivity home = screen.get();
        // The tab strip's first child holds one view per tab, so three children means every tab
        // exists and tapping "我的" by its text can find it.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getChildCount() == 3;
            }
        });
        tap(tabs, "我的");
        // The fragment added under tag "2" is the page whose view is searched for the name and the
        // logout row below.
        final Fragment mine = home.getSupportFragmentManager().findFragmentByTag("2");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any text in the name view counts as the refresh having landed, since the stored
                // login no longer carries a nickname.
                return ((TextView) mine.getView().findViewById(R.id.tv_mine_name)).length() > 0;
            }
        });
        // Dropping the activities started so far means the peek below only sees what the logout
        // itself starts.
        shadowOf(home).clearNextStartedActivities();

        tap(mine.getView(), "退出登录");
        // The logout only proceeds once the confirm dialog's "确定" button is tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the answer is acted on 100 ms after it arrives
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return shadowOf(home).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Both places that keep the session must be emptied: the token pref and the saved
        // LoginInfo.
        assertEquals("", SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN));
        assertNull(UserInfoUtils.getLoginInfo());

        // the login screen is closed without logging in: home comes back as a guest's
        screen.pause().stop().restart().start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("游客", ((TextView) mine.getView().findViewById(R.id.tv_mine_name)).getText().toString());
        // The failure message lists every text on the page so a wrong row is visible.
        assertFalse(JobTestSupport.texts(mine.getView()).toString(), JobTestSupport.texts(mine.getView()).contains("退出登录"));

        // the server no longer takes the old token
        SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, token);
        try {
            // A refused request makes first throw an AssertionError whose cause holds the server's
            // message, which must mention 登录.
            JobTestSupport.first(RetrofitService.getUserInfo());
            // Reaching this line means the request succeeded; the exception is not an
            // AssertionError, so the catch below does not swallow it and the test fails.
            throw new IllegalStateException("the old token still works");
        } catch (AssertionError expected) {
            assertTrue(expected.getCause().getMessage(), expected.getCause().getMessage().contains("登录"));
        }
    }
}
