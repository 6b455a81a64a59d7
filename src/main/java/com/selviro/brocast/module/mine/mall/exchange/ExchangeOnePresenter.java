/*
 * Fetches a single exchange record for the id fixed at construction and passes it to an
 * IntegrationExchangeDetailView. The loading state goes on when the request is subscribed and goes
 * off on completion or error, with errors also shown as a toast. Only refresh issues the request
 * and start does nothing, so the view has to call refresh to load anything.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

public class ExchangeOnePresenter implements BasePresenter {

    private final IntegrationExchangeDetailView view;

    /**
     * Fixed for the presenter's lifetime, so every refresh call asks for the same record again.
     */
    private final String exchangeId;

    public ExchangeOnePresenter(IntegrationExchangeDetailView view, String exchangeId) {
        this.view = view;
        this.exchangeId = exchangeId;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(boolean refreshing) {
        // The refreshing argument is ignored, so a pull-to-refresh and a first load send the same
        // request.
        RetrofitService.getMyExchangOne(exchangeId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs when the subscription starts, so the loading state is already
                        // on before any callback can hide it.
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<IntegrationExchangeOneInfo>() {
                    @Override
                    public void onNext(IntegrationExchangeOneInfo exchangeInfo) {
                        // onNext leaves the loading state on, and the onCompleted that follows
                        // turns it off.
                        view.showExchangeDetail(exchangeInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        f.b(e.toString(), new Object[0]);
                        f.b(e.getDisplayMessage(), new Object[0]);
                        f.b("" + e.getCode(), new Object[0]);
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }
                });
    }
}
