/*
 * Pages through one follow or fans list for a PagedView. position chooses the list and offset
 * tracks how far paging has advanced. load fetches from offset 0 on refresh, otherwise from the
 * current offset, and hands the page to showListResult. loadMore fetches from the current offset
 * and hands the page to showList. Both advance offset by PAGE_SIZE only after a full page, and a
 * short page tells the view there is no more data. refresh and start do nothing, so callers must
 * use load and loadMore.
 */
package com.selviro.brocast.module.mine.follow;

import rx.functions.Action0;

import com.e.a.f;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.MessageView;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;

public class FollowAndFansPresenter implements MessageView {

    /**
     * 分页的提取条数
     **/
    private static final int PAGE_SIZE = 10;
    private final PagedView view;
    /**
     * Offset of the next page to request. It grows by PAGE_SIZE only after a full page and returns
     * to 0 on a non-empty refresh.
     */
    private int offset = 0;
    private int position = 0;
    private String keyword;

    public FollowAndFansPresenter(PagedView view, int position) {
        this.view = view;
        this.position = position;
    }



    /**
     * 加载第一页数据或刷新数据
     */
    @Override
    public void load(final boolean refresh, String keyword) {
        // A first load, with refresh false, uses the current offset, which is 0 until a full page
        // has been shown.
        final int requestOffset = refresh ? 0 : offset;
        RetrofitService.getFollowAndFansList(position, requestOffset, keyword)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!refresh) {
                            view.showLoadingState();
                        }
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<FollowAndFansInfo>>(){

                    @Override
                    public void onCompleted(){
                        if (refresh) {
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onError(ApiException e){
                        f.b(e.toString());
                        // offset is unchanged on failure, so a retry asks for the same rows again.
                        if (refresh){
                            view.stopRefresh();
                            ToastUtils.showToast(R.string.toast_common_refresh_fail);
                        }else {
                            view.showRetryState();
                        }
                    }

                    @Override
                    public void onNext(List<FollowAndFansInfo> followAndFansInfos){
                        showListResult(refresh,followAndFansInfos);
                    }
                });
    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMore(String keyword) {
        // No loading state is shown here; the view only hears back through appendList, showMore or
        // finishLoad.
        RetrofitService.getFollowAndFansList(position,offset,keyword)
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<FollowAndFansInfo>>(){

                    @Override
                    public void onCompleted(){

                    }

                    @Override
                    public void onError(ApiException e){
                        f.b(e.toString());
                        // offset is left as it was, so the next load-more asks for the same page
                        // again.
                        view.finishLoad();
                    }

                    @Override
                    public void onNext(List<FollowAndFansInfo> followAndFansInfos){
                        showList(followAndFansInfos);
                    }
                });
    }

    @Override
    public void refresh(boolean refresh) {

    }

    @Override
    public void start() {

    }



    /**
     * 追加显示加载更多的结果
     */
    public void showList(List<FollowAndFansInfo> followAndFansInfos) {
        // An empty page marks the end of the list; nothing is appended and offset stays.
        if (followAndFansInfos.isEmpty() || followAndFansInfos.size() == 0) {
            view.showMore();
        } else {
            view.appendList(followAndFansInfos);
            // A short page, for example 7 rows, is appended and marks the end without moving
            // offset.
            if (followAndFansInfos.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                // With PAGE_SIZE 10 the offset goes 0 → 10 → 20 → 30.
                offset += PAGE_SIZE;
            }
        }
    }

    /**
     * 显示第一页或刷新后的结果
     */
    public void showListResult(boolean refresh, List<FollowAndFansInfo> followAndFansInfos) {
        if (followAndFansInfos.isEmpty() || followAndFansInfos.size() == 0) {
            // An empty refresh leaves offset and the current list unchanged.
            if (refresh) {
                view.stopRefresh();
                ToastUtils.showToast(R.string.toast_common_refresh_no_data);
            } else {
                view.showEmptyState();
            }
        } else {
            view.hideLoadingState();
            if (refresh) {
                // Reset before adding, so a refresh after several pages, for example at offset 30,
                // restarts at 0 and becomes 10 after a full page.
                offset = 0;
            }
            view.showList(followAndFansInfos);
            if (followAndFansInfos.size() < PAGE_SIZE) {
                view.showMore();
            } else {
                offset += PAGE_SIZE;
            }
        }
    }



}
