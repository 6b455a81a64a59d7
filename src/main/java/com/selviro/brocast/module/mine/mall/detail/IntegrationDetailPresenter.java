/*
 * Fetches the detail of one goods item, chosen by the id fixed at construction, and passes it to
 * the view. Only refresh does work: it requests the detail and delivers results on the Android
 * main thread. It shows the loading state when the subscription starts and binds the request to
 * the view's lifecycle. It then displays the detail and hides loading on completion, or hides
 * loading and toasts the error message.
 */
package com.selviro.brocast.module.mine.mall.detail;

import rx.android.schedulers.AndroidSchedulers;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class IntegrationDetailPresenter implements DataView {

    private final IntegrationDetailView view;
    private final String goodsId;

    public IntegrationDetailPresenter(IntegrationDetailView view,String goodsId){
        this.view = view;
        this.goodsId = goodsId;
    }
    @Override
    public void start() {
    }

    @Override
    public void refresh(boolean isRefresh) {
        // The isRefresh flag does not change the request, so every call subscribes anew.
        RetrofitService.getGoodsDetail(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.<IntegrationDetailInfo>bindLifecycle())
                .subscribe(new CommonObserver<IntegrationDetailInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        // In Rx an error ends the stream without onCompleted, so loading must also
                        // be hidden here.
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(IntegrationDetailInfo response) {
                        view.showDetail(response);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }
                });
    }

    @Override
    public void showData(int action, Map<String, Object> paramMap) {

    }
}
