package com.selviro.brocast.module.mine.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void startBindsViewsAndInjectsPresenterFromComponent() throws Exception {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = controller.get();

        // bound by AboutActivity_ViewBinder, presenter from AboutActivityComponentImpl
        assertSame(activity.findViewById(R.id.toolbar), activity.mToolbar);
        assertSame(activity.findViewById(R.id.tv_about_content), activity.mTvAboutContent);
        Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        assertTrue(presenter.get(activity) instanceof AboutPresenter);

        controller.destroy();
        assertNull(activity.mToolbar);
    }
}
