/*
 * Entry point for binding a VideoListFragment's views. bind casts the source to the fragment and
 * returns an Unbinder whose views are already looked up.
 */
package com.selviro.brocast.module.mine.video;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListFragment_ViewBinder implements ViewBinder {

	@Override
	public Unbinder bind(Finder finder, Object source, Object unbinder) {
		return bindFragment(finder, (VideoListFragment)source, unbinder);
	}

	public Unbinder bindFragment(Finder finder, VideoListFragment target, Object unbinder) {
		// The third argument is passed on as the source in which the views are looked up.
		return new VideoListFragment_Unbinder<>(target, finder, unbinder);
	}
}
