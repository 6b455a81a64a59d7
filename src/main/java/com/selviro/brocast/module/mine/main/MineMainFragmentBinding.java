/*
 * Connects the views of the mine screen layout to fields of a MineMainFragment and sends taps on
 * thirteen of them to the fragment's single onClick(View). The constructor looks up each view
 * through the Finder from the given source and stores it in the target. For each clickable view it
 * also keeps its own reference and attaches a debouncing listener. unbind undoes this: it nulls
 * the target's view fields, then detaches the listeners from the kept views and drops them. A
 * binding is therefore meant to be constructed once and unbound once.
 */
package com.selviro.brocast.module.mine.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * T may be MineMainFragment or a subclass of it, and the same bindings apply. The target's view
 * fields are assigned directly, so they must stay visible from this package.
 */
public class MineMainFragmentBinding<T extends MineMainFragment> extends BaseUnbinder<T> {
  /**
   * Clickable views are kept here, apart from the target's fields, so that unbind can still detach
   * their listeners after it has nulled the target's references.
   */
  private View avatarView;
  private View personalHomepageView;
  private View userinfoModificationView;
  private View viewpointView;
  private View videoView;
  private View collectView;
  private View friendsAttentionView;
  private View integrationView;
  private View giftExchangeView;
  private View aboutView;
  private View emailView;
  private View logoutView;
  private View systemUpdateView;

  /**
   * Every lookup is required. Butterknife's Finder throws IllegalStateException naming the quoted
   * field when an id is missing from source, and castView fails the same way on a view of the
   * wrong class. A layout change that removes or retypes one of these ids therefore breaks at
   * construction rather than at first use.
   */
  public MineMainFragmentBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mIvMineBg = finder.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'mIvMineBg'", FrameLayout.class);
    target.mIvBtnBack1 = finder.findRequiredViewAsType(source, R.id.iv_btn_back1, "field 'mIvBtnBack1'", ImageView.class);
    // Temporary that holds each clickable view through lookup, cast, storage in the target, saving
    // for unbind and listener attachment.
    View view;
    // The description names both the field and the method, so the error for a missing view also
    // says that the click handler is affected. castView takes its result type from the field it is
    // assigned to.
    view = finder.findRequiredView(source, R.id.iv_mine_avater, "field 'mIvMineAvater' and method 'onClick'");
    target.mIvMineAvater = finder.castView(view, R.id.iv_mine_avater, "field 'mIvMineAvater'");
    avatarView = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread post. A second tap on any of these views within the
    // same frame is therefore dropped. Every clickable view calls the same onClick, which has to
    // tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMineName = finder.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mIvMineSex = finder.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'mIvMineSex'", ImageView.class);
    target.mTvMineAddress = finder.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'mTvMineAddress'", TextView.class);
    target.mTvMineAttention = finder.findRequiredViewAsType(source, R.id.tv_mine_attention, "field 'mTvMineAttention'", TextView.class);
    target.mTvMineIntroduce = finder.findRequiredViewAsType(source, R.id.tv_mine_introduce, "field 'mTvMineIntroduce'", TextView.class);
    target.mRvMineIntroduce = finder.findRequiredViewAsType(source, R.id.rv_mine_introduce, "field 'mRvMineIntroduce'", LinearLayout.class);
    // This block and each one below repeats the avatar's four steps: required lookup, cast into
    // the target field, save for unbind, debounced click to onClick.
    view = finder.findRequiredView(source, R.id.rv_mine_personal_homepage, "field 'mRvMinePersonalHomepage' and method 'onClick'");
    target.mRvMinePersonalHomepage = finder.castView(view, R.id.rv_mine_personal_homepage, "field 'mRvMinePersonalHomepage'");
    personalHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_userinfo_modification, "field 'mRvMineUserinfoModification' and method 'onClick'");
    target.mRvMineUserinfoModification = finder.castView(view, R.id.rv_mine_userinfo_modification, "field 'mRvMineUserinfoModification'");
    userinfoModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_viewpoint, "field 'mRvMineViewpoint' and method 'onClick'");
    target.mRvMineViewpoint = finder.castView(view, R.id.rv_mine_viewpoint, "field 'mRvMineViewpoint'");
    viewpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_video, "field 'mRvMineVideo' and method 'onClick'");
    target.mRvMineVideo = finder.castView(view, R.id.rv_mine_video, "field 'mRvMineVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_collect, "field 'mRvMineCollect' and method 'onClick'");
    target.mRvMineCollect = finder.castView(view, R.id.rv_mine_collect, "field 'mRvMineCollect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_friends_attention, "field 'mRvMineFriendsAttention' and method 'onClick'");
    target.mRvMineFriendsAttention = finder.castView(view, R.id.rv_mine_friends_attention, "field 'mRvMineFriendsAttention'");
    friendsAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_integration, "field 'mRvMineIntegration' and method 'onClick'");
    target.mRvMineIntegration = finder.castView(view, R.id.rv_mine_integration, "field 'mRvMineIntegration'");
    integrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_gift_exchange, "field 'mRvMineGiftExchange' and method 'onClick'");
    target.mRvMineGiftExchange = finder.castView(view, R.id.rv_mine_gift_exchange, "field 'mRvMineGiftExchange'");
    giftExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_about, "field 'mRvMineAbout' and method 'onClick'");
    target.mRvMineAbout = finder.castView(view, R.id.rv_mine_about, "field 'mRvMineAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_email, "field 'mRvMineEmail' and method 'onClick'");
    target.mRvMineEmail = finder.castView(view, R.id.rv_mine_email, "field 'mRvMineEmail'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_logout, "field 'mRvMineLogout' and method 'onClick'");
    target.mRvMineLogout = finder.castView(view, R.id.rv_mine_logout, "field 'mRvMineLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_system_update, "field 'mRvMineSystemUpdate' and method 'onClick'");
    target.mRvMineSystemUpdate = finder.castView(view, R.id.rv_mine_system_update, "field 'mRvMineSystemUpdate'");
    systemUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain lookups get no listener, so no reference is kept for them; unbind only has to
    // null the target's fields.
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvMineEmail = finder.findRequiredViewAsType(source, R.id.tv_mine_email, "field 'mTvMineEmail'", TextView.class);
    target.mTvMineSystemUpdate = finder.findRequiredViewAsType(source, R.id.tv_mine_system_update, "field 'mTvMineSystemUpdate'", TextView.class);
    target.mTvMineIntegration = finder.findRequiredViewAsType(source, R.id.tv_mine_integration, "field 'mTvMineIntegration'", TextView.class);
    target.mTvMineIntegrationArrow = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_arrow, "field 'mTvMineIntegrationArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below works on the
    // reference held at entry, whatever the base call does with its own field.
    MineMainFragment target = this.target;

    super.unbind();

    // Clearing the target's view references lets the view hierarchy be released while the fragment
    // object itself lives on.
    target.mIvMineBg = null;
    target.mIvBtnBack1 = null;
    target.mIvMineAvater = null;
    target.mTvMineName = null;
    target.mIvMineSex = null;
    target.mTvMineAddress = null;
    target.mTvMineAttention = null;
    target.mTvMineIntroduce = null;
    target.mRvMineIntroduce = null;
    target.mRvMinePersonalHomepage = null;
    target.mRvMineUserinfoModification = null;
    target.mRvMineViewpoint = null;
    target.mRvMineVideo = null;
    target.mRvMineCollect = null;
    target.mRvMineFriendsAttention = null;
    target.mRvMineIntegration = null;
    target.mRvMineGiftExchange = null;
    target.mRvMineAbout = null;
    target.mRvMineEmail = null;
    target.mRvMineLogout = null;
    target.mRvMineSystemUpdate = null;
    target.mEmptyLayout = null;
    target.mTvMineEmail = null;
    target.mTvMineSystemUpdate = null;
    target.mTvMineIntegration = null;
    target.mTvMineIntegrationArrow = null;

    // Each anonymous listener captures target. Removing it cuts the path from the view back to the
    // fragment before the saved reference is dropped.
    avatarView.setOnClickListener(null);
    avatarView = null;
    personalHomepageView.setOnClickListener(null);
    personalHomepageView = null;
    userinfoModificationView.setOnClickListener(null);
    userinfoModificationView = null;
    viewpointView.setOnClickListener(null);
    viewpointView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    friendsAttentionView.setOnClickListener(null);
    friendsAttentionView = null;
    integrationView.setOnClickListener(null);
    integrationView = null;
    giftExchangeView.setOnClickListener(null);
    giftExchangeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    systemUpdateView.setOnClickListener(null);
    systemUpdateView = null;
  }
}
