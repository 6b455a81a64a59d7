/*
 * Fills a VideoListFragment's injected members from two providers. The presenter is set through
 * the base fragment's injector, and the adapter is assigned directly to the fragment's
 * package-visible field. injectMembers and injectFragment do the same work, while injectAdapter
 * sets only the adapter.
 */
package com.selviro.brocast.module.mine.video;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragment_MembersInjector;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
	private final Provider<ViewPointListPresenter> presenterProvider;

	private final Provider<BaseQuickAdapter> adapterProvider;

	public VideoListFragment_MembersInjector(
			Provider<ViewPointListPresenter> presenterProvider,
			Provider<BaseQuickAdapter> adapterProvider) {
		// The asserts run only when assertions are enabled, so otherwise a null provider is stored
		// and fails later at injection time.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<VideoListFragment> create(
			Provider<ViewPointListPresenter> presenterProvider,
			Provider<BaseQuickAdapter> adapterProvider) {
		return new VideoListFragment_MembersInjector(presenterProvider, adapterProvider);
	}

	public void injectFragment(VideoListFragment instance) {
		if (instance == null) {
			// A null instance is rejected before any provider is called.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragment_MembersInjector.injectFragmentWith(instance, presenterProvider);
		// get() is called on every injection, so the adapter each fragment receives is whatever
		// the provider returns for that call.
		instance.adapter = adapterProvider.get();
	}

	public static void injectAdapter(VideoListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
		instance.adapter = adapterProvider.get();
	}

	@Override
	public void injectMembers(VideoListFragment instance) {
		injectFragment(instance);
	}
}
