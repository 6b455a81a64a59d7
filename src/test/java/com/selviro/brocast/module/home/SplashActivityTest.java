/*
 * Follows the start-up path from the splash screen to the guide, the login screen or home, against
 * a local backend. Before each test BackendServer starts on a port the system picks and
 * BackendHost.PROPERTY is pointed at it. The @After hook stops the server and clears the property
 * so no later test reuses the address. screenAfterSplash builds a splash, advances the main looper
 * three seconds and returns the intent the splash started. settle alternates short real sleeps
 * with looper idles so replies handled on request threads reach the main thread. Which screen
 * follows depends on the first-run flag and on a token stored in SettingPrefs.
 */
package com.selviro.brocast.module.home;

import static com.selviro.brocast.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.utils.SettingPrefs;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        // Port 0 lets the system choose; the bound port is read back from the server address to
        // build the URL the app uses.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        server.stop(0);
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void firstRunGoesToTheGuide() throws Exception {
        // On a fresh run with no prefs set, the splash targets AbstructActivity, the guide.
        assertEquals(AbstructActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void guideOffersStartOnItsSecondPageThenLoginFollows() throws Exception {
        AbstructActivity guide = Robolectric.buildActivity(AbstructActivity.class, screenAfterSplash()).setup().get();
        // The start button stays gone on the first banner page and shows only once the banner
        // reaches index 1.
        assertEquals(View.GONE, guide.startBg.getVisibility());
        guide.mConvenientBanner.setcurrentitem(1);
        assertEquals(View.VISIBLE, guide.startBg.getVisibility());
        tap(guide.startBg);
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // the guide is not shown again; without a token the splash goes to login
        assertEquals(LoginActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void storedTokenGoesHomeWithItsTabs() throws Exception {
        // Clearing the first-run flag skips the guide, so the splash decides on the token alone.
        SettingPrefs.putBoolean(SettingPrefs.KEY_IS_FIRST, false);
        // the token a guest login stores
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the label anywhere under the decor view logs in as a guest against the local
        // backend; settle then lets the reply arrive and the token be stored.
        tap(login.getWindow().getDecorView(), "游客登录");
        settle();
        assertFalse(SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN).isEmpty());
        Intent next = screenAfterSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The intent from the splash is used as it is, so home gets whatever extras the splash put
        // in it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        List<String> tabs = new ArrayList<>();
        texts(home.findViewById(R.id.tabLayout), tabs);
        // containsAll rather than equality, because the walk collects every TextView under
        // tabLayout; the list itself is the failure message, showing what was found.
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList("文章", "视频", "我的")));
    }

    private static Intent screenAfterSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time lets anything the splash posts with a delay of up to that
        // long run; settle then covers a backend request it may have made.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        settle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Lets the backend answer on the request threads and runs what they post to the main thread. */
    private static void settle() throws InterruptedException {
        // 20 rounds of 50 ms give the request threads about one second of real time in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first walk that collects the text of each TextView, subclasses included, in child
     * order; views that are neither text views nor groups add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
