/*
 * Sends a report request built from the activity's parameter map and reports the outcome back to
 * the ReportView. showData starts the request, shows the loading state on subscribe, and ties the
 * stream to the view's lifecycle. A response goes to onReportSubmitted; an error only hides the
 * loading state; completion hides it and shows a success toast.
 */
package com.selviro.brocast.module.news.article.report;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class ReportPresenter implements DataView {

    private final ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    /**
     * Nothing needs to happen at start; the request runs only when showData is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void showData(int firstCome, Map<String, Object> mParams) {
        // firstCome is not used; only the map passed in by the activity shapes the request.
        RetrofitService.getReport(mParams)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    // Each emitted item is cast to ReportInfo, so the service must emit that type
                    // or this throws a ClassCastException.
                    @Override
                    public void onNext(Object o) {
                        showReport((ReportInfo) o);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure only the loading state is cleared; the activity stays open
                        // and shows no toast.
                        f.b("ServerException", e.toString());
                        view.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        // The toast appears on completion, after onNext has already handed the
                        // result to the view, which may have finished the activity by then.
                        view.hideLoadingState();
                        ToastUtils.showToast("信息举报成功");

                    }

                    public void showReport(ReportInfo s) {
                        view.onReportSubmitted(s);
                    }
                });

    }

    @Override
    public void refresh(boolean isadd) {

    }

}
