/*
 * Presenter for the live-lesson screen. It turns requests from the screen into network calls and
 * hands each reply back to the same view. `showData` picks one of twelve endpoints by an integer
 * type. Each call is bound to the view's lifecycle, and most of them show a loading state while in
 * flight. `refresh` loads the lesson detail, and `onNewMessage` turns a `NewMsgInfo` into chat
 * list items through `messageMapper`. The only shared state is the final `view` and `lessonId`,
 * set in the constructor: types 4 and 5 and `refresh` send `lessonId`, while every other type
 * sends the caller's `maps` unchanged.
 */
package com.selviro.brocast.module.lesson.live;

import android.text.TextUtils;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.ChatMessageItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RemarkLessonInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

/**
 * Although it implements `LessonLiveView`, this class does the presenter work. All UI effects go
 * through the `LessonLiveListView` it receives, plus toasts and log output.
 */
public class LessonLivePresenter implements LessonLiveView {

    /**
     * Every result, loading toggle and refresh stop is sent here, and `bindLifecycle()` from this
     * view is composed into each request chain.
     */
    private final LessonLiveListView view;
    /**
     * Sent as the only argument for start-lesson (type 4), finish-lesson (type 5) and the detail
     * load in `refresh`; the other requests get their parameters from `maps` instead.
     */
    private final String lessonId;

    public LessonLivePresenter(LessonLiveListView view, String lessonId) {
        this.lessonId = lessonId;
        this.view = view;
    }

    /**
     * Does nothing, so no data is loaded until the screen calls `showData` or `refresh` itself.
     */
    @Override
    public void start() {

    }

    /**
     * `type` selects the endpoint: 0 adds PPT images, 1 deletes a PPT image, 2 praises, 3 remarks,
     * 4 starts and 5 finishes the lesson, and 6 to 12 are the named constants at the end of the
     * class. A value with no case, such as `reservedType` (9) or -1, matches nothing, so no
     * request is made and the view hears nothing back.
     */
    @Override
    public void showData(int type, Map<String, Object> maps) {
        switch (type){
            case 0:
                // `doOnSubscribe` shows the loading state at the moment the chain is subscribed,
                // before the request goes out. `onError` and `onCompleted` each hide it again, so
                // either way the stream ends, the indicator is cleared.
                RetrofitService.AddPptImage(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<List<UploadImage>>() {
                            @Override
                            public void onNext(List<UploadImage> alarmInfos) {
                                view.showUploadImages(alarmInfos);
                            }

                            // Logs the exception, its display message and its code on separate
                            // lines, then hides the loading state and shows the display message as
                            // a toast.
                            @Override
                            protected void onError(ApiException e) {
                                Logger.d(e.toString());
                                Logger.d(e.getDisplayMessage());
                                Logger.d(e.getCode() + "");
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case 1:
                // Same loading and error handling as case 0, but the single `DeletePpt` reply goes
                // to `showResult`, where the view is expected to tell it apart by type.
                RetrofitService.deletePptImage(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<DeletePpt>() {
                            @Override
                            public void onNext(DeletePpt n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                Logger.d(e.toString());
                                Logger.d(e.getDisplayMessage());
                                Logger.d(e.getCode() + "");
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case 2:
                // Unlike cases 0 and 1, errors here are not logged; they only hide the loading
                // state and show the toast.
                RetrofitService.getPraiseLesson(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<PraiseLessonInfo>() {
                            @Override
                            public void onNext(PraiseLessonInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case 3:
                // Handled exactly like the praise request in case 2, differing only in endpoint
                // and reply type.
                RetrofitService.getMarkLesson(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<RemarkLessonInfo>() {
                            @Override
                            public void onNext(RemarkLessonInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case 4:
                // Ignores `maps`; the lesson to start is identified only by `lessonId`.
                RetrofitService.getStartLesson(lessonId)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<StartLessonInfo>() {
                            @Override
                            public void onNext(StartLessonInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case 5:
                // Also keyed only by `lessonId`, with the `FinishLesson` reply passed to
                // `showResult`.
                RetrofitService.getFinishLesson(lessonId)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<FinishLesson>() {
                            @Override
                            public void onNext(FinishLesson n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
            case heartbeatType:
                // The `doOnSubscribe` action is empty and neither terminal callback touches the
                // loading state, so this request runs with no visible indicator. Failures show up
                // only as a toast.
                RetrofitService.getHeartbeat(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<HeartbeatInfo>() {
                            @Override
                            public void onNext(HeartbeatInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                            }
                        });
                break;
            case newMsgType:
                // The raw `NewMsgInfo` goes straight to `showResult` and is not run through
                // `messageMapper`. It becomes chat items only if the view passes it on to
                // `onNewMessage`.
                RetrofitService.getNewMsg(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<NewMsgInfo>() {
                            @Override
                            public void onNext(NewMsgInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                            }
                        });
                break;
            case roomStatusType:
                // Same silent handling as the heartbeat case: no loading state, `showResult` on
                // success, toast on error.
                RetrofitService.getRoomStatus(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<RoomStatusInfo>() {
                            @Override
                            public void onNext(RoomStatusInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                            }
                        });
                break;
            case heartInfoType:
                // The only request with no `doOnSubscribe` step at all, and its `onCompleted` does
                // nothing, so success is visible only through `showResult`.
                RetrofitService.getHeartInfo(maps)
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<CommonInfo>() {
                            @Override
                            public void onNext(CommonInfo n) {
                                view.showResult(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
            case sendMsgType:
                // The reply body is dropped in the empty `onNext`, so the view is never told that
                // a send succeeded. Only a failure reaches the user, as a toast.
                RetrofitService.sendmsg(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<CommonInfo>() {
                            @Override
                            public void onNext(CommonInfo n) {

                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                            }
                        });
                break;
            case uploadImageType:
                // Mirrors case 0 in loading, logging and result delivery, but calls the general
                // upload endpoint rather than the PPT one.
                RetrofitService.postUploadImage(maps)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoadingState();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<List<UploadImage>>() {
                            @Override
                            public void onNext(List<UploadImage> n) {
                                view.showUploadImages(n);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                Logger.d(e.toString());
                                Logger.d(e.getDisplayMessage());
                                Logger.d(e.getCode() + "");
                                view.hideLoadingState();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                Logger.d("onCompleted", "onCompleted");
                                view.hideLoadingState();
                            }
                        });
                break;
        }
    }

    /**
     * Maps each incoming `NewMsgInfo` to one `ChatMessageItem` and gathers them with `toList()`.
     * That list is emitted once, only after the upstream completes, and the result is bound to the
     * view's lifecycle. When fed by `Observable.just` in `onNewMessage`, it yields a list holding
     * exactly one item.
     */
    private Observable.Transformer<NewMsgInfo, List<ChatMessageItem>> messageMapper =
            new Observable.Transformer<NewMsgInfo, List<ChatMessageItem>>() {
                @Override
                public Observable<List<ChatMessageItem>> call(Observable<NewMsgInfo> infoApiCall) {
                    return infoApiCall.map(new Func1<NewMsgInfo, ChatMessageItem>() {
                        @Override
                        public ChatMessageItem call(NewMsgInfo messageInfo) {
//                            有医院ID：0 文字，2 其他；无医院ID：1 文字，3 其他
                            ChatMessageItem item;
                            // `TextUtils.isEmpty` counts both null and "" as having no hospital
                            // id. So a message with hospital id "12" and type "txt" becomes item
                            // type 0, while one with a null id and type "img" becomes type 3.
                            if (!TextUtils.isEmpty(messageInfo.getHospital_id())) {
                                // `getMsgType()` is the receiver of `equals`, so a message whose
                                // type is null throws inside `map`. That error reaches the
                                // subscriber's `onError` instead of producing an item.
                                if (messageInfo.getMsgType().equals("txt")) {
                                    item = new ChatMessageItem(0, messageInfo);
                                } else {
                                    item = new ChatMessageItem(2, messageInfo);
                                }
                            } else {
                                if (messageInfo.getMsgType().equals("txt")) {
                                    item = new ChatMessageItem(1, messageInfo);
                                } else {
                                    item = new ChatMessageItem(3, messageInfo);
                                }
                            }

                            return item;
                        }

                    })
                    .toList()
                    .compose(view.bindLifecycle());
                }
            };



    /**
     * Acts only when `isEmpty` is true: it stops the refresh animation and shows the no-data
     * toast. A false value does nothing.
     */
    @Override
    public void onStatusChanged(boolean isEmpty) {
        if (isEmpty) {
            view.stopRefresh();
            ToastUtils.show(R.string.toast_common_refresh_no_data);
        }
    }

    @Override
    public void onNewMessage(final boolean isRefresh, NewMsgInfo infos) {
        // Wraps the single message in an `Observable` so it can pass through `messageMapper`. A
        // plain `Observer` is used rather than `CommonObserver`, so errors arrive as raw
        // `Throwable`s.
        Observable.just(infos)
                .compose(messageMapper)
                .subscribe(new Observer<List<ChatMessageItem>>() {

                    @Override
                    public void onNext(List<ChatMessageItem> n) {
                        if (n.isEmpty() || n.size() == 0) {
                            ToastUtils.show(R.string.toast_common_refresh_no_data);
                        }  else {
                            // The mapped items are handed over as one batch; for `onNewMessage`
                            // that batch is the single item built from `infos`.
                            view.showItems(n);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Outside a refresh, a mapping failure is swallowed without any toast or
                        // log.
                        if (isRefresh) {
                            view.stopRefresh();
                            ToastUtils.show(R.string.toast_common_refresh_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("onCompleted", "onCompleted");
                        // Stopping the refresh here as well as in `onError` means the animation
                        // ends whichever way the one-item stream terminates.
                        if (isRefresh) {
                            view.stopRefresh();
                        }
                    }
                });
    }

    @Override
    public void refresh(boolean isRefresh) {
        // Loads the lesson detail by `lessonId` with the same show-and-hide loading pattern as the
        // request cases, passing the `LessonLivewInfo` to `showResult`.
        RetrofitService.getLessonLiveDetail(lessonId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<LessonLivewInfo>() {
                    @Override
                    public void onNext(LessonLivewInfo n) {
                        view.showResult(n);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Logs under the "ServerException" tag, then toasts the display message
                        // before hiding the loading state; the loading state is also hidden on
                        // normal completion.
                        Logger.d("ServerException", e.toString());
                        ToastUtils.show(e.getDisplayMessage());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("onCompleted", "onCompleted");
                        view.hideLoadingState();
                    }
                });
    }

    /**
     * These `static final int` values with literal initializers are compile-time constants, which
     * is why they can be used as `case` labels in `showData`. They must stay distinct from each
     * other and from the literal labels 0 to 5, or the switch will not compile because of
     * duplicate labels.
     */
    public static final int heartbeatType = 6;
    public static final int newMsgType = 7;
    public static final int roomStatusType = 8;
    /**
     * Has no matching case in `showData`, so passing 9 makes no request.
     */
    public static final int reservedType = 9;
    public static final int sendMsgType = 10;
    public static final int uploadImageType = 11;
    /**
     * Shares the `CommonInfo` reply type with `sendMsgType`, but unlike it, its result is passed
     * on to `showResult`.
     */
    public static final int heartInfoType = 12;
}
