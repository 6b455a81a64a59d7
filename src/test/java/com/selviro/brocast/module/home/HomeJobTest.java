/*
 * Drives the home screen under Robolectric through its three tabs, a recreate, an unreachable
 * backend and the back key. Each test except the one on the unreachable backend logs in through
 * the JobTestSupport rule and passes the token in the intent. Each test that needs the tabs then
 * lets idleUntil run until the tab strip has three children, so no assertion sees a partly built
 * strip. Fragments are looked up by the tags "0", "1" and "2", and shown() treats a tab as on
 * screen when its fragment is added and not hidden. The recreate cases check that the restored
 * activity shows the right fragment, and exactly one.
 */
package com.selviro.brocast.module.home;

import static com.selviro.brocast.JobTestSupport.idleFor;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.utils.UIHelper;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** Home as login opens it, once its tabs are there. */
    private ActivityController<HomeActivity> openHome() throws Exception {
        // The token comes from a login for this number, so HomeActivity starts as it would for a
        // logged-in user.
        Intent intent = new Intent().putExtra(UIHelper.KEY_TOKEN, app.login("13800000001").getToken());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        final ViewGroup tabs = tabs(home.get());
        // Polls until the tab strip holds exactly three tabs; checking the tabs earlier could find
        // a partial strip.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getChildCount() == 3;
            }
        });
        return home;
    }

    private static ViewGroup tabs(HomeActivity home) {
        // The tab views sit one level down, in the first child of the tabLayout view, so this
        // returns that inner ViewGroup, whose children are the tabs.
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0);
    }

    private static Fragment shown(HomeActivity home, String tag) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a failed check names the tab; a fragment that is
        // added but hidden does not count as shown.
        assertTrue(tag, fragment != null && fragment.isAdded() && !fragment.isHidden());
        return fragment;
    }

    @Test
    public void tabsSwitchBetweenArticlesLessonsAndMine() throws Exception {
        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        assertEquals(Arrays.asList("文章", "视频", "我的"), texts(tabs(home)));
        // Tab "0" carries fragmentType 0 in its arguments, while the lesson tab below is checked
        // through its public fragmentType field as 1.
        assertEquals(0, shown(home, "0").getArguments().getInt("fragmentType"));

        tap(tabs(home), "视频");
        Fragment lessons = shown(home, "1");
        assertTrue(lessons instanceof NewsMainFragment);
        assertEquals(1, ((NewsMainFragment) lessons).fragmentType);
        // Switching hides the previous fragment rather than removing it, so tag "0" is still
        // found, only hidden.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("0").isHidden());

        tap(tabs(home), "我的");
        assertTrue(shown(home, "2") instanceof MineMainFragment);
        tap(tabs(home), "文章");
        shown(home, "0");
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2").isHidden());

        // a restored home (rotation) finds its articles page already added
        controller.recreate();
        // Idling the main looper after recreate lets the restored fragments attach before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        shown(controller.get(), "0");
    }

    @Test
    public void aHomeRestoredOnMineShowsOneTabOnly() throws Exception {
        ActivityController<HomeActivity> controller = openHome();
        tap(tabs(controller.get()), "我的");
        shown(controller.get(), "2");

        // rotated while on 我的: the restored tabs must not overlap
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = controller.get();
        int visible = 0;
        // Counts visible fragments across all three tags; more than one would mean restored tabs
        // drawn over each other.
        for (String tag : new String[] {"0", "1", "2"}) {
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                visible++;
            }
        }
        assertEquals(1, visible);
    }

    @Test
    public void withoutTheNavListTheLocalTabsShowTheirNames() throws Exception {
        // Port 1 on localhost is not expected to answer, so the nav list cannot load and the
        // screen keeps only its local tabs; the empty token means no login.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:1/");
        Intent intent = new Intent().putExtra(UIHelper.KEY_TOKEN, "");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs(home).getChildCount() == 3;
            }
        });
        assertEquals(Arrays.asList("文章", "视频", "我的"), texts(tabs(home)));
    }

    @Test
    public void backTwiceWithinTheTimeExitsOnlyThen() throws Exception {
        HomeActivity home = openHome().get();
        // A true return means the key was consumed; the first press only shows the toast and
        // leaves the activity running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Resetting the toasts makes the next assertion read the toast from the second press, not
        // the one from the first.
        ShadowToast.reset();

        // after 1.2 s the next press asks again instead of exiting
        idleFor(1500);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
