/*
 * Fetches the categories for one type id and passes each emitted list to the view on the Android
 * main thread. Every refresh call starts a new request and ignores its pullToRefresh flag. The
 * view gets no call on error or completion, and start does nothing.
 */
package com.selviro.brocast.module.mine.category;

import rx.android.schedulers.AndroidSchedulers;
import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BasePresenter;

import java.util.List;

public class CategoryPresenter implements BasePresenter {

    private final CategoryView view;
    private final int typeId;

    public CategoryPresenter(CategoryView view, int typeId) {
        this.view = view;
        this.typeId = typeId;
    }

    @Override
    public void refresh(boolean pullToRefresh) {
        // observeOn moves delivery to the main thread, so showCategories can touch views directly.
        RetrofitService.getArticleType(typeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<List<NewsTypesInfo>>() {
                    @Override
                    public void onNext(List<NewsTypesInfo> list) {
                        handleCategories(list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors stop here, and nothing is forwarded to the view.
                        f.b("onError" + e.toString());
                    }

                    /**
                     * 处理查询结果
                     */
                    public void handleCategories(List<NewsTypesInfo> list) {
                        view.showCategories(list);
                    }
                });
    }

    @Override
    public void start() {

    }

}
