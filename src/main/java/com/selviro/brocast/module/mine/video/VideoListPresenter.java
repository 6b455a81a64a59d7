/*
 * Loads a user's lesson videos page by page for the list view and deletes lessons. refresh loads
 * the first page or the page at pageOffset, and start loads the next page for endless scrolling.
 * Both pass the response through listTransformer, which wraps each entry as a list item and
 * collects them into one list. pageOffset is shared state that advances by PAGE_SIZE only after a
 * full page, so a shorter page marks the end.
 */
package com.selviro.brocast.module.mine.video;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.DeleteLessonInfo;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.article.ViewPointListView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class VideoListPresenter implements ViewPointListPresenter{

    /**
     * A page with fewer items than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private final ViewPointListView view;
    private final String userId;
    /**
     * Offset of the next page to request, starting at 0.
     */
    private int pageOffset = 0;

    public VideoListPresenter(ViewPointListView view, String userId) {
        this.view = view;
        this.userId = userId;
    }
    @Override
    public void refresh(final boolean isRefresh) {
        // A refresh always asks for offset 0, and otherwise the current pageOffset is used, which
        // is 0 on a fresh presenter.
        RetrofitService.getVideoList(userId, isRefresh ? 0 : pageOffset).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Only a non-refresh load shows the loading state, and a refresh ends with
                // stopRefresh instead.
                if (!isRefresh) {
                    view.showLoadingState();
                }
            }
        }).compose(listTransformer).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object object) {
                onListResult((List<ViewPointItem>) object);
            }

            @Override
            protected void onError(ApiException e) {
                // A failed refresh keeps the current list and shows a toast, while a failed first
                // load shows the retry state.
                if (isRefresh) {
                    view.stopRefresh();
                    ToastUtils.showToastRes(R.string.toast_common_refresh_fail);
                } else {
                    view.showRetryState();
                }
            }

            @Override
            public void onCompleted() {
                f.b("onCompleted","onCompleted");
                if (isRefresh) {
                    view.stopRefresh();
                }
                view.hideLoadingState();
            }

            public void onListResult(List<ViewPointItem> list) {
                handleListResult(isRefresh, list);
            }

        });
    }

    @Override
    public void start() {
        // Requests the page at pageOffset without resetting it and shows no loading state first.
        RetrofitService.getVideoList(userId,pageOffset).compose(listTransformer).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object object) {
                onLoadMore((List<ViewPointItem>) object);
            }

            @Override
            protected void onError(ApiException e) {
                // finishLoad puts the adapter's footer into its failed-load state.
                view.finishLoad();
            }

            @Override
            public void onCompleted() {
                f.b("onCompleted","onCompleted");
                view.hideLoadingState();
            }

            public void onLoadMore(List<ViewPointItem> list) {
                loadMoreSuccess(list);
            }
        });
    }

    public void loadMoreSuccess(List<ViewPointItem> list) {
        // With PAGE_SIZE 10 and offset 20, a page of 10 is appended and the offset becomes 30, and
        // a page of 4 is appended and ends paging with the offset left at 20. An empty page only
        // ends paging.
        if (list.isEmpty() || list.size() == 0) {
            view.showMore();
        } else {
            view.appendList(list);
            if (list.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                pageOffset += PAGE_SIZE;
            }
        }
    }

    public void handleListResult(boolean isRefresh,List<ViewPointItem> list) {
        // An empty result during refresh shows a no-data toast, and during the first load shows
        // the empty background.
        if (list.isEmpty() || list.size() == 0) {
            if (isRefresh) {
                ToastUtils.showToastRes(R.string.toast_common_refresh_no_data);
            } else {
                view.setupSwipeRefresh();
            }
        } else {
            if (isRefresh) {
                // Resetting before adding PAGE_SIZE makes a full refresh page leave the offset at
                // 10 rather than the old offset plus 10.
                pageOffset = 0;
            }
            view.hideLoadingState();
            view.showList(list);
            if (list.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                pageOffset += PAGE_SIZE;
            }
        }
    }

    // wraps each video entry into a list item and collects them into one list
    private Observable.Transformer<VideoListInfo, List<ViewPointItem>> listTransformer = new Observable.Transformer<VideoListInfo, List<ViewPointItem>>() {
        @Override
        public Observable<List<ViewPointItem>> call(Observable<VideoListInfo> apiObservable) {
            // toList emits only when the response completes, so the view gets one list per
            // request, and bindLifecycle ties the request to the view.
            return apiObservable
                    .map(new Func1<VideoListInfo, ViewPointItem>() {
                        @Override
                        public ViewPointItem call(VideoListInfo news) {
                            return toViewPointItem(news);
                        }

                        public ViewPointItem toViewPointItem(VideoListInfo vpInfo) {
                            return new ViewPointItem(2, vpInfo);
                        }
                    })
                    .toList()
                    .compose(view.<List<ViewPointItem>>bindLifecycle());
        }
    };

    @Override
    public void deleteArticle(final String lessonId) {
        // The loading state shows when the delete request is subscribed.
        RetrofitService.deleteLesson(lessonId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoadingState();
            }
        }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object object) {
                onDeleted((DeleteLessonInfo)object);
            }

            @Override
            protected void onError(ApiException e) {
                // A failed delete hides the loading state and shows the server's display message,
                // and the list stays unchanged.
                view.hideLoadingState();
                ToastUtils.showToast(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
                f.b("onCompleted","onCompleted");
                view.hideLoadingState();
            }

            public void onDeleted(DeleteLessonInfo deleteLessonInfo) {
                view.onDeleteSuccess();
            }
        });
    }
}
