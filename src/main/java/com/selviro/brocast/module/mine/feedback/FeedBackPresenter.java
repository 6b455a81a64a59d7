/*
 * Loads the feedback FAQ list, turns each FeedBackFaqInfo into a FeedbackItem, and drives a paged
 * list view from the result. refresh subscribes to the FAQ request, shows the loading state only
 * for a first load, and passes the collected list to showFaqResult. On failure it either stops the
 * refresh with a toast or shows the retry state. refresh and showFaqDetail share faqMapper, so
 * both get the same type mapping and lifecycle binding. showFaqDetail pushes a single FAQ through
 * that mapper and appends the one-item list.
 */
package com.selviro.brocast.module.mine.feedback;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Observer;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.FeedbackItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

/**
 * 意见反馈Presenter
 */
public class FeedBackPresenter implements FeedBackPresenterContract {

    private final PagedView<List<FeedbackItem>> view;

    public FeedBackPresenter(PagedView view){
        this.view = view;
    }
    @Override
    public void refresh(final boolean refresh) {
        // refresh is true for a pull-to-refresh and false for a first load. The two cases differ
        // in their loading, error and empty handling below.
        RetrofitService.getFeedBackFaqList()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!refresh) {
                            view.showLoadingState();
                        }
                    }
                })
                .compose(faqMapper)
                .subscribe(new CommonObserver<List<FeedbackItem>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed refresh leaves the list as it is and only ends the spinner with
                        // a toast. A failed first load switches to the retry state.
                        if (refresh){
                            view.stopRefresh();
                            ToastUtils.showToast(R.string.toast_common_refresh_fail);
                        }else {
                            view.showRetryState();
                        }
                    }

                    @Override
                    public void onCompleted(){
                        if (refresh){
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onNext(List<FeedbackItem> feedbackItems){
                        showFaqResult(refresh,feedbackItems);
                    }
                });
    }

    @Override
    public void start() {

    }


    public void showFaqs(List<FeedbackItem> faqs) {
        // An empty page marks that there is no more data and appends nothing.
        if (faqs.isEmpty() || faqs.size() == 0) {
            view.showMore();
        } else {
            view.appendList(faqs);
        }
    }

    public void showFaqResult(boolean refresh, List<FeedbackItem> feedbackItems){
        // With no items, a refresh only shows a toast while a first load shows the empty state.
        // The loading state is hidden only on the non-empty path.
        if (feedbackItems.isEmpty() || feedbackItems.size() == 0) {
            if (refresh){
                ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            }else {
                view.showEmptyState();
            }
        } else {
            view.hideLoadingState();
            view.showList(feedbackItems);
        }
    }

    /**
     * A field initializer creates this before the constructor assigns view. That works because
     * view.bindLifecycle() is read inside call, each time the transformer is applied.
     */
    private Observable.Transformer<FeedBackFaqInfo, List<FeedbackItem>> faqMapper =
            new Observable.Transformer<FeedBackFaqInfo, List<FeedbackItem>>() {
                @Override
                public Observable<List<FeedbackItem>> call(Observable<FeedBackFaqInfo> apiCall) {
                    return apiCall.map(new Func1<FeedBackFaqInfo, FeedbackItem>() {
                        @Override
                        public FeedbackItem call(FeedBackFaqInfo feedBackFaqInfo) {
                            return toFeedbackItem(feedBackFaqInfo);
                        }

                    }).toList().compose(view.bindLifecycle());
                }
            };

    private FeedbackItem toFeedbackItem(FeedBackFaqInfo feedBackFaqInfos) {
        // Type 0 keeps item type 0. Every other type, for example 2, becomes item type 1.
        if (feedBackFaqInfos.getType() == 0)
            return new FeedbackItem(0, feedBackFaqInfos);
        else
            return new FeedbackItem(1, feedBackFaqInfos);
    }

    /**
     * 显示问答详情
     */
    @Override
    public void showFaqDetail(boolean refresh, FeedBackFaqInfo faqs) {
        // Observable.just emits one FAQ and completes, so toList in faqMapper yields a one-element
        // list, which is appended after the current items. The refresh argument is not used.
        Observable.just(faqs).compose(faqMapper).subscribe(new Observer<List<FeedbackItem>>() {
            @Override
            public void onCompleted() {
                f.b("onCompleted","onCompleted");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<FeedbackItem> feedbackItems) {
                handleList(feedbackItems);
            }

            private void handleList(List<FeedbackItem> feedbackItems) {
                view.appendList(feedbackItems);
            }
        });
    }
}
