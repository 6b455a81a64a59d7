/*
 * Drives the lesson-release screen by sending one of three network requests from showData, chosen
 * by id, and passing each result back to the view. Ids 0 and 1 submit the lesson with the given
 * params, id 2 loads the detail for the lesson id fixed at construction, and id 3 uploads images.
 * Every request shows the view's loading state on subscribe, is tied to the view's lifecycle, and
 * hides that state on completion or error. start and refresh are empty, so requests happen only
 * when the view calls showData.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AddLessonInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * 课程发布主持人
 */
public class ReleaseLessonPresenter implements DataView {

    /**
     * Receives loading-state changes and results, and supplies the bindLifecycle transformer
     * composed into every request.
     */
    private final ReleaseLessonView view;
    /**
     * Read only by the detail request (id 2), which ignores the params map.
     */
    private final String lessonId;

    public ReleaseLessonPresenter(ReleaseLessonView view, String lessonId) {
        this.view = view;
        this.lessonId= lessonId;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(boolean showSwipeRefresh) {

    }

    @Override
    public void showData(int id, Map<String, Object> params) {
        // Ids 0 and 1 run the same submit branch, and any id outside 0 to 3 reaches default and
        // sends nothing.
        switch (id) {
            // submit the lesson
            case 0:
            case 1:
                // doOnSubscribe runs showLoadingState when the request is subscribed, before any
                // result, so the loading state is visible even when the call fails at once.
                RetrofitService.getAddLesson(params).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object object) {
                        // The observer is untyped, so this cast relies on getAddLesson emitting an
                        // AddLessonInfo, and any other type throws ClassCastException here.
                        handleAddLesson((AddLessonInfo)object);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        f.b(e.toString());
                        f.b(e.getDisplayMessage());
                        f.b(""+e.getCode());
                        // Under RxJava rules onCompleted does not follow onError, so the loading
                        // state must be hidden on this path as well.
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted","onCompleted");
                        view.hideLoadingState();
                    }

                    public void handleAddLesson(AddLessonInfo addLessonInfo) {
                        view.onLessonReleased(addLessonInfo);
                    }
                });
                break;
            // load the lesson detail
            case 2:
                // Uses the stored lessonId rather than anything in params.
                RetrofitService.getLessonDetail(lessonId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object object) {
                        handleLessonDetail((LessonDetailInfo)object);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Unlike submit and upload, a failed detail load only hides the loading
                        // state and shows no toast.
                        f.b("ServerException", e.toString());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted","onCompleted");
                        view.hideLoadingState();
                    }

                    public void handleLessonDetail(LessonDetailInfo addLessonInfo) {
                        view.onLessonReleased(addLessonInfo);
                    }
                });
                break;
            // upload images
            case 3:
                RetrofitService.postUploadImage(params).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object object) {
                        // Unchecked cast that assumes postUploadImage emits a list of UploadImage.
                        handleUploadImages((List<UploadImage>)object);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        f.b(e.toString());
                        f.b(e.getDisplayMessage());
                        f.b(""+e.getCode());
                        view.hideLoadingState();
                        ToastUtils.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted","onCompleted");
                        view.hideLoadingState();
                    }

                    public void handleUploadImages(List<UploadImage> list) {
                        view.onImageUploaded(list);
                    }
                });
                break;
            default:
                break;
        }

    }
}
