/*
 * Dagger module for the follow-and-fans fragment: it keeps the fragment and a type value and
 * builds, on each call, a FollowAndFansPresenter exposed as MessageView and a FollowAndFansAdapter
 * exposed as BaseQuickAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.FollowAndFansAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.MessageView;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;
import com.selviro.brocast.module.mine.follow.FollowAndFansPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * @ScopeName FollowAndFans
 * @Describe 关注模块
 *
 */
@Module
public class FollowAndFansModule {

    private final FollowAndFansFragment fragment;
    private int type = 0;

    public FollowAndFansModule(FollowAndFansFragment fragment, int type) {
        this.fragment = fragment;
        // type is handed unchanged to the presenter; the default of 0 is always replaced here.
        this.type = type;
    }

    @Provides
    @FragmentScope
    public MessageView providePresenter() {
        return new FollowAndFansPresenter(fragment, type);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // A Fragment's getContext() returns null until the fragment is attached, so the adapter
        // must be requested after attachment.
        return new FollowAndFansAdapter(fragment.getContext());
    }

}
