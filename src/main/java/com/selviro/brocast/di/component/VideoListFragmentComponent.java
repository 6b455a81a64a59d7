/*
 * Declares a fragment-scoped component that combines VideoListModule with the bindings
 * AppComponent exposes to inject a VideoListFragment's members.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.VideoListModule;
import com.selviro.brocast.module.mine.video.VideoListFragment;

import dagger.Component;

/**
 * 视频列表页面依赖注入
 */
@FragmentScope
@Component(modules = VideoListModule.class, dependencies = AppComponent.class)
public interface VideoListFragmentComponent {

    void inject(VideoListFragment videoListFragment);
}
