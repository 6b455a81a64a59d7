/*
 * Looks up the fragment's RecyclerView and empty-background TextView in the source when
 * constructed, and clears both fields on unbind so the fragment keeps no view references
 * afterward. findRequiredViewAsType fails when a view with that id is missing or has another type.
 */
package com.selviro.brocast.module.mine.video;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class VideoListFragment_Unbinder<T extends VideoListFragment> extends BaseUnbinder<T> {

	public VideoListFragment_Unbinder(T target, Finder finder, Object source) {
		super(target, finder, source);
		target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
		target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
	}

	@Override
	public void unbind() {
		// The target is kept in a local before super.unbind runs, and the view fields are nulled
		// through it afterward.
		T target = this.target;

		super.unbind();

		target.mRvNewsList = null;
		target.mDefaultBg = null;
	}
}
