/*
 * Loads the home tab list for the token it was built with and reports back to HomeView. refresh
 * requests the nav list and passes the stream through view.bindLifecycle(). On success it hands
 * the list to showHomeInfos and hides the loading state on completion. On error it hides the
 * loading state and calls setupSwipeRefresh, which in HomeActivity builds three default tabs, so
 * the screen gets tabs whether or not the request succeeds.
 */
package com.selviro.brocast.module.home;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BasePresenter;

import java.util.List;

import rx.functions.Action0;

public class HomePresenter implements BasePresenter {
    private HomeView view;
    private String token;

    public HomePresenter(HomeView view, String token) {
        this.view = view;
        this.token = token;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(boolean refreshUI) {
        RetrofitService.getNavList(token)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<HomeInfo>>() {
                    @Override
                    public void onNext(List<HomeInfo> homeInfos) {
                        showHomeInfos(homeInfos);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }

                    // The error path runs instead of onCompleted, so the loading state has to be
                    // hidden here as well.
                    @Override
                    public void onError(ApiException e) {
                        com.e.a.f.b("onError" + e.toString(), new Object[0]);
                        view.hideLoadingState();
                        view.setupSwipeRefresh();
                    }

                    // Helper inside the anonymous observer that onNext uses to forward the list to
                    // the view.
                    public void showHomeInfos(List<HomeInfo> homeInfos) {
                        view.showHomeInfos(homeInfos);
                    }

                });

    }
}
