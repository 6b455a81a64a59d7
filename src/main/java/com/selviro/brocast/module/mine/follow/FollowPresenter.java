/*
 * Fetches the follower and following counts and passes them to FollowView.showFollowCount. It
 * shows the loading state while the request runs and hides it on completion or error. Errors also
 * show the exception's display message as a toast. The refresh flag is ignored, and start does
 * nothing.
 */
package com.selviro.brocast.module.mine.follow;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Observable;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.utils.ToastUtils;

/**
 * 关注粉丝presenter
 */
public class FollowPresenter implements BasePresenter {

    private final FollowView view;

    public FollowPresenter(FollowView view) {
        this.view = view;
    }

    @Override
    public void refresh(boolean refresh) {
        Observable<FollowInfo> followObservable = RetrofitService.getFCount();
        // The result is observed on the main thread, and the loading state is shown when the
        // request is subscribed.
        followObservable.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .subscribe(new CommonObserver<FollowInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Both terminal paths hide the loading state that doOnSubscribe showed.
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(FollowInfo info) {
                        // The FollowInfo is passed on unchanged. FollowActivity, for one, ignores
                        // a null value.
                        handleInfo(info);
                    }

                    private void handleInfo(FollowInfo info) {
                        view.showFollowCount(info);
                    }
                });
    }

    @Override
    public void start() {

    }
}
