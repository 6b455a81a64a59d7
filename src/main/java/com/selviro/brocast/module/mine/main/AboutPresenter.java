/*
 * Loads the about content for an AboutView. refresh requests it through RetrofitService, shows the
 * loading state once the stream is subscribed and passes the received AboutInfo to showAbout.
 * start does nothing.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BasePresenter;

import rx.functions.Action0;

public class AboutPresenter implements BasePresenter {

    private final AboutView view;

    public AboutPresenter(AboutView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void refresh(boolean more) {
        // Loading appears from doOnSubscribe, so it shows only once subscribe is called. The
        // stream passes through the view's bindLifecycle transformer before the observer gets it.
        RetrofitService.getAbout().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoadingState();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver<AboutInfo>() {
            @Override
            public void onNext(AboutInfo info) {
                view.showAbout(info);
            }

            @Override
            protected void onError(ApiException e) {
                // The error and completion callbacks both hide the loading state, so it does not
                // stay visible whichever way the request ends.
                view.hideLoadingState();
            }

            @Override
            public void onCompleted() {
                view.hideLoadingState();
            }
        });
    }

}
