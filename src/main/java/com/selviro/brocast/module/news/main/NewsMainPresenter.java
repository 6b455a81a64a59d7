/*
 * Loads the list of news types for one fragment type and passes it to the NewsMainView with a
 * local recommendation entry added at the front. refresh starts the request and moves results onto
 * the Android main thread, so the view is updated on the UI thread. A result goes through
 * handleTypes to showNewsTypes, while both errors and completion hide the loading state.
 */
package com.selviro.brocast.module.news.main;

import rx.android.schedulers.AndroidSchedulers;
import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsMainPresenter implements BasePresenter {

    private final NewsMainView view;
    /**
     * The type given at construction; each refresh requests the types for this value.
     */
    private final int type;

    public NewsMainPresenter(NewsMainView view, int type_) {
        this.view = view;
        this.type = type_;
    }

    @Override
    public void refresh(boolean b) {
        // The boolean is not used, so a refresh and a first load send the same request.
        RetrofitService.getArticleType(type)
                .doOnSubscribe(new rx.functions.Action0() {
                    // Nothing happens on subscribe, so no loading state is shown here even though
                    // completion and error hide it.
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The raw list is treated as NewsTypesInfo items without any check; the
                        // service must emit a list of that type.
                        handleTypes((List) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        f.b("onError" + e.toString());
                        // On error showNewsTypes is never called, so the pager keeps whatever tabs
                        // it already had.
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }

                    // Inserts a 推荐 entry with no id and an empty children list at index 0. For
                    // example, a server list [A, B] reaches the view as [推荐, A, B], which gives
                    // three tabs. The list must be mutable for add to succeed.
                    public void handleTypes(List<NewsTypesInfo> list) {
                        List<NewsTypesInfo.ChildrenBean> tml = new ArrayList<NewsTypesInfo.ChildrenBean>();
                        NewsTypesInfo t = new NewsTypesInfo();//推荐栏目
                        t.setTitle("推荐");
                        t.setChildren(tml);
                        list.add(0, t);
                        view.showNewsTypes(list);
                    }
                });
    }

    @Override
    public void start() {
    }

}
