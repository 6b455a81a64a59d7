/*
 * Acts for a MineView on one user id fixed at construction. showData picks a request by id. Case 0
 * fetches the user's data and hands it to showUserData. Case 1 sends a follow status for that user
 * and hands the returned CommonInfo to showCommonResult. start and refresh do nothing, and the
 * follow status persists in a field between calls.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;

import rx.functions.Action0;

import java.util.Map;

public class MinePresenter implements DataView {

    private final MineView view;
    private final String userId;
    /**
     * Holds the last parsed isfollow value. It starts at 0 and is sent again unchanged when a
     * later case 1 call has an empty map or an unparsable value.
     */
    private int followStatus;


    public MinePresenter(MineView view, String userId) {
        this.view = view;
        this.userId = userId;
    }


    @Override
    public void start() {
    }

    @Override
    public void refresh(boolean more) {
    }

    @Override
    public void showData(int id, Map<String, Object> condition) {

        // 0 loads the user's data, 1 sends the follow status taken from "isfollow"
        switch (id) {
            case 0:
                RetrofitService.getUserData(userId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).compose(view.bindLifecycle()).subscribe(new CommonObserver<UserDataInfo>() {
                    @Override
                    public void onNext(UserDataInfo info) {
                        view.showUserData(info);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        com.e.a.f.b("ServerException", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                        com.e.a.f.b("onCompleted", "onCompleted");
                    }
                });
                break;
            case 1:
                // condition is read only in case 1. A non-empty map is expected to hold
                // "isfollow", and its toString is parsed as an int, so both the String "1" and the
                // Integer 1 give 1.
                if (!condition.isEmpty()) {
                    try {
                        followStatus = Integer.parseInt(condition.get("isfollow").toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Unlike case 0, this request shows the loading state on subscribe and hides it on
                // both error and completion.
                RetrofitService.getFollowStatus(userId, followStatus).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                }).compose(view.bindLifecycle()).subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    public void onNext(CommonInfo info) {
                        view.showCommonResult(info);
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
                });

                break;
        }
    }

}
