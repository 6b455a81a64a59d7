/*
 * Serves the release-article screen by turning an integer action into either a network call or a
 * direct view update. For actions 0 through 4, showData picks a RetrofitService request and shows
 * the view's loading state when the request is subscribed. It passes the stream through the view's
 * bindLifecycle and returns the result to one of the view's two show methods, hiding the loading
 * state again on error or completion. Actions 5 and 6 touch only the view, and start and refresh
 * do nothing.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import rx.functions.Action0;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AddArticleInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.UploadFile;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class ReleaseArticlePresenter implements DataView {

    /**
     * These action codes follow the request codes 0 to 4 used in showData; they run at once and
     * start no request.
     */
    public static final int ACTION_SHOW_UPLOADING = 5;  //显示文件正在上传
    public static final int ACTION_HIDE_LOADING = 6;  //隐藏加载

    private final ReleaseArticleView view;

    /**
     * Read only by action 2, which ignores the request map and loads the detail for this id
     * instead.
     */
    private final String newsId;

    /**
     * view must be non-null, since every action in showData calls one of its methods.
     */
    public ReleaseArticlePresenter(ReleaseArticleView view, String id){
        this.view = view;
        newsId = id;
    }

    /**
     * Nothing is loaded on start; all work begins from showData.
     */
    @Override
    public void start() {
    }

    @Override
    public void refresh(boolean isShowLoadingDialog) {

    }

    @Override
    public void showData(int action, Map<String, Object> requestMap) {
        switch (action){
            case 0:
            case 1:     //保存或发表文章
                // Actions 0 and 1 share one branch and pass the action value itself to
                // getAddArticle, so the request, not this code, tells saving from publishing.
                RetrofitService.getAddArticle(action,requestMap)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object data) {
                                // onNext casts the untyped result; a response of any other type
                                // throws ClassCastException here.
                                handleAddArticle((AddArticleInfo)data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                view.hideLoadingState();
                                ToastUtils.showToast(ex.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }

                            protected void handleAddArticle(AddArticleInfo info){
                                view.showArticleInfo(info);
                            }
                        });
                break;
            case 2:
                RetrofitService.getNewsDetail(newsId)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object data) {
                                handleNewsDetail((NewsDetailInfo)data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                f.b("ServerException", ex.toString());
                                view.hideLoadingState();
                                ToastUtils.showToast(ex.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }

                            protected void handleNewsDetail(NewsDetailInfo info){
                                // NewsDetailInfo goes to showArticleInfo, the same method that
                                // receives AddArticleInfo, so the view must tell results apart by
                                // type.
                                view.showArticleInfo(info);
                            }
                        });
                break;
            case 3: //上传图片
                RetrofitService.postUploadImage(requestMap)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object data) {
                                // The unchecked cast trusts postUploadImage to emit a List of
                                // UploadImage; element types are not checked until the view reads
                                // them.
                                handleImages((List<UploadImage>) data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                f.b(ex.toString());
                                f.b(ex.getDisplayMessage());
                                f.b(ex.getCode()+"");

                                view.hideLoadingState();
                                ToastUtils.showToast(ex.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }

                            protected void handleImages(List<UploadImage> data){
                                // Only image uploads use showUploadImages; every other request
                                // result goes to showArticleInfo.
                                view.showUploadImages(data);
                            }
                        });
                break;
            case 4:     //文件上传
                RetrofitService.postUploadFile(requestMap)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object data) {
                                handleFile((UploadFile)data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                f.b(ex.toString());
                                f.b(ex.getDisplayMessage());
                                f.b(ex.getCode()+"");

                                view.hideLoadingState();
                                ToastUtils.showToast(ex.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                f.b("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }

                            protected void handleFile(UploadFile data){
                                // UploadFile also arrives through showArticleInfo, giving that one
                                // method three result types.
                                view.showArticleInfo(data);
                            }
                        });
                break;
            case ACTION_SHOW_UPLOADING:
                // Only passes the uploading string resource to showStatus; no request starts here.
                view.showStatus(R.string.toast_common_uploading);
                break;
            case ACTION_HIDE_LOADING:
                // Hides the loading state without any request, making the same call each request
                // makes when it ends.
                view.hideLoadingState();
                break;

        }
    }
}
