/*
 * Loads the user's collected items page by page through RetrofitService, turns each response
 * record into a typed CollectItem, and pushes the results into a CollectView. pageIndex is shared
 * paging state, an offset that steps by PAGE_SIZE. start appends the page at that offset, and
 * refresh either reloads from offset 0 (pull to refresh) or loads the current offset while the
 * loading state shows. Both paths advance the offset after a full page and call showMore after a
 * short or empty one. cancelMark deletes one mark and hands the server's reply to onDeleted.
 */
package com.selviro.brocast.module.mine.collect;

import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.CollectItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.CountdownUtils;
import com.selviro.brocast.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectListPresenter implements CollectListContract<CollectItem> {
    final private CollectView view;
    final private String collectType;
    public Map<String, Object> params = new HashMap<>();
    /**
     * An item offset, not a page number: it goes 0, 10, 20 as full pages arrive.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 10;
    /**
     * map converts each emitted record, and toList gathers them into one list that is emitted only
     * when the request completes. Type rules: data_type "2" gives type 2; otherwise a cover_type
     * such as "1" gives type 3, and an empty or "0" cover_type gives type 1. data_type must be
     * non-null, and a non-numeric cover_type throws inside map, which arrives as an error.
     */
    private Observable.Transformer<MineCollectsInfo, List<CollectItem>> collectsMapper = new Observable.Transformer<MineCollectsInfo, List<CollectItem>>() {
        @Override
        public Observable<List<CollectItem>> call(Observable<MineCollectsInfo> observable) {
            return observable.map(new Func1<MineCollectsInfo, CollectItem>() {
                @Override
                public CollectItem call(MineCollectsInfo mineCollectsInfo) {
                    return toCollectItem(mineCollectsInfo);
                }

                public CollectItem toCollectItem(MineCollectsInfo mineCollectsInfo) {

                    if (mineCollectsInfo.getData_type().equals("2")) {
                        return new CollectItem(2, mineCollectsInfo);
                    }
                    return !TextUtils.isEmpty(mineCollectsInfo.getCover_type()) && Integer.valueOf(mineCollectsInfo.getCover_type()) > 0
                            ? new CollectItem(3, mineCollectsInfo)
                            : new CollectItem(1, mineCollectsInfo);
                }
            }).toList().compose(view.<List<CollectItem>>bindLifecycle());
        }
    };


    public CollectListPresenter(CollectView view, String collectType) {
        this.view = view;
        this.collectType = collectType;
    }

    @Override
    public void showItems(List<CollectItem> items) {

    }

    @Override
    public void refresh(final boolean refresh) {
        // Pull to refresh requests offset 0, but pageIndex itself is reset only in showListResult
        // when the result is non-empty.
        RetrofitService.getCollectsList(refresh ? 0 : pageIndex, collectType)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The full-screen loading state appears only for the non-pull load; a pull
                        // refresh already shows its own indicator.
                        if (!refresh) {
                            view.showLoadingState();
                        }
                    }
                }).compose(collectsMapper).subscribe(new CommonObserver<List<CollectItem>>() {
            @Override
            protected void onError(ApiException e) {
                // A failed pull refresh stops the indicator and toasts, keeping the current list;
                // a failed initial load switches to the retry state.
                if (refresh) {
                    view.stopRefresh();
                    ToastUtils.showToast(R.string.toast_common_refresh_fail);
                } else {
                    view.showRetryState();
                }
            }

            @Override
            public void onCompleted() {
                if (refresh) {
                    view.stopRefresh();
                }
            }

            @Override
            public void onNext(List<CollectItem> result) {
                showListResult(refresh, result);
            }
        });
    }

    @Override
    public void start() {
        // No loading state here; this path appends to the existing list. Errors only end the
        // view's load-more state.
        RetrofitService.getCollectsList(pageIndex, collectType).compose(collectsMapper).subscribe(new CommonObserver<List<CollectItem>>() {
            @Override
            protected void onError(ApiException e) {
                view.finishLoad();

            }

            @Override
            public void onCompleted() {
                com.e.a.f.b("onCompleted", "onCompleted");

            }

            @Override
            public void onNext(List<CollectItem> result) {
                appendItems(result);
            }
        });
    }

    public void appendItems(List<CollectItem> items) {
        if (!items.isEmpty() && items.size() != 0) {
            view.appendList(items);

            // Example: 7 items call showMore and leave the offset unchanged; 10 items move it from
            // 0 to 10 for the next call.
            if (items.size() < PAGE_SIZE) {
                view.showMore();

            } else {
                pageIndex += PAGE_SIZE;
            }
        } else {
            view.showMore();
        }

    }

    /**
     * On refresh the offset is reset before it is advanced, so a full refreshed page leaves
     * pageIndex at 10. An empty result during refresh only toasts and keeps the old list; on the
     * initial load it shows the empty state.
     */
    public void showListResult(boolean refresh, List<CollectItem> items) {
        if (!items.isEmpty() && items.size() != 0) {
            if (refresh) {
                pageIndex = 0;
            }
            view.hideLoadingState();
            view.showList(items);

            if (items.size() < PAGE_SIZE) {
                view.showMore();

            } else {
                pageIndex += PAGE_SIZE;
            }
        } else if (refresh) {
            ToastUtils.showToast(R.string.toast_common_refresh_no_data);
        } else {
            view.showEmptyState();
        }
    }


    @Override
    public void showItem(CollectItem item) {
        // Shows the loading state on subscription, then the empty state on each emission and again
        // on completion. Errors are ignored and leave the loading state showing.
        CountdownUtils.countdown(1)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onNext(Integer number) {
                        view.showEmptyState();
                    }

                    @Override
                    public void onCompleted() {
                        view.showEmptyState();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void updateItem(CollectItem item) {

    }

    @Override
    public void cancelMark(String markId) {
        // Loading shows on subscribe and is hidden on both completion and error, so it never stays
        // up. The server's result goes unchanged to onDeleted, and errors toast their display
        // message.
        RetrofitService.getCancelMark(markId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.<CommonInfo>bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {

                    @Override
                    protected void onError(ApiException e) {
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();

                    }

                    @Override
                    public void onNext(CommonInfo result) {
                        view.onDeleted(result);
                    }
                });

    }
}
