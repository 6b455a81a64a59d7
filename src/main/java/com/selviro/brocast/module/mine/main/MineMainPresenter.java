/*
 * Sends the logout and user-info requests for the mine screen and reports their results to a
 * LoginView. Both requests follow one shape. The view's loading state is shown when the Observable
 * is subscribed, and the stream is composed with the transformer from view.bindLifecycle(). A
 * CommonObserver then casts each emitted item and hands it to the view. Loading is hidden on
 * whichever terminal event arrives, onError or onCompleted.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class MineMainPresenter implements DataView {

    /**
     * Given once at construction and used from the callbacks, which run after showData or refresh
     * has returned.
     */
    private LoginView view;

    public MineMainPresenter(LoginView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void showData(int id, Map<String, Object> data) {
        switch (id) {
            case 1:
                RetrofitService.getLogout(
                        data).doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object o) {
                                // The cast assumes getLogout emits CommonInfo. The result's
                                // contents are never read; its arrival alone clears the login.
                                onLogoutSuccess((CommonInfo) o);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                com.e.a.f.b(e.toString(), new Object[0]);
                                com.e.a.f.b(e.getDisplayMessage(), new Object[0]);
                                com.e.a.f.b("" + e.getCode(), new Object[0]);
                                // Under the observer contract onError and onCompleted exclude each
                                // other, so hideLoadingState runs once per request on either path.
                                // On failure the user also sees the display message as a toast.
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                com.e.a.f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }

                            public void onLogoutSuccess(CommonInfo result) {
                                view.clearLogin();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh(boolean update) {
        RetrofitService.getUserInfo().doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showLoadingState();
            }
        }).compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to LoginInfo and passed to showLogin.
                        onUserInfoLoaded((LoginInfo) o);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        com.e.a.f.b("ServerException", e.toString());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        com.e.a.f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }

                    public void onUserInfoLoaded(LoginInfo result) {
                        view.showLogin(result);
                    }
                });
    }
}
