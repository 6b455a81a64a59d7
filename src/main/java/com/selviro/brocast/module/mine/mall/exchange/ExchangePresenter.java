/*
 * Sends one of two requests, picked by an integer code. Code 0 submits an exchange with the
 * caller's map as request data and shows the result, and code 1 loads the city list. Both paths
 * turn the view's loading state on when the request is subscribed and off on completion or error,
 * and an error's display message is also shown as a toast. refresh and start are empty, so
 * showData is the only way to trigger a request from this class.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.Map;

public class ExchangePresenter implements DataView {

    private final IntegrationExchangeView view;

    public ExchangePresenter(IntegrationExchangeView view) {
        this.view = view;
    }

    @Override
    public void showData(int what, Map<String, Object> data) {
        // Any code other than 0 or 1 matches no case, so no request is made and the view is not
        // touched.
        switch (what) {
            case 0:
                // The map is handed to getExchange unchanged, and this class does not check its
                // keys.
                RetrofitService.getExchange(data)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<IntegrationExchangeInfo>() {
                            @Override
                            public void onNext(IntegrationExchangeInfo exchangeInfo) {
                                // The exchange result goes to the view as is; the view decides
                                // what success or failure in it means.
                                view.showExchangeResult(exchangeInfo);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                f.b(e.toString(), new Object[0]);
                                f.b(e.getDisplayMessage(), new Object[0]);
                                f.b("" + e.getCode(), new Object[0]);
                                // The loading state has to be hidden here as well as in
                                // onCompleted, because after an error onCompleted is not called.
                                view.hideLoadingState();
                                ToastUtils.showToast(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case 1:
                // This path ignores the data map, since getCityList takes no arguments, so
                // showData(1, null) works.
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
                            public void onNext(CityListInfo cityListInfo) {
                                view.showCityList(cityListInfo);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                f.b("ServerException", e.toString());
                                // Only the display message reaches the user, the same as in case
                                // 0, so both requests report failure the same way.
                                view.hideLoadingState();
                                ToastUtils.showToast(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
        }
    }

    /**
     * Empty, so a pull-to-refresh on a view driven by this presenter sends no request.
     */
    @Override
    public void refresh(boolean refreshing) {

    }

    @Override
    public void start() {

    }
}
