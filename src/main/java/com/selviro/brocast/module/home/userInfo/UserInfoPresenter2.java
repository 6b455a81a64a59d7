/*
 * Loads and saves the current user's profile data for a UserInfoView: extra profile fields, a city
 * list, an uploaded avatar image and the submitted profile. Every request method shares one
 * pipeline: take an observable from RetrofitService, show loading when it is subscribed, tie it to
 * the view's lifecycle with bindLifecycle, then pass the single result type to a matching show
 * method on the view. On completion or error, loading is hidden, and errors also show the
 * exception's display message as a toast. The view is the only state held, and each call
 * subscribes to its own request.
 */
package com.selviro.brocast.module.home.userInfo;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.Map;

public class UserInfoPresenter2 implements UserInfoPresenter {

    /**
     * Receives every loading change and every result; set once in the constructor.
     */
    private final UserInfoView view;


    public UserInfoPresenter2(UserInfoView view) {
        this.view = view;

    }


    /**
     * Sends the same request as loadExtendFields with the same handling, so calling both issues
     * two requests and makes two showExtendFields calls.
     */
    @Override
    public void start() {
        // The Action0 action runs when the request is subscribed, so loading appears before any
        // network work starts.
        RetrofitService.getUserExtendFieldsInfo()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<UserExtendFieldsInfo>() {

                    // Runs after onNext on success; on failure onError runs instead, so both hide
                    // loading.
                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        f.b("ServerException", ex.toString());
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UserExtendFieldsInfo mUserExtendFieldsInfo) {
                        view.showExtendFields(mUserExtendFieldsInfo);
                    }
                });
    }

    /**
     * Reloads the extra profile fields on demand; each call is a new request.
     */
    @Override
    public void loadExtendFields() {
        RetrofitService.getUserExtendFieldsInfo()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<UserExtendFieldsInfo>() {

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        f.b("ServerException", ex.toString());
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UserExtendFieldsInfo mUserExtendFieldsInfo) {
                        view.showExtendFields(mUserExtendFieldsInfo);
                    }
                });
    }

    /**
     * Empty: the update flag is ignored and nothing is reloaded.
     */
    @Override
    public void refresh(boolean update) {

    }

    /**
     * type and imageStr go to getUploadImage unchanged; this method does no checking or encoding
     * of its own.
     */
    @Override
    public void uploadAvatar(String type, String imageStr) {

        RetrofitService.getUploadImage(type, imageStr)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<UploadImage>() {

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // This handler passes the exception, its display message and its code to
                        // f.b before hiding loading; adding "" turns the code into a String.
                        f.b(ex.toString());
                        f.b(ex.getDisplayMessage());
                        f.b(ex.getCode() + "");
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UploadImage mUploadImage) {
                        view.showUploadedImage(mUploadImage);
                    }
                });

    }

    /**
     * The city list arrives as one CityListInfo and goes to showCityList whole.
     */
    @Override
    public void loadCityList() {
        RetrofitService.getCityList()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CityListInfo>() {

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        f.b("ServerException", ex.toString());
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CityListInfo mCityListInfo) {
                        view.showCityList(mCityListInfo);
                    }
                });
    }

    /**
     * The param map is passed to getPerfect as given; its keys and values are the caller's to
     * build, and nothing here checks them or an empty map.
     */
    @Override
    public void submitUserInfo(Map<String, Object> param) {
        RetrofitService.getPerfect(param)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<PerfectInfo>() {

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        f.b("ServerException", ex.toString());
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PerfectInfo mPerfectInfo) {
                        // showPerfectResult gets the server's reply; errors never reach it.
                        view.showPerfectResult(mPerfectInfo);
                    }
                });
    }
}
