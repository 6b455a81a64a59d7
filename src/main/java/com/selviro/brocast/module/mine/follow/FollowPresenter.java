package com.selviro.brocast.module.mine.follow;

import c.a.b.a_2;
import c.d.b_2;
import c.h_2;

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
        h_2<FollowInfo> followObservable = RetrofitService.getFCount();
        // The result is observed through a_2.a(), and the loading state is shown when the request
        // is subscribed.
        followObservable.a(a_2.a())
                .b(new b_2() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .b(new CommonObserver<FollowInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The loading state is hidden on error as well as on completion, and the
                        // error's display message is shown as a toast.
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(FollowInfo info) {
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
