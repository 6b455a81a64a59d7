/*
 * Loads a news item's detail, praise and remarks through RetrofitService and passes each result to
 * a NewsArticleView. The news id is fixed at construction and every request uses it. refresh
 * drives the view's loading, retry and detail states. loadPraise and loadRemark only deliver data
 * and leave the screen state untouched on failure.
 */
package com.selviro.brocast.module.news.article;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;

import rx.functions.Action0;

public class NewsArticlePresenterImpl implements NewsArticlePresenter{
    /**
     * Id of the news item given at construction; all three requests are built from it.
     */
    private final String newsId;
    private final NewsArticleView view;

    public NewsArticlePresenterImpl(NewsArticleView view,String newsId) {
        this.newsId = newsId;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(boolean auto) {
        // Nothing is requested until subscribe runs below; doOnSubscribe shows the loading state
        // at that moment.
        RetrofitService.getNewsDetail(newsId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<NewsDetailInfo>() {
                    @Override
                    public void onNext(NewsDetailInfo data) {
                        view.showDetail(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 错误处理
                        f.b("ServerException", e.toString());
                        f.b("ServerException", e.getCode());
                        f.b("ServerException", e.getDisplayMessage());
                        // After an error the view switches to its retry state; under the Rx
                        // contract a stream ends in either onError or onCompleted, so
                        // hideLoadingState is not called on this path.
                        view.showRetryState();
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        // Reached only when the detail stream completes without error, so the
                        // loading state ends here on success.
                        view.hideLoadingState();
                    }
                });
    }

    @Override
    public void loadPraise(String articleId) {
        // Subscribed without the lifecycle composition used in refresh and without loading
        // callbacks.
        RetrofitService.getNewsDetailPraise(newsId)
                .subscribe(new CommonObserver<PraiseInfo>() {
                    @Override
                    public void onNext(PraiseInfo data) {
                        // Each PraiseInfo emitted is handed straight to showPraise.
                        view.showPraise(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 错误处理
                        f.b("ServerException", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                    }
                });

    }

    @Override
    public void loadRemark(String articleId) {
        // Same shape as loadPraise: results go to showRemark, and neither errors nor completion
        // change anything on the view.
        RetrofitService.getNewsDetailRemark(newsId)
                .subscribe(new CommonObserver<RemarkInfo>() {
                    @Override
                    public void onNext(RemarkInfo data) {
                        view.showRemark(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 错误处理
                        f.b("ServerException", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                    }
                });
    }

    @Override
    public void loadCollect(String articleId) {

    }

}
