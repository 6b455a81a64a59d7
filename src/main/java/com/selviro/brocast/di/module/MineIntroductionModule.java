/*
 * Supplies the introduction screen with two bindings: a ViewPagerAdapter over the activity's
 * support fragment manager, and a MinePresenter bound as DataView and built from the activity and
 * the extra string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.main.MinePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineIntroductionModule {
    private final MineIntroductionActivity activity;
    private final String extra;

    public MineIntroductionModule(MineIntroductionActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Provides
    @ActivityScope
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The fragment manager is fetched on each call rather than stored by the constructor, so
        // it is read from the activity at injection time.
        return new ViewPagerAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    @ActivityScope
    public DataView provideIntroductionPresenter() {
        return new MinePresenter(activity,extra);
    }
}
