/*
 * Loads a user's articles in pages through RetrofitService, turns each ViewPointInfo into a
 * ViewPointItem with the shared transformer, and pushes results to the view. refresh replaces the
 * list through handleResult, and start appends the next page through appendList. Both advance
 * offset by PAGE_SIZE only when a full page arrives. deleteArticle sends the delete request and
 * reports success to the view. Every stream is composed with view.bindLifecycle.
 */
package com.selviro.brocast.module.mine.article;

import android.text.TextUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.DelteArticleInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class ViewPointListPresenterImpl implements ViewPointListPresenter {
    private final ViewPointListView view;
    /**
     * Only used client-side: a page with fewer items than this is taken as the last one, and only
     * the offset is sent with the request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The item offset of the next page: 0, then 10, then 20.
     */
    private int offset = 0;
    private final String userId;

    public ViewPointListPresenterImpl(ViewPointListView view, String userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public void refresh(final boolean isRefresh) {
        // A refresh always asks for offset 0, but the stored offset is reset only when that
        // refresh returns items.
        RetrofitService.getViewPointList(userId, isRefresh ? 0 : offset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading state is shown only for a non-refresh load, since a refresh
                        // is ended with stopRefresh instead.
                        if (!isRefresh) {
                            view.showLoadingState();
                        }
                    }
                })
                .compose(transformer)
                .subscribe(new CommonObserver<List<ViewPointItem>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed refresh keeps the current list and shows a toast; a failed
                        // first load shows the retry state.
                        if (isRefresh) {
                            view.stopRefresh();
                            com.selviro.brocast.utils.ToastUtils.showToast(R.string.toast_common_refresh_fail);
                        } else {
                            view.showRetryState();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        if (isRefresh) {
                            view.stopRefresh();
                        }
                        // hideLoadingState runs on completion in both modes.
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(List<ViewPointItem> newsItems) {
                        handleResult(isRefresh, newsItems);
                    }
                });
    }

    @Override
    public void start() {
        RetrofitService.getViewPointList(userId, offset)
                .compose(transformer)
                .subscribe(new CommonObserver<List<ViewPointItem>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed next page only puts the adapter into its abnormal state; offset
                        // is unchanged, so a retry asks for the same page.
                        view.finishLoad();
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(List<ViewPointItem> newsItems) {
                        appendList(newsItems);
                    }
                });
    }

    /**
     * Trace with offset 10: a full page of 10 is appended and offset becomes 20; a page of 4 is
     * appended, showMore is called and offset stays 10; an empty page only calls showMore.
     */
    public void appendList(List<ViewPointItem> newsItems) {
        if (!newsItems.isEmpty()  && newsItems.size() != 0) {
            view.appendList(newsItems);
            if (newsItems.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                offset += PAGE_SIZE;
            }
        } else {
            view.showMore();
        }
    }
    /**
     * Trace for a refresh with offset 30 that returns 10 items: offset goes to 0 and then 10, and
     * the list is replaced. An empty refresh keeps the old list and offset and shows a toast,
     * while an empty first load shows the empty view.
     */
    public void handleResult(boolean isRefresh, List<ViewPointItem> newsItems) {
        if (!newsItems.isEmpty() && newsItems.size() != 0) {
            if (isRefresh) {
                // Needed because the request used offset 0 whatever offset held; without it,
                // offset would become 40 in that trace.
                offset = 0;
            }
            view.showList(newsItems);
            if (newsItems.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                offset += PAGE_SIZE;
            }
        } else {
            if (isRefresh) {
                view.stopRefresh();
                com.selviro.brocast.utils.ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            } else {
                view.setupSwipeRefresh();
            }
        }
    }
    @Override
    public void deleteArticle(final String articleId) {
        // The reply is a DelteArticleInfo, so the list transformer is not used; only the lifecycle
        // binding is applied.
        RetrofitService.delArticle(articleId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<DelteArticleInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        f.b("ServerException",e.toString());
                        f.b(e.getDisplayMessage(),new Object[0]);
                        f.b(""+e.getCode(),new Object[0]);
                        view.hideLoadingState();
                        // The server's display message is shown to the user, and the row stays in
                        // the list.
                        ToastUtils.showText(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(DelteArticleInfo response) {
                        // The row to remove is the view's selectedPosition; articleId is not
                        // passed back.
                        view.onDeleteSuccess();
                    }
                });
    }
    /**
     * Reads view only when call runs, not at construction, so it does not matter that field
     * initializers run before the constructor assigns view. toList gathers every mapped item into
     * one list, emitted once the source completes. A non-empty cover_type that is not a number
     * makes Integer.valueOf throw NumberFormatException, which ends the stream with an error.
     */
    private Observable.Transformer<ViewPointInfo, List<ViewPointItem>> transformer = new Observable.Transformer<ViewPointInfo, List<ViewPointItem>>() {
        @Override
        public Observable<List<ViewPointItem>> call(Observable<ViewPointInfo> apiCall) {
            return apiCall.map(new Func1<ViewPointInfo, ViewPointItem>() {
                @Override
                public ViewPointItem call(ViewPointInfo info) {

                    // An empty cover_type counts as no cover, so one such item does not fail the page.
                    int coverType = TextUtils.isEmpty(info.getCover_type()) ? 0 : Integer.valueOf(info.getCover_type());//获取封面类型
                    // For example, cover_type "2" gives item type 3, while "0", "-1" or "" give
                    // type 1.
                    return coverType > 0 ?
                            new ViewPointItem(3, info) :
                            new ViewPointItem(1, info);
                }
            }).toList().compose(view.bindLifecycle());
        }
    };

}
