/*
 * Checks the Mine page for a logged-in user and for a guest. openMine returns the page's fragment.
 * For the user, the test waits for the nickname, checks the profile texts, and expects the
 * collection row to start CollectActivity. For the guest, it stores an anonymous login from the
 * backend the way a real login is stored, and expects the same tap to start nothing and show a
 * dialog instead.
 */
package com.selviro.brocast.module.mine.main;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.mine.collect.CollectActivity;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineMainFragmentJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void minePageShowsTheProfileAndOpensItsRows() throws Exception {
        app.login("13800000002");
        final Fragment mine = openMine();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The nickname marks the profile data as loaded, so the remaining texts are read
                // in one pass afterwards.
                return texts(mine.getView()).contains("王护士");
            }
        });
        List<String> shown = texts(mine.getView());
        // The message prints everything shown, so a missing or misformatted value can be seen on
        // failure.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("北京", "50积分", "当前版本 V1.0")));

        tap(mine.getView(), "我的收藏");
        assertEquals(CollectActivity.class.getName(),
                shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestIsAskedToLogInInsteadOfOpeningARow() throws Exception {
        // The anonymous login comes from the backend, so the stored token is one the server
        // issued.
        LoginInfo guest = first(RetrofitService.getAnonymousLogin());
        // stored as LoginActivity stores a login
        SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, guest.getToken());
        UserInfoUtils.saveLoginInfo(guest);
        Fragment mine = openMine();

        tap(mine.getView(), "我的收藏");
        // No started activity together with a showing dialog means the tap asked the guest to log
        // in instead of opening the row.
        assertNull(shadowOf(mine.getActivity()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
