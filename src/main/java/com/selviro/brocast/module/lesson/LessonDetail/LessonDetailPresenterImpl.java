/*
 * Drives the lesson detail screen for one fixed lesson id. Each of the three request methods
 * subscribes to a RetrofitService call, shows the view's loading state on subscribe, and routes
 * the typed result back to the view. Every subscription first passes through the view's
 * bindLifecycle transformer and is handled by a CommonObserver. In that observer both the error
 * and the completion callbacks hide the loading state, and only one of them ends each request.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;
import com.e.a.f;

import rx.functions.Action0;

/**
 * @describe 课程详情--对应的Presenter
 */
public class LessonDetailPresenterImpl implements LessonDetailPresenter {
    /**
     * Both fields are set once in the constructor. Every request sends this same lessonId, so a
     * different lesson needs a new presenter.
     */
    private final LessonDetailView view;
    private final String lessonId;

    public LessonDetailPresenterImpl(LessonDetailView view, String id) {
        this.lessonId = id;
        this.view = view;
    }

    @Override
    public void loadDetail() {
        // The Action0 hook runs when the request is subscribed, so the loading state appears before
        // any result.
        RetrofitService.getLessonDetail(lessonId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    // The payload arrives untyped and is cast here. A payload of any other type
                    // throws ClassCastException at this point instead of reaching the view.
                    @Override
                    public void onNext(Object o) {
                        handleDetail((LessonDetailInfo) o);
                    }

                    public void handleDetail(LessonDetailInfo info) {
                        view.onLessonDetail(info);
                    }

                    // On failure the loading state is hidden here, because onCompleted does not
                    // follow an error.
                    @Override
                    protected void onError(ApiException e) {
                        f.b("ServerException", e.toString());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }
                });

    }

    @Override
    public void refresh(boolean loadMore) {

    }

    @Override
    public void start() {

    }

    /**
     * 课程提醒
     */
    @Override
    public void remindLesson() {
        // Same flow as loadDetail, but with the remind request; its RemindInfo result goes to
        // onRemindResult.
        RetrofitService.getLessonRemind(lessonId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleRemind((RemindInfo) o);
                    }

                    public void handleRemind(RemindInfo info) {
                        view.onRemindResult(info);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        f.b("ServerException", e.toString());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }
                });
    }

    /**
     * content is sent together with the lesson id. Any error that reaches onError shows the
     * password-error toast before the loading state is hidden.
     */
    @Override
    public void checkPassword(String content) {
        RetrofitService.getLessonCheckPassword(lessonId, content)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        handlePasswordInfo((LessonPasswordInfo) o);
                    }

                    public void handlePasswordInfo(LessonPasswordInfo passwordInfo) {
                        // A null result is shown as the empty state, and any other result goes to
                        // onPasswordResult. This is the only handler of the three that checks for
                        // null.
                        if (passwordInfo==null){
                            view.showEmptyState();
                        }else {
                            view.onPasswordResult(passwordInfo);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.showToast(R.string.toast_common_password_error);
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        f.b("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }
                });
    }
}
