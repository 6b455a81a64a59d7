/*
 * Loads the goods list in pages of PAGE_SIZE, and the rules text, for an IntegrationView. refresh
 * asks for offset 0 on a pull-to-refresh and for the current offset otherwise, and passes the
 * result to handleGoodsResult to replace the list. start asks for the current offset on load-more
 * and passes the result to appendGoods. The shared page field holds the next offset: both handlers
 * add PAGE_SIZE after a full page and report no more data after a short or empty one.
 */
package com.selviro.brocast.module.mine.mall.main;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

import java.util.List;
import java.util.Map;

public class IntegrationPresenter implements DataView {

    /**
     * page goes up by this amount, so page counts items, not pages.
     */
    private static final int PAGE_SIZE = 10;

    private final IntegrationView view;
    /**
     * Starts at 0, is reset to 0 by a non-empty refreshed result, and grows by PAGE_SIZE per full
     * page; for example, two full pages of 10 leave it at 20.
     */
    private int page = 0;

    public IntegrationPresenter(IntegrationView view) {
        this.view = view;
    }

    @Override
    public void showData(int what, Map<String, Object> data) {
        // what and data are ignored, so every call requests the rules.
        RetrofitService.getMoneyRules()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<MoneyRulesInfo>() {
                    @Override
                    public void onNext(MoneyRulesInfo moneyRulesInfo) {
                        view.showMoneyRules(moneyRulesInfo);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToast(e.getDisplayMessage());
                        view.hideLoadingState();
                    }
                });
    }

    @Override
    public void refresh(final boolean refresh) {
        // A pull-to-refresh asks for offset 0, but page is reset only when the result is
        // non-empty, so an empty refresh leaves the old offset in place.
        RetrofitService.getGoodsList(refresh ? 0 : page)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // On a refresh, the view's refresh indicator is stopped in onCompleted or
                        // onError instead of using the loading state.
                        if (!refresh) {
                            view.showLoadingState();
                        }
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<IntegrationInfo>>() {
                    @Override
                    public void onNext(List<IntegrationInfo> result) {
                        handleGoodsResult(refresh, result);
                    }

                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed refresh keeps the current list and shows a toast; a failed
                        // first load switches the view to its retry state.
                        if (refresh) {
                            view.stopRefresh();
                            ToastUtils.showToast(R.string.toast_common_refresh_fail);
                        } else {
                            view.showRetryState();
                        }
                    }
                });
    }

    @Override
    public void start() {
        // No loading state is shown for load-more, and a failure calls finishLoad, so the current
        // list stays visible.
        RetrofitService.getGoodsList(page)
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<IntegrationInfo>>() {
                    @Override
                    public void onNext(List<IntegrationInfo> result) {
                        appendGoods(result);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        f.b(e.toString(), new Object[0]);
                        view.finishLoad();
                    }
                });
    }

    public void appendGoods(List<IntegrationInfo> result) {
        // An empty page ends paging: showMore is signalled and page stays the same. A null list
        // throws here.
        if (result.isEmpty() || result.size() == 0) {
            view.showMore();
            return;
        }
        view.appendList(result); // 这是显示更多数据的方法
        // A short page, such as 7 items against PAGE_SIZE 10, counts as the last page and page
        // does not move; a full page of 10 takes page from 10 to 20.
        if (result.size() < PAGE_SIZE) {
            view.showMore();
        } else {
            page += PAGE_SIZE;
        }
    }

    public void handleGoodsResult(boolean refresh, List<IntegrationInfo> result) {
        // An empty first load shows the empty state, while an empty refresh only shows a toast and
        // keeps the current list.
        if (result.isEmpty() || result.size() == 0) {
            if (refresh) {
                ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmptyState();
            }
            return;
        }
        // The loading state is hidden only for a non-empty result; the empty branch above leaves
        // it for showEmptyState to replace.
        view.hideLoadingState();
        if (refresh) {
            // Reset before adding, so a full refreshed page always leaves page at 10, whatever the
            // offset was before.
            page = 0;
        }
        view.showList(result); // 这是刷新数据的方法
        if (result.size() < PAGE_SIZE) {
            view.showMore();
        } else {
            page += PAGE_SIZE;
        }
    }
}
