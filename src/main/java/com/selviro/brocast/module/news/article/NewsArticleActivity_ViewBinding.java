/*
 * Binds the article screen's views onto the fields of a NewsArticleActivity and later undoes that.
 * The constructor looks up each view by resource id in source and assigns it to the target. Five
 * of them (report, author introduction, praise, collect, share) also get a click listener that
 * forwards to target.onClick, and those five views are kept in private fields. unbind clears every
 * target field, then removes the five listeners and drops the kept views, so the constructor must
 * run before unbind, and unbind runs only once.
 */
package com.selviro.brocast.module.news.article;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.module.polyv.PolyvPlayerAudioController;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaController;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;

/**
 * Generic over T so subclasses of NewsArticleActivity can reuse the same binding; the base class
 * receives the same target, finder and source first.
 */
public class NewsArticleActivity_ViewBinding<T extends NewsArticleActivity> extends BaseActivityUnbinder<T> {
  /**
   * Kept only so unbind can remove the click listener set on this view; the fields below serve the
   * same purpose for their views.
   */
  private View reportView;
  private View authorIntroView;
  private View praiseView;
  private View collectView;

  private View shareView;
  public NewsArticleActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Runs before any lookup here, so whatever the base binding sets up on the target is in place
    // first.
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted field description if the id is missing from
    // source or the view has another type, so a layout change that removes or retypes any of these
    // ids breaks binding at runtime.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNewsArticleTitle = finder.findRequiredViewAsType(source, R.id.tv_news_article_title, "field 'mTvNewsArticleTitle'", TextView.class);
    target.mTvNewsArticleAuthorName = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_name, "field 'mTvNewsArticleAuthorName'", TextView.class);
    // One local is reused for each clickable view: found untyped first, then cast to the field's
    // type, then stored and given its listener.
    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_news_article_report, "field 'mTvNewsArticleReport' and method 'onClick'");
    target.mTvNewsArticleReport = finder.castView(view, R.id.tv_news_article_report, "field 'mTvNewsArticleReport'");
    reportView = view;
    // DebouncingOnClickListener drops clicks that arrive before the reset posted after the
    // previous click has run, so a quick double tap reaches onClick once.
    reportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five clickable views share target.onClick, so the view passed in is the only thing
        // that tells them apart.
        target.onClick(p0);
      }
    });
    // Bound as XRichText, a project class; the id must refer to that type in the layout.
    target.mTvNewsArticleContent = finder.findRequiredViewAsType(source, R.id.tv_news_article_content, "field 'mTvNewsArticleContent'", XRichText.class);
    target.mIvNewsArticleAvater = finder.findRequiredViewAsType(source, R.id.iv_news_article_avater, "field 'mIvNewsArticleAvater'", CircleImageView.class);
    target.mTvNewsArticleAuthorIntroduction = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_introduction, "field 'mTvNewsArticleAuthorIntroduction'", TextView.class);
    target.mTvNewsAddress = finder.findRequiredViewAsType(source, R.id.tv_news_address, "field 'mTvNewsAddress'", TextView.class);
    // Bound through castView, so the type comes from the declared field
    // mRvNewsArticleAuthorIntroduction rather than a class argument.
    view = finder.findRequiredView(source, R.id.rv_news_article_author_introduction, "field 'mRvNewsArticleAuthorIntroduction' and method 'onClick'");
    target.mRvNewsArticleAuthorIntroduction = finder.castView(view, R.id.rv_news_article_author_introduction, "field 'mRvNewsArticleAuthorIntroduction'");
    authorIntroView = view;
    authorIntroView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Praise icon and label are plain fields; only their container lv_article_praise gets a
    // listener.
    target.mIvArticlePraise = finder.findRequiredViewAsType(source, R.id.iv_article_praise, "field 'mIvArticlePraise'", ImageView.class);
    target.mTvArticlePraise = finder.findRequiredViewAsType(source, R.id.tv_article_praise, "field 'mTvArticlePraise'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_article_praise, "field 'mLvArticlePraise' and method 'onClick'");
    target.mLvArticlePraise = finder.castView(view, R.id.lv_article_praise, "field 'mLvArticlePraise'");
    praiseView = view;
    praiseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArticleCollect = finder.findRequiredViewAsType(source, R.id.iv_article_collect, "field 'mIvArticleCollect'", ImageView.class);
    target.mTvArticleCollect = finder.findRequiredViewAsType(source, R.id.tv_article_collect, "field 'mTvArticleCollect'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_article_collect, "field 'mLvArticleCollect' and method 'onClick'");
    target.mLvArticleCollect = finder.castView(view, R.id.lv_article_collect, "field 'mLvArticleCollect'");
    collectView = view;
    collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArticleShare = finder.findRequiredViewAsType(source, R.id.iv_article_share, "field 'mIvArticleShare'", ImageView.class);
    target.mTvArticleShare = finder.findRequiredViewAsType(source, R.id.tv_article_share, "field 'mTvArticleShare'", TextView.class);
    view = finder.findRequiredView(source, R.id.lv_article_share, "field 'mLvArticleShare' and method 'onClick'");
    target.mLvArticleShare = finder.castView(view, R.id.lv_article_share, "field 'mLvArticleShare'");
    shareView = view;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // From here on the views are bound without listeners and are not kept in private fields;
    // unbind only nulls them on the target.
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mPolyvVideoView = finder.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mPolyvVideoView'", PolyvVideoView.class);
    target.mViewLayout = finder.findRequiredViewAsType(source, R.id.view1_layout, "field 'mViewLayout'", RelativeLayout.class);
    // Full-screen icon, label and container are bound separately, and none of them gets a listener
    // here.
    target.mIvFullScreen = finder.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'mIvFullScreen'", ImageView.class);
    target.mTvFullScreen = finder.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'mTvFullScreen'", TextView.class);
    target.mLvFullScreen = finder.findRequiredViewAsType(source, R.id.lv_full_screen, "field 'mLvFullScreen'", LinearLayout.class);
    target.mLogo = finder.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mPolyvPlayerLightView = finder.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mPolyvPlayerLightView'", PolyvPlayerLightView.class);
    target.mPolyvPlayerVolumeView = finder.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mPolyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
    target.mPolyvPlayerProgressView = finder.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mPolyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.mLoadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mPolyvAuxiliaryVideoView = finder.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    target.mAuxiliaryLoadingProgress = finder.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'mAuxiliaryLoadingProgress'", ProgressBar.class);
    target.mPolyvPlayerFirstStartView = finder.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.mPolyvPlayerMediaController = finder.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mPolyvPlayerMediaController'", PolyvPlayerMediaController.class);
    target.mFlToolbar = finder.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlToolbar'", FrameLayout.class);
    target.mRvNewsArticleAuthor = finder.findRequiredViewAsType(source, R.id.rv_news_article_author, "field 'mRvNewsArticleAuthor'", RelativeLayout.class);
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
    // The audio view is bound with the same PolyvVideoView type as mPolyvVideoView but from its
    // own id.
    target.mPolyvAudioView = finder.findRequiredViewAsType(source, R.id.polyv_audio_view, "field 'mPolyvAudioView'", PolyvVideoView.class);
    target.mPolyvPlayerAudioController = finder.findRequiredViewAsType(source, R.id.polyv_player_audio_controller, "field 'mPolyvPlayerAudioController'", PolyvPlayerAudioController.class);
    target.mViewAudioLayout = finder.findRequiredViewAsType(source, R.id.view_audio_layout, "field 'mViewAudioLayout'", RelativeLayout.class);
    // mWebView is bound like the others; nothing here configures it.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRvNewsArticle = finder.findRequiredViewAsType(source, R.id.rv_news_article, "field 'mRvNewsArticle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the clearing below works on the target this binding was built
    // for.
    T target = this.target;

    super.unbind();

    // Nulling each field lets the target drop its references to the views; every field set in the
    // constructor is cleared here.
    target.mToolbar = null;
    target.mTvNewsArticleTitle = null;
    target.mTvNewsArticleAuthorName = null;
    target.mTvNewsArticleReport = null;
    target.mTvNewsArticleContent = null;
    target.mIvNewsArticleAvater = null;
    target.mTvNewsArticleAuthorIntroduction = null;
    target.mTvNewsAddress = null;
    target.mRvNewsArticleAuthorIntroduction = null;
    target.mIvArticlePraise = null;
    target.mTvArticlePraise = null;
    target.mLvArticlePraise = null;
    target.mIvArticleCollect = null;
    target.mTvArticleCollect = null;
    target.mLvArticleCollect = null;
    target.mIvArticleShare = null;
    target.mTvArticleShare = null;
    target.mLvArticleShare = null;
    target.mEmptyLayout = null;
    target.mPolyvVideoView = null;
    target.mViewLayout = null;
    target.mIvFullScreen = null;
    target.mTvFullScreen = null;
    target.mLvFullScreen = null;
    target.mLogo = null;
    target.mPolyvPlayerLightView = null;
    target.mPolyvPlayerVolumeView = null;
    target.mPolyvPlayerProgressView = null;
    target.mLoadingProgress = null;
    target.mPolyvAuxiliaryVideoView = null;
    target.mAuxiliaryLoadingProgress = null;
    target.mPolyvPlayerFirstStartView = null;
    target.mPolyvPlayerMediaController = null;
    target.mFlToolbar = null;
    target.mRvNewsArticleAuthor = null;
    target.mBottomNav = null;
    target.mPolyvAudioView = null;
    target.mPolyvPlayerAudioController = null;
    target.mViewAudioLayout = null;
    target.mWebView = null;
    target.mRvNewsArticle = null;

    // The listeners capture target, so clearing them breaks the link from each view back to the
    // activity. This needs the constructor's assignments: a second unbind meets null fields here
    // and throws NullPointerException.
    reportView.setOnClickListener(null);
    reportView = null;
    authorIntroView.setOnClickListener(null);
    authorIntroView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
