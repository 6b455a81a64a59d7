/*
 * Finds each view of the on-demand lesson layout by resource id and stores it in the matching
 * field of the target activity. Clicks on twelve of those views are routed to the activity's
 * single onClick method. All binding happens in the constructor, after the superclass constructor
 * has run with the same target, finder and source. The twelve clickable views are also kept in
 * this object's own fields, because unbind needs them to remove the listeners. unbind calls
 * super.unbind, resets to null every target field set here, and detaches the listeners. It can run
 * only once per binding, since the kept views are null afterwards.
 */
package com.selviro.brocast.module.lesson.onDemand;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaController;
import com.selviro.brocast.widget.ChatBottomView;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.media.IjkPlayerView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;

/**
 * Binds the views and click handlers of {@link LessonOnDemandActivity}.
 */
public class LessonOnDemandActivity_ViewBinding<T extends LessonOnDemandActivity>
        extends BaseActivityUnbinder<T> {
  /**
   * Holds the views that received a click listener in the constructor, one per listener, so that
   * unbind can detach each one. Each is set only in the constructor and cleared only in unbind.
   */
  private View collectLvView;
  private View shareLvView;
  private View fullScreenLvView;
  private View messEtView;
  private View emojiView;
  private View messIvView;
  private View sendEmojiView;
  private View praiseLvView;
  private View lessonFullScreenView;
  private View lessonPraise1View;
  private View lessonCollect1View;
  private View lessonAsk1View;

  /**
   * Lookups run from top to bottom. findRequiredView and findRequiredViewAsType throw when an id
   * is absent from source or the view is not of the requested class, and the quoted text names the
   * failing field in that error. So the layout must contain every id used below.
   */
  public LessonOnDemandActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The superclass receives the same three arguments before any field of this activity is bound.
    super(target, finder, source);

    // Reused for each clickable view: the untyped result is cast into the target field and also
    // kept in one of the fields above.
    View view;
    // Both an IjkPlayerView and a PolyvVideoView are required, along with the Polyv light, volume
    // and progress views, so a layout missing either player cannot be bound.
    target.mFlToolbar = finder.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlToolbar'", FrameLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", IjkPlayerView.class);
    target.mPolyvVideoView = finder.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mPolyvVideoView'", PolyvVideoView.class);
    target.mLogo = finder.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mPolyvPlayerLightView = finder.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mPolyvPlayerLightView'", PolyvPlayerLightView.class);
    target.mPolyvPlayerVolumeView = finder.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mPolyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
    target.mPolyvPlayerProgressView = finder.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mPolyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.mLoadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    // The auxiliary video view has its own ProgressBar, separate from mLoadingProgress bound just
    // above.
    target.mPolyvAuxiliaryVideoView = finder.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    target.mAuxiliaryLoadingProgress = finder.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'mAuxiliaryLoadingProgress'", ProgressBar.class);
    target.mPolyvPlayerFirstStartView = finder.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.mViewLayout = finder.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
    target.mFlFullScreen = finder.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'mFlFullScreen'", FrameLayout.class);
    target.mIvArticleCollect = finder.findRequiredViewAsType(source, R.id.iv_article_collect, "field 'mIvArticleCollect'", ImageView.class);
    target.mTvArticleCollect = finder.findRequiredViewAsType(source, R.id.tv_article_collect, "field 'mTvArticleCollect'", TextView.class);
    // Clickable views are looked up as a plain View first, and castView then converts each one to
    // the target field's type. The message mentions both the field and onClick, so a missing id
    // also reports the click binding.
    view = finder.findRequiredView(source, R.id.lv_article_collect, "field 'mLvArticleCollect' and method 'onClick'");
    target.mLvArticleCollect = finder.castView(view, R.id.lv_article_collect, "field 'mLvArticleCollect'");
    collectLvView = view;
    // Butter Knife's DebouncingOnClickListener calls doClick for one click and then ignores
    // further clicks on any such listener until that click has been posted back to the main
    // thread. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        // Every listener calls the same target.onClick with the clicked view, so the activity must
        // tell the twelve sources apart by that view.
        target.onClick(v);
      }
    });
    target.mIvArticleShare = finder.findRequiredViewAsType(source, R.id.iv_article_share, "field 'mIvArticleShare'", ImageView.class);
    target.mTvArticleShare = finder.findRequiredViewAsType(source, R.id.tv_article_share, "field 'mTvArticleShare'", TextView.class);
    // The share row repeats the collect row's steps: icon, then text, then the clickable container
    // with its kept reference and listener.
    view = finder.findRequiredView(source, R.id.lv_article_share, "field 'mLvArticleShare' and method 'onClick'");
    target.mLvArticleShare = finder.castView(view, R.id.lv_article_share, "field 'mLvArticleShare'");
    shareLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    target.mIvFullScreen = finder.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'mIvFullScreen'", ImageView.class);
    target.mTvFullScreen = finder.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'mTvFullScreen'", TextView.class);
    // lv_full_screen follows the same steps. btn_lesson_full_screen, further down, is a separate
    // view with its own listener, and it is also routed to onClick.
    view = finder.findRequiredView(source, R.id.lv_full_screen, "field 'mLvFullScreen' and method 'onClick'");
    target.mLvFullScreen = finder.castView(view, R.id.lv_full_screen, "field 'mLvFullScreen'");
    fullScreenLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
    target.mLayoutLessonOnDemand = finder.findRequiredViewAsType(source, R.id.layout_lesson_on_demand, "field 'mLayoutLessonOnDemand'", LinearLayout.class);
    // The RecyclerView and SwipeRefreshLayout are only stored; no adapter or refresh listener is
    // attached in this class.
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mVoiceIv = finder.findRequiredViewAsType(source, R.id.voice_iv, "field 'mVoiceIv'", ImageView.class);
    // The message input gets a click binding too, so a tap on the text field reaches onClick. No
    // text-change listener is set here.
    view = finder.findRequiredView(source, R.id.mess_et, "field 'mMessEt' and method 'onClick'");
    target.mMessEt = finder.castView(view, R.id.mess_et, "field 'mMessEt'");
    messEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    // emoji, mess_iv and send_emoji_icon each go through the same lookup, cast, keep and listener
    // steps as the rows above.
    view = finder.findRequiredView(source, R.id.emoji, "field 'mEmoji' and method 'onClick'");
    target.mEmoji = finder.castView(view, R.id.emoji, "field 'mEmoji'");
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mess_iv, "field 'mMessIv' and method 'onClick'");
    target.mMessIv = finder.castView(view, R.id.mess_iv, "field 'mMessIv'");
    messIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    // mTongbaoUtils and mVPager are stored without listeners; only send_emoji_icon, bound just
    // after them, takes clicks.
    target.mTongbaoUtils = finder.findRequiredViewAsType(source, R.id.tongbao_utils, "field 'mTongbaoUtils'", LinearLayout.class);
    target.mVPager = finder.findRequiredViewAsType(source, R.id.vPager, "field 'mVPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.send_emoji_icon, "field 'mSendEmojiIcon' and method 'onClick'");
    target.mSendEmojiIcon = finder.castView(view, R.id.send_emoji_icon, "field 'mSendEmojiIcon'");
    sendEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    target.mEmojiGroup = finder.findRequiredViewAsType(source, R.id.emoji_group, "field 'mEmojiGroup'", LinearLayout.class);
    // mOtherLv must be a ChatBottomView and mMessLv a ListView; a view of any other class under
    // either id makes the lookup throw.
    target.mOtherLv = finder.findRequiredViewAsType(source, R.id.other_lv, "field 'mOtherLv'", ChatBottomView.class);
    target.mMessLv = finder.findRequiredViewAsType(source, R.id.mess_lv, "field 'mMessLv'", ListView.class);
    target.mBottomContainerLl = finder.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'mBottomContainerLl'", LinearLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewLiveLayout = finder.findRequiredViewAsType(source, R.id.view_live_layout, "field 'mViewLiveLayout'", RelativeLayout.class);
    target.mPolyvPlayerMediaController = finder.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mPolyvPlayerMediaController'", PolyvPlayerMediaController.class);
    target.mIvArticlePraise = finder.findRequiredViewAsType(source, R.id.iv_article_praise, "field 'mIvArticlePraise'", ImageView.class);
    target.mTvArticlePraise = finder.findRequiredViewAsType(source, R.id.tv_article_praise, "field 'mTvArticlePraise'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_article_praise, "field 'mLvArticlePraise' and method 'onClick'");
    target.mLvArticlePraise = finder.castView(view, R.id.lv_article_praise, "field 'mLvArticlePraise'");
    praiseLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    // Two separate ConvenientBanner fields are bound, one per id, and neither is given a listener
    // here.
    target.mConvenientBanner1 = finder.findRequiredViewAsType(source, R.id.convenientBanner1, "field 'mConvenientBanner1'", ConvenientBanner.class);
    target.mConvenientBanner2 = finder.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'mConvenientBanner2'", ConvenientBanner.class);
    view = finder.findRequiredView(source, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen' and method 'onClick'");
    target.mBtnLessonFullScreen = finder.castView(view, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen'");
    lessonFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    // The praise1, collect1 and ask1 rows each bind an ImageView, then a TextView, then the
    // clickable container, the same three-step shape as the article rows.
    target.mIvLessonPraise1 = finder.findRequiredViewAsType(source, R.id.iv_lesson_praise1, "field 'mIvLessonPraise1'", ImageView.class);
    target.mTvLessonPraise1 = finder.findRequiredViewAsType(source, R.id.tv_lesson_praise1, "field 'mTvLessonPraise1'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_lesson_praise1, "field 'mLvLessonPraise1' and method 'onClick'");
    target.mLvLessonPraise1 = finder.castView(view, R.id.lv_lesson_praise1, "field 'mLvLessonPraise1'");
    lessonPraise1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    target.mIvLessonCollect1 = finder.findRequiredViewAsType(source, R.id.iv_lesson_collect1, "field 'mIvLessonCollect1'", ImageView.class);
    target.mTvLessonCollect1 = finder.findRequiredViewAsType(source, R.id.tv_lesson_collect1, "field 'mTvLessonCollect1'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_lesson_collect1, "field 'mLvLessonCollect1' and method 'onClick'");
    target.mLvLessonCollect1 = finder.castView(view, R.id.lv_lesson_collect1, "field 'mLvLessonCollect1'");
    lessonCollect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    target.mIvLessonAsk1 = finder.findRequiredViewAsType(source, R.id.iv_lesson_ask1, "field 'mIvLessonAsk1'", ImageView.class);
    target.mTvLessonAsk1 = finder.findRequiredViewAsType(source, R.id.tv_lesson_ask1, "field 'mTvLessonAsk1'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_lesson_ask1, "field 'mLvLessonAsk1' and method 'onClick'");
    target.mLvLessonAsk1 = finder.castView(view, R.id.lv_lesson_ask1, "field 'mLvLessonAsk1'");
    lessonAsk1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onClick(v);
      }
    });
    target.mLlSide1 = finder.findRequiredViewAsType(source, R.id.ll_side1, "field 'mLlSide1'", LinearLayout.class);
    target.mLayoutTongbaoRl = finder.findRequiredViewAsType(source, R.id.layout_tongbao_rl, "field 'mLayoutTongbaoRl'", RelativeLayout.class);
    // If any lookup above throws, the constructor stops at that point: later fields stay unset,
    // and listeners attached earlier stay on their views.
    target.mTvLessonStatus = finder.findRequiredViewAsType(source, R.id.tv_lesson_status, "field 'mTvLessonStatus'", TextView.class);
  }

  /**
   * this.target is copied to a local before super.unbind, so the lines below use that copy
   * regardless of what the superclass does with its own reference.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Resets every field the constructor set, in constructor order, so the activity keeps no view
    // references. Any field added to the constructor needs a matching line here.
    target.mFlToolbar = null;
    target.mToolbar = null;
    target.mVideoPlayer = null;
    target.mPolyvVideoView = null;
    target.mLogo = null;
    target.mPolyvPlayerLightView = null;
    target.mPolyvPlayerVolumeView = null;
    target.mPolyvPlayerProgressView = null;
    target.mLoadingProgress = null;
    target.mPolyvAuxiliaryVideoView = null;
    target.mAuxiliaryLoadingProgress = null;
    target.mPolyvPlayerFirstStartView = null;
    target.mViewLayout = null;
    target.mFlFullScreen = null;
    target.mIvArticleCollect = null;
    target.mTvArticleCollect = null;
    target.mLvArticleCollect = null;
    target.mIvArticleShare = null;
    target.mTvArticleShare = null;
    target.mLvArticleShare = null;
    target.mIvFullScreen = null;
    target.mTvFullScreen = null;
    target.mLvFullScreen = null;
    target.mBottomNav = null;
    target.mLayoutLessonOnDemand = null;
    target.mRvNewsList = null;
    target.mSwipeRefresh = null;
    target.mVoiceIv = null;
    target.mMessEt = null;
    target.mEmoji = null;
    target.mMessIv = null;
    target.mTongbaoUtils = null;
    target.mVPager = null;
    target.mSendEmojiIcon = null;
    target.mEmojiGroup = null;
    target.mOtherLv = null;
    target.mMessLv = null;
    target.mBottomContainerLl = null;
    target.mEmptyLayout = null;
    target.mViewLiveLayout = null;
    target.mPolyvPlayerMediaController = null;
    target.mIvArticlePraise = null;
    target.mTvArticlePraise = null;
    target.mLvArticlePraise = null;
    target.mConvenientBanner1 = null;
    target.mConvenientBanner2 = null;
    target.mBtnLessonFullScreen = null;
    target.mIvLessonPraise1 = null;
    target.mTvLessonPraise1 = null;
    target.mLvLessonPraise1 = null;
    target.mIvLessonCollect1 = null;
    target.mTvLessonCollect1 = null;
    target.mLvLessonCollect1 = null;
    target.mIvLessonAsk1 = null;
    target.mTvLessonAsk1 = null;
    target.mLvLessonAsk1 = null;
    target.mLlSide1 = null;
    target.mLayoutTongbaoRl = null;
    target.mTvLessonStatus = null;

    // Each kept view loses its listener before its reference is dropped. The anonymous listeners
    // capture target, so leaving them on the views would keep the activity reachable through the
    // view tree.
    collectLvView.setOnClickListener(null);
    collectLvView = null;
    shareLvView.setOnClickListener(null);
    shareLvView = null;
    fullScreenLvView.setOnClickListener(null);
    fullScreenLvView = null;
    messEtView.setOnClickListener(null);
    messEtView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    messIvView.setOnClickListener(null);
    messIvView = null;
    sendEmojiView.setOnClickListener(null);
    sendEmojiView = null;
    praiseLvView.setOnClickListener(null);
    praiseLvView = null;
    lessonFullScreenView.setOnClickListener(null);
    lessonFullScreenView = null;
    lessonPraise1View.setOnClickListener(null);
    lessonPraise1View = null;
    lessonCollect1View.setOnClickListener(null);
    lessonCollect1View = null;
    lessonAsk1View.setOnClickListener(null);
    lessonAsk1View = null;
  }
}
