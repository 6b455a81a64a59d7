/*
 * Loads rule entries page by page from getRuleList and hands them to a PagedView. refresh handles
 * the first load and pull-to-refresh, while start handles load-more. Both share pageOffset, which
 * moves forward by PAGE_SIZE after each full page and returns to 0 before a non-empty refreshed
 * result is counted. Empty pages and short pages end paging through showMore.
 */
package com.selviro.brocast.module.mine.mall.rule;

import rx.Subscriber;
import rx.functions.Action0;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class IntegrationRulePresenter implements BasePresenter {
    /**
     * A page with fewer rows than this marks the last page; the offset moves by this many records.
     */
    private static final int PAGE_SIZE = 10;
    private final PagedView view;
    /**
     * Record offset of the next page; it stays put after a short, empty or failed page.
     */
    private int pageOffset = 0;

    public IntegrationRulePresenter(PagedView view) {
        this.view = view;
    }

    /**
     * Load-more result. Example: with offset 10, a full page of 10 is appended and the offset
     * becomes 20; a page of 4 is appended and showMore stops further requests.
     */
    public void handleItems(List<IntegrationRuleInfo> data) {
        if (data.isEmpty() || data.size() == 0) {
            view.showMore();
            return;
        }

        view.appendList(data);

        if (data.size() < PAGE_SIZE) {
            view.showMore();
        } else {
            pageOffset += PAGE_SIZE;
        }
    }

    /**
     * An empty result keeps the current list and shows a toast on refresh, or shows the empty
     * state on a first load.
     */
    public void handleRefreshedItems(boolean isRefresh, List<IntegrationRuleInfo> data) {
        if (data.isEmpty() || data.size() == 0) {
            if (isRefresh) {
                ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmptyState();
            }
            return;
        }
        // Reset first so that a full refreshed page leaves the offset at 10.
        if (isRefresh) {
            pageOffset = 0;
        }
        view.hideLoadingState();
        view.showList(data);
        if (data.size() < PAGE_SIZE) {
            view.showMore();
        } else {
            pageOffset += PAGE_SIZE;
        }
    }

    @Override
    public void refresh(final boolean isRefresh) {
        // A refresh asks for the first page; a first load uses the stored offset, which starts at
        // 0.
        RetrofitService.getRuleList(isRefresh ? 0 : pageOffset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Pull-to-refresh has its own indicator, which stopRefresh ends, so the
                        // loading state is only for the first load.
                        if (!isRefresh) {
                            IntegrationRulePresenter.this.view.showLoadingState();
                        }
                    }
                })
                .compose(view.bindLifecycle()).subscribe(new Subscriber<List<IntegrationRuleInfo>>() {
            @Override
            public void onNext(List<IntegrationRuleInfo> items) {
                IntegrationRulePresenter.this.handleRefreshedItems(isRefresh, items);
            }

            @Override
            public void onCompleted() {
                if (isRefresh) {
                    IntegrationRulePresenter.this.view.stopRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                f.b(e.toString(), new Object[0]);
                // A refresh failure stops the indicator and shows a toast; a first-load failure
                // shows the retry state.
                if (isRefresh) {
                    IntegrationRulePresenter.this.view.stopRefresh();

                    ToastUtils.showToast(R.string.toast_common_refresh_fail);
                } else {
                    IntegrationRulePresenter.this.view.showRetryState();
                }
            }
        });
    }

    @Override
    public void start() {
        RetrofitService.getRuleList(pageOffset)
                .compose(view.bindLifecycle()).subscribe(new Subscriber<List<IntegrationRuleInfo>>() {

            @Override
            public void onError(Throwable e) {
                f.b(e.toString(), new Object[0]);
                // The offset is unchanged, so a later load-more asks for the same page again.
                IntegrationRulePresenter.this.view.finishLoad();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<IntegrationRuleInfo> items) {
                IntegrationRulePresenter.this.handleItems(items);
            }
        });
    }

}
