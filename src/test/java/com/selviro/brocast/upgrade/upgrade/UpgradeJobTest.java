/*
 * Checks the version check from the home screen. openHome() logs in and waits for the three home
 * tabs, and openMine() taps 我的 and returns the fragment tagged "2". One test lowers the installed
 * versionCode, so the delayed check opens UpgradeActivity and Mine marks a newer version. The
 * other leaves the version as it is, taps 检查更新 in Mine, and expects the up-to-date toast with no
 * new screen.
 */
package com.selviro.brocast.upgrade.upgrade;

import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.UIHelper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    private HomeActivity openHome() throws Exception {
        Intent intent = new Intent().putExtra(UIHelper.KEY_TOKEN, app.login("13800000001").getToken());
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Callers tap tabs by label, so home is returned only once the strip holds all
                // three tabs.
                return tabs(home).getChildCount() == 3;
            }
        });
        return home;
    }

    private static ViewGroup tabs(HomeActivity home) {
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0);
    }

    private static Fragment openMine(HomeActivity home) throws Exception {
        tap(tabs(home), "我的");
        // Tag "2" is the fragment of the third tab, the one 我的 opens.
        return home.getSupportFragmentManager().findFragmentByTag("2");
    }

    @Test
    public void aNewerVersionOpensTheUpgradeScreenAndMarksMine() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // the installed build is older than the server's version_code 1
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionCode = 0;
        final HomeActivity home = openHome();
        // Clears intents started during setup, so the wait below only sees activities started
        // later.
        shadowOf(home).clearNextStartedActivities();

        // the silent check runs 3 s after home loaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so JobTestSupport.next can
                // still take it.
                return shadowOf(home).peekNextStartedActivity() != null;
            }
        });
        UpgradeActivity upgrade = (UpgradeActivity) JobTestSupport.next(home);
        assertTrue(texts(upgrade.findViewById(android.R.id.content)).contains("发现新版本 V1.0"));

        Fragment mine = openMine(home);
        assertTrue(texts(mine.getView()).contains("当前版本 V1.0（有新版本）"));
    }

    @Test
    public void checkingFromMineOnTheServersVersionSaysItIsTheLatest() throws Exception {
        HomeActivity home = openHome();
        // Cleared before Mine opens, so the null check at the end covers everything from here on.
        shadowOf(home).clearNextStartedActivities();
        Fragment mine = openMine(home);

        tap(mine.getView(), "检查更新");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Nothing was started since the clear: with matching versions the manual check shows a
        // toast instead of UpgradeActivity.
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertTrue(texts(mine.getView()).contains("当前版本 V1.0"));
    }
}
