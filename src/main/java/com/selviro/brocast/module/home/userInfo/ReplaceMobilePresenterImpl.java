/*
 * Drives a phone-number change flow for a ReplaceMobilePhoneView: asking for a verification code,
 * checking a code, and submitting the new number with its code. Each of the three request methods
 * takes an observable from RetrofitService, shows the view's loading state when it is subscribed,
 * ties it to the view's lifecycle through bindLifecycle, and hands each result to one view
 * callback. Loading is hidden on completion or on error. replaceMobile and verifyCode also toast
 * the error's display message; sendCode does not.
 */
package com.selviro.brocast.module.home.userInfo;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

public class ReplaceMobilePresenterImpl implements ReplaceMobilePhonePresenter {


    private final ReplaceMobilePhoneView view;
    /**
     * Set once in the constructor; the request methods below take the number and code as their own
     * parameters instead of reading these fields.
     */
    private final String phone;
    private final String code;


    public ReplaceMobilePresenterImpl(ReplaceMobilePhoneView view, String phone, String code) {
        this.view = view;
        this.phone = phone;
        this.code = code;
    }


    /**
     * Empty: starting the presenter sends no request, so nothing happens until one of the request
     * methods is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void refresh(boolean update) {

    }

    /**
     * 修改手机
     */
    @Override
    public void replaceMobile(String mobile, String authCode) {

        // Nothing is sent until subscribe at the end; doOnSubscribe then shows loading before the
        // request runs.
        RetrofitService.getModifyMobile(mobile, authCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();

                    }

                    // RxJava calls either onCompleted or onError, never both, so loading must be
                    // hidden here as well.
                    @Override
                    protected void onError(ApiException ex) {
                        f.b("ServerException", ex.toString());
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                    }

                    // Under the same contract, a successful call reaches onNext first and
                    // onCompleted after, so the view gets the result while loading is still shown.
                    @Override
                    public void onNext(CommonInfo replaceMobileInfo) {
                        view.onMobileReplaced(replaceMobileInfo);
                    }
                });

    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    @Override
    public void sendCode(String mobile) {

        RetrofitService.getVerificationCode(mobile)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted2", "onCompleted");
                        view.hideLoadingState();

                    }

                    // Unlike the other two methods, a failed code request only hides loading; the
                    // user sees no message.
                    @Override
                    protected void onError(ApiException ex) {
                        f.b("ServerException", ex.toString());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(CommonInfo sendCodeInfo) {
                        f.b("onCompleted3", "onCompleted");
                        view.onCodeSent(sendCodeInfo);
                    }
                });
    }

    @Override
    public void verifyCode(String mobile, String code) {

        // Checks the code against the given number; the outcome goes to onCodeChecked, and
        // failures go to a toast.
        RetrofitService.getCheckMobileCode(mobile, code)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {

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
                    public void onNext(CommonInfo commonInfo) {
                        view.onCodeChecked(commonInfo);
                    }
                });
    }
}
