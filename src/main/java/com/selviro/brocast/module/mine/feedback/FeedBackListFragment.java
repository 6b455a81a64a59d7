/*
 * Shows a paged list of feedback items loaded by the injected presenter and keeps an index of the
 * images those items carry for the adapter. showList replaces the items and appendList adds to
 * them. Both pass the batch to collectImages, which records each item's image URL, maps the item's
 * running position to that URL's index and then scrolls to the last item. onFeedBackSent passes
 * newly sent feedback to the presenter.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.adapter.multi.FeedbackItem;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.di.component.FeedBackListFragmentComponentImpl;
import com.selviro.brocast.di.module.FeedBackListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.widget.LinearLayoutManagerWithSmoothScroller;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class FeedBackListFragment extends BaseFragment<FeedBackPresenterContract>
  implements PagedView<List<FeedbackItem>> {

  @BindView(R.id.rv_news_list) RecyclerView mRvNewsList;
  @Inject FeedBackMultiListAdapter mAdapter;
  /**
   * Position the next collected item gets, counted over every item passed to collectImages since
   * the fragment was created.
   */
  private int mItemIndex;
  /**
   * Index in mImageUrls that the next collected image URL gets.
   */
  private int mImageCount;
  public ArrayList<String> mImageUrls = new ArrayList<>();
  /**
   * Maps an item position to the index of its URL in mImageUrls. Items without an image have no
   * entry.
   */
  public HashMap<Integer, Integer> mImagePositions = new HashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_common_no_refresh_list;
  }

  @Override
  protected void initViews() {
    FeedBackListFragmentComponentImpl
      .builder()
      .appComponent(getAppComponent())
      .feedBackListModule(new FeedBackListModule(this))
      .build()
      .inject(this);
  }

  @Override
  protected void initData() {
    RecyclerHelper.initRecyclerView(mContext, mRvNewsList, false, new SlideInBottomAnimationAdapter(mAdapter));
    mRvNewsList.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
  }

  @Override
  protected void loadData(boolean userVisible) {
    // Stores the visibility flag so that onFeedBackSent can pass the same value to the presenter.
    isLazyLoaded = userVisible;
    mPresenter.refresh(isLazyLoaded);
  }

  @Override
  public void showList(List<FeedbackItem> feedbackItems) {
    mAdapter.updateItems(feedbackItems);
    collectImages(feedbackItems);
  }

  @Override
  public void appendList(List<FeedbackItem> feedbackItems) {
    // Ends the adapter's load-more state before adding the new page.
    mAdapter.loadComplete();
    mAdapter.addItems(feedbackItems);
    collectImages(feedbackItems);
  }

  public void collectImages(List<FeedbackItem> feedbackItems) {
    for (FeedbackItem feedbackItem : feedbackItems) {
      FeedBackFaqInfo feedBackFaqInfo = feedbackItem.getFeedBackFaqInfo();
      // Example: a first batch A (no image), B (image), C (image) gives mImageUrls [B, C] and
      // positions {1→0, 2→1}, and mItemIndex ends at 3.
      if (!TextUtils.isEmpty(feedBackFaqInfo.getImages())) {
        mImageUrls.add(feedBackFaqInfo.getImages());
        mImagePositions.put(mItemIndex, mImageCount);
        mImageCount++;
      }
      mItemIndex++;
    }
    mAdapter.setImageUrls(mImageUrls);
    mAdapter.setImagePositions(mImagePositions);
    // Scrolls to the last adapter position after each batch.
    mRvNewsList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
  }

  @Override
  public void finishLoad() {
    // Puts the adapter into its abnormal-load state when loading ends without data.
    mAdapter.loadAbnormal();
  }

  @Override
  public void showMore() {
    mAdapter.noMoreData();
  }

  public void onFeedBackSent(FeedBackFaqInfo faqInfo) {
    mPresenter.showFaqDetail(isLazyLoaded, faqInfo);
  }
}
