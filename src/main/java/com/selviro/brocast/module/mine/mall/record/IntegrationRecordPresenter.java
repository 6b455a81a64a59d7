/*
 * Loads exchange records page by page from getMyExchangeList and pushes them to a PagedView.
 * refresh serves the first load and pull-to-refresh, requesting offset 0 when refreshing. start
 * serves load-more from pageOffset. pageOffset is the state both paths share: a full page advances
 * it by PAGE_SIZE, and a non-empty refreshed result resets it first. Both requests pass through
 * the view's bindLifecycle transformer before subscribing.
 */
package com.selviro.brocast.module.mine.mall.record;

import rx.Subscriber;
import rx.functions.Action0;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class IntegrationRecordPresenter implements BasePresenter {
    /**
     * Offsets are counted in records and advance by this amount per full page; a page with fewer
     * rows is taken as the end of the list.
     */
    private static final int PAGE_SIZE = 10;
    private final PagedView loadPage;
    private String cacheKey;
    /**
     * Offset of the next page to request; after two full pages it is 20.
     */
    private int pageOffset = 0;

    public IntegrationRecordPresenter(PagedView loadPage) {
        this.loadPage = loadPage;
    }

    /**
     * Handles a load-more page. Example: 10 rows are appended and the offset moves from 10 to 20;
     * 7 rows are appended and showMore ends paging with the offset unchanged; 0 rows only call
     * showMore.
     */
    public void handleItems(List<IntegrationRecordInfo> data) {
        if (data.isEmpty() || data.size() == 0) {
            loadPage.showMore();
            return;
        }

        loadPage.appendList(data);

        if (data.size() < PAGE_SIZE) {
            loadPage.showMore();
        } else {
            pageOffset += PAGE_SIZE;
        }
    }

    /**
     * An empty refresh keeps the current rows and shows a toast, while an empty first load shows
     * the empty state; in both cases the offset is left alone.
     */
    public void handleRefreshedItems(boolean isRefresh, List<IntegrationRecordInfo> data) {
        if (data.isEmpty() || data.size() == 0) {
            if (isRefresh) {
                ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            } else {
                loadPage.showEmptyState();
            }

            return;
        }


        // Resetting before the increment below leaves a full refreshed page at offset 10, so the
        // next load-more asks for the second page.
        if (isRefresh) {
            pageOffset = 0;
        }

        loadPage.hideLoadingState();
        loadPage.showList(data);


        if (data.size() < PAGE_SIZE) {
            loadPage.showMore();
        } else {
            pageOffset += PAGE_SIZE;
        }
    }

    @Override
    public void refresh(final boolean isRefresh) {
        int offset = pageOffset;
        if (isRefresh) {
            offset = 0;
        }

        RetrofitService.getMyExchangeList(offset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a non-refresh load shows the loading state; pull-to-refresh instead
                        // ends with stopRefresh.
                        if (!isRefresh) {
                            IntegrationRecordPresenter.this.loadPage.showLoadingState();
                        }
                    }
                })
                .compose(loadPage.bindLifecycle()).subscribe(new Subscriber<List<IntegrationRecordInfo>>() {
            @Override
            public void onNext(List<IntegrationRecordInfo> items) {
                IntegrationRecordPresenter.this.handleRefreshedItems(isRefresh, items);
            }

            @Override
            public void onCompleted() {
                if (isRefresh) {
                    IntegrationRecordPresenter.this.loadPage.stopRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                f.b(e.toString(), new Object[0]);

                // A failed refresh keeps the list and shows a toast, while a failed first load
                // switches to the retry state.
                if (isRefresh) {
                    IntegrationRecordPresenter.this.loadPage.stopRefresh();

                    ToastUtils.showToast(R.string.toast_common_refresh_fail);
                } else {
                    IntegrationRecordPresenter.this.loadPage.showRetryState();
                }
            }
        });
    }

    @Override
    public void start() {
        // Load-more request from the current offset; it shows no loading state and leaves
        // completion handling to onNext.
        RetrofitService.getMyExchangeList(pageOffset)
                .compose(loadPage.bindLifecycle()).subscribe(new Subscriber<List<IntegrationRecordInfo>>() {

            @Override
            public void onError(Throwable e) {
                f.b(e.toString(), new Object[0]);
                // The offset is not advanced on failure, so the next request retries the same
                // page.
                IntegrationRecordPresenter.this.loadPage.finishLoad();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<IntegrationRecordInfo> items) {
                IntegrationRecordPresenter.this.handleItems(items);
            }
        });
    }

}
