/*
 * Dagger module for one VideoListFragment and a type string. It builds a VideoListPresenter,
 * exposed as the same ViewPointListPresenter type that ViewPointListModule provides, and a
 * ViewPointMultiListAdapter exposed as BaseQuickAdapter; each call constructs new objects.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPointMultiListAdapter;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.video.VideoListPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class VideoListModule {
	private final VideoListFragment fragment;
	private final String type;

	public VideoListModule(VideoListFragment videoListFragment, String type) {
		fragment = videoListFragment;
		this.type = type;
	}

	@FragmentScope
	@Provides
	public ViewPointListPresenter providePresenter() {
		return new VideoListPresenter(fragment, type);
	}

	@FragmentScope
	@Provides
	public BaseQuickAdapter provideAdapter() {
		// getContext() is read when the adapter is built; on a fragment not yet attached it
		// returns null.
		return new ViewPointMultiListAdapter(fragment.getContext());
	}
}
