/*
 * Presenter whose refresh and start do nothing; it only keeps the FeedBackView it was given and
 * never calls it.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.module.base.BasePresenter;

/**
 * 意见反馈Presenter
 */
public class FeedBackEmptyPresenter implements BasePresenter {

    private final FeedBackView view;

    public FeedBackEmptyPresenter(FeedBackView view){
        this.view = view;
    }
    @Override
    public void refresh(boolean refresh) {
    }

    @Override
    public void start() {

    }
}
