/*
 * Checks AboutActivity in two ways. Built directly, its views must be bound, its presenter
 * injected and its bindings cleared on destroy. Opened from the Mine page after a login, its
 * content must fill with the server's about text, and the test waits for that text because it
 * arrives through the looper.
 */
package com.selviro.brocast.module.mine.main;

import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void startBindsViewsAndInjectsPresenterFromComponent() throws Exception {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = controller.get();

        // bound by AboutActivity_ViewBinder, presenter from AboutActivityComponentImpl
        assertSame(activity.findViewById(R.id.toolbar), activity.mToolbar);
        assertSame(activity.findViewById(R.id.tv_about_content), activity.mTvAboutContent);
        // mPresenter is private to BaseActivity, so it is read by reflection through that class,
        // not through AboutActivity.
        Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        assertTrue(presenter.get(activity) instanceof AboutPresenter);

        controller.destroy();
        // After destroy the bound field is null, so the binding ends with the activity.
        assertNull(activity.mToolbar);
    }

    @Test
    public void aboutOpensFromTheMinePageWithTheServersText() throws Exception {
        app.login("13800000002");
        Fragment mine = openMine();
        tap(mine.getView(), "关于我们");
        final AboutActivity about = (AboutActivity) JobTestSupport.next(mine.getActivity());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when the text view holds the expected sentence from the
                // server.
                return about.mTvAboutContent.getText().toString().contains("杏林直播：医护人员的学习与交流平台。");
            }
        });
    }
}
