/*
 * Loads a paged news or lesson list for one category and feeds it to a NewsListDataView. listType
 * 0 requests news and any other value requests lessons; each response item is wrapped as a
 * MixedItem and collected into one list bound to the view's lifecycle. loadData serves first loads
 * and refreshes through handleList, and start serves load-more through dispatchList. Both move the
 * shared offset on by PAGE_SIZE after a full page. loadSliders fetches the category's slides
 * separately.
 */
package com.selviro.brocast.module.news.newslist;

import android.text.TextUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.MixedItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class NewsListPresenter implements NewsListView {
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private final int listType;
    private String categoryId;
    private NewsListDataView view;
    /**
     * The item offset of the next page: each full page moves it on by 10 (0, 10, 20...).
     */
    private int offset = 0;
    /**
     * Keyword sent with every list request; only loadData with a non-empty value sets it, so start
     * reuses the last one, which is null until then.
     */
    private String cursor;


    public NewsListPresenter(NewsListDataView view, String categoryId, int listType) {
        this.view = view;
        this.categoryId = categoryId;
        this.listType = listType;
    }

    @Override
    public void refresh(boolean init) {

    }

    @Override
    public void loadData(final boolean isRefresh, String cursor) {
        // An empty cursor keeps the previous one (the lists pass ""); a search's keyword starts
        // its results over from offset 0.
        if (!TextUtils.isEmpty(cursor)) {
            this.cursor = cursor;
            offset = 0;
        }
        // A refresh always asks from the start, while other loads ask from the current offset, for
        // example 20 after two full pages.
        int requestOffset = isRefresh ? 0 : offset;
        if (listType == 0) {
            RetrofitService.getNewsList(categoryId, this.cursor, requestOffset)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (!isRefresh) {
                                view.showLoadingState();
                            }
                        }
                    })
                    .compose(newsMapper).subscribe(new CommonObserver<List<MixedItem>>() {

                @Override
                protected void onError(ApiException e) {
                    f.b(e.toString(), new Object[0]);
                    f.b(e.getDisplayMessage(),new Object[0]);
                    f.b(e.getCode()+"", new Object[0]);
                    // A failed refresh keeps the current list and shows a toast, while a failed
                    // first load switches to the retry state.
                    if (isRefresh) {
                        view.stopRefresh();
                        ToastUtils.showToast(R.string.toast_common_refresh_fail);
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
                }

                @Override
                public void onNext(List<MixedItem> list) {
                    handleList(isRefresh, list);
                }

            });
        } else {
            // Same flow as the news branch, but the lesson items are mapped by lessonMapper.
            RetrofitService.getLessonList(categoryId, this.cursor, requestOffset)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (!isRefresh) {
                                view.showLoadingState();
                            }
                        }
                    })
                    .compose(lessonMapper).subscribe(new CommonObserver<List<MixedItem>>() {

                @Override
                protected void onError(ApiException e) {
                    f.b(e.toString(), new Object[0]);
                    f.b(e.getDisplayMessage(),new Object[0]);
                    f.b(e.getCode()+"", new Object[0]);
                    if (isRefresh) {
                        view.stopRefresh();
                        ToastUtils.showToast(R.string.toast_common_refresh_fail);
                    } else {
                        view.showRetryState();
                    }
                }

                @Override
                public void onCompleted() {
                    if (isRefresh) {
                        view.stopRefresh();
                    }
                }

                @Override
                public void onNext(List<MixedItem> list) {
                    handleList(isRefresh, list);
                }
            });
        }
    }

    /**
     * Maps each NewsInfo to a MixedItem of type 3 when cover_type is above 0 and type 1 otherwise.
     * toList emits one list when the source completes, so an empty response still yields an empty
     * list.
     */
    private Observable.Transformer<NewsInfo, List<MixedItem>> newsMapper = new Observable.Transformer<NewsInfo, List<MixedItem>>() {
        @Override
        public Observable<List<MixedItem>> call(Observable<NewsInfo> apiCall) {
            return apiCall
                    .map(new Func1<NewsInfo, MixedItem>() {
                        @Override
                        public MixedItem call(NewsInfo newsInfo) {
                            if (Integer.valueOf(newsInfo.getCover_type()) > 0) {
                                return new MixedItem(3, newsInfo);
                            } else {
                                return new MixedItem(1, newsInfo);
                            }

                        }
                    })
                    .toList().compose(view.<List<MixedItem>>bindLifecycle());
        }
    };


    /**
     * Every lesson becomes a MixedItem of type 2.
     */
    private Observable.Transformer<LessonInfo, List<MixedItem>> lessonMapper = new Observable.Transformer<LessonInfo, List<MixedItem>>() {
        @Override
        public Observable<List<MixedItem>> call(Observable<LessonInfo> apiCall) {
            return apiCall
                    .map(new Func1<LessonInfo, MixedItem>() {
                        @Override
                        public MixedItem call(LessonInfo lessonInfo) {
                            return new MixedItem(2, lessonInfo);
                        }
                    })
                    .toList().compose(view.<List<MixedItem>>bindLifecycle());
        }
    };


    /**
     * Load-more requests the page at offset without any refresh handling; any error only calls
     * view.finishLoad.
     */
    @Override
    public void start() {
        if (listType == 0) {
            RetrofitService.getNewsList(categoryId, cursor, offset)
                    .compose(newsMapper).subscribe(new CommonObserver<List<MixedItem>>() {

                @Override
                protected void onError(ApiException e) {
                    view.finishLoad();
                }

                @Override
                public void onCompleted() {
                    f.b("onCompleted","onCompleted");
                }

                @Override
                public void onNext(List<MixedItem> list) {
                    dispatchList(list);
                }

            });
        } else {
            RetrofitService.getLessonList(categoryId, cursor, offset)
                    .compose(lessonMapper).subscribe(new CommonObserver<List<MixedItem>>() {

                @Override
                protected void onError(ApiException e) {
                    view.finishLoad();
                }

                @Override
                public void onCompleted() {
                    f.b("onCompleted","onCompleted");
                }

                @Override
                public void onNext(List<MixedItem> list) {
                    dispatchList(list);
                }
            });
        }
    }

    /**
     * Worked example: with offset 10, a page of 10 is appended and offset becomes 20. A page of 4
     * is appended, showMore ends paging and offset stays 10. An empty page only calls showMore.
     */
    public void dispatchList(List<MixedItem> list) {
        if (list.isEmpty() || list.size() == 0) {
            view.showMore();
        } else {
            view.appendList(list);
            if (list.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                offset += PAGE_SIZE;
            }

        }
    }

    /**
     * An empty response shows a toast on refresh and the empty state otherwise. A refresh resets
     * offset to 0 first, so a full refreshed page leaves it at 10 and the next start asks from
     * item 10.
     */
    public void handleList(boolean isRefresh, List<MixedItem> list) {
        if (list.isEmpty() || list.size() == 0) {
            if (isRefresh) {
                ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmptyState();
            }
        } else {
            if (isRefresh) {
                offset = 0;
            }
            view.hideLoadingState();
            view.showList(list);
            if (list.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                offset += PAGE_SIZE;
            }
        }
    }


    @Override
    public void loadSliders() {
        // Errors are ignored and showSliders is not called; completion hides the loading state.
        RetrofitService.getSliderList(categoryId)
                .subscribe(new CommonObserver<List<SliderInfo>>() {

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted","onCompleted");
                        view.hideLoadingState();
                    }

                    @Override
                    public void onNext(List<SliderInfo> list) {
                        view.showSliders(list);
                    }


                });
    }
}
