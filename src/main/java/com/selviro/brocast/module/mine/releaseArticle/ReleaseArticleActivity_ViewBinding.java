/*
 * Wires ReleaseArticleActivity's fields to its layout and later tears them down. The constructor
 * looks up each view by resource id in source through finder and assigns it to the matching field
 * on the target. For twelve clickable views it also installs a debouncing listener that forwards
 * to target.onClick(View), and it keeps those twelve views in private fields of this class. unbind
 * reverses this: it clears every field it assigned on the target, then removes the twelve
 * listeners and drops the saved references. BaseActivityUnbinder receives the same target, finder
 * and source first and holds the target that unbind reads back.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;

/**
 * T is bounded by ReleaseArticleActivity, so a subclass of that activity can use this same binding
 * and still get every field assigned below.
 */
public class ReleaseArticleActivity_ViewBinding<T extends ReleaseArticleActivity> extends BaseActivityUnbinder<T> {

    /**
     * Every lookup here is required: if source has no view with one of these ids, or the view has
     * the wrong type, finder fails and construction stops, leaving later fields unassigned. The
     * lookups run in a fixed order, so the first missing id is the one that fails.
     */
    public ReleaseArticleActivity_ViewBinding(final T target, Finder finder, Object source) {
        // The base class gets the same arguments before any field here is touched, so its own
        // setup always happens first.
        super(target, finder, source);

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtReleaseArticleTitle = finder.findRequiredViewAsType(source, R.id.edt_release_article_title, "field 'mEdtReleaseArticleTitle'", EditText.class);
        target.mTvReleaseArticleCategory = finder.findRequiredViewAsType(source, R.id.tv_release_article_category, "field 'mTvReleaseArticleCategory'", TextView.class);
        // Views that also need a click handler are fetched untyped with findRequiredView. The same
        // View object can then be cast into the field and also keep its listener. The description
        // string names both the field and the handler for the failure message.
        View view = finder.findRequiredView(source, R.id.rv_release_article_category, "field 'mRvReleaseArticleCategory' and method 'onClick'");
        // castView casts to whatever type the target field declares, inferred from this
        // assignment.
        target.mRvReleaseArticleCategory = finder.castView(view, R.id.rv_release_article_category, "field 'mRvReleaseArticleCategory'");
        // Kept here rather than read back from the target, because unbind clears the target's
        // field before it removes this listener.
        categoryView = view;
        // Every clickable view forwards to the same target.onClick, so that method must branch on
        // the view it receives. For example, a tap on the category row arrives with v being this
        // view, whose id is R.id.rv_release_article_category. The debouncing wrapper drops repeat
        // clicks that arrive before the main thread has finished with the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The insert-category pair mirrors the category pair above: a plain TextView field plus a
        // clickable row wired the same way.
        target.mTvReleaseArticleInsertCategory = finder.findRequiredViewAsType(source, R.id.tv_release_article_insert_category, "field 'mTvReleaseArticleInsertCategory'", TextView.class);
        view = finder.findRequiredView(source, R.id.rv_release_article_insert_category, "field 'mRvReleaseArticleInsertCategory' and method 'onClick'");
        target.mRvReleaseArticleInsertCategory = finder.castView(view, R.id.rv_release_article_insert_category, "field 'mRvReleaseArticleInsertCategory'");
        insertCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three radio buttons and their group are bound with no listener; this binding
        // installs nothing on them.
        target.mRbHead = finder.findRequiredViewAsType(source, R.id.rb_head, "field 'mRbHead'", RadioButton.class);
        target.mRbSinglePic = finder.findRequiredViewAsType(source, R.id.rb_single_pic, "field 'mRbSinglePic'", RadioButton.class);
        target.mRbMultiPic = finder.findRequiredViewAsType(source, R.id.rb_multi_pic, "field 'mRbMultiPic'", RadioButton.class);
        target.mRgSelLesson = finder.findRequiredViewAsType(source, R.id.rg_sel_lesson, "field 'mRgSelLesson'", RadioGroup.class);
        // The picture view, the delete button, the three icon images and the three icon buttons
        // all reuse the local view in the same way, and each ends in its own saved field for
        // unbind.
        view = finder.findRequiredView(source, R.id.iv_release_article_pic, "field 'mIvReleaseArticlePic' and method 'onClick'");
        target.mIvReleaseArticlePic = finder.castView(view, R.id.iv_release_article_pic, "field 'mIvReleaseArticlePic'");
        picView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_article_delete, "field 'mBtnArticleDelete' and method 'onClick'");
        target.mBtnArticleDelete = finder.castView(view, R.id.btn_article_delete, "field 'mBtnArticleDelete'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The icon ids come in numbered pairs, iv_icon_N for the image and btn_icon_N for the
        // button, with N from 1 to 3; all six reach onClick separately.
        view = finder.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1' and method 'onClick'");
        target.mIvIcon1 = finder.castView(view, R.id.iv_icon_1, "field 'mIvIcon1'");
        icon1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2' and method 'onClick'");
        target.mIvIcon2 = finder.castView(view, R.id.iv_icon_2, "field 'mIvIcon2'");
        icon2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3' and method 'onClick'");
        target.mIvIcon3 = finder.castView(view, R.id.iv_icon_3, "field 'mIvIcon3'");
        icon3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_icon_1, "field 'mBtnIcon1' and method 'onClick'");
        target.mBtnIcon1 = finder.castView(view, R.id.btn_icon_1, "field 'mBtnIcon1'");
        btnIcon1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_icon_2, "field 'mBtnIcon2' and method 'onClick'");
        target.mBtnIcon2 = finder.castView(view, R.id.btn_icon_2, "field 'mBtnIcon2'");
        btnIcon2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_icon_3, "field 'mBtnIcon3' and method 'onClick'");
        target.mBtnIcon3 = finder.castView(view, R.id.btn_icon_3, "field 'mBtnIcon3'");
        btnIcon3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The introduction text, empty-state layout and release label are bound by type with no
        // listeners.
        target.mEtReleaseArticleIntroduce = finder.findRequiredViewAsType(source, R.id.et_release_article_introduce, "field 'mEtReleaseArticleIntroduce'", EditText.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mTvMineRelease = finder.findRequiredViewAsType(source, R.id.tv_mine_release, "field 'mTvMineRelease'", TextView.class);
        // bottom_nav is cast to the declared type of mBottomNav and also forwards its clicks to
        // onClick.
        view = finder.findRequiredView(source, R.id.bottom_nav, "field 'mBottomNav' and method 'onClick'");
        target.mBottomNav = finder.castView(view, R.id.bottom_nav, "field 'mBottomNav'");
        bottomNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The single-picture and multi-picture containers are separate required lookups, so the
        // layout must contain both.
        target.mRvReleaseArticleSinglePic = finder.findRequiredViewAsType(source, R.id.rv_release_article_single_pic, "field 'mRvReleaseArticleSinglePic'", RelativeLayout.class);
        target.mFlReleaseArticleMultiPic = finder.findRequiredViewAsType(source, R.id.fl_release_article_multi_pic, "field 'mFlReleaseArticleMultiPic'", FrameLayout.class);
        // The last clickable view; it is the twelfth reference saved for unbind.
        view = finder.findRequiredView(source, R.id.btn_release_afresh_recording, "field 'mBtnReleaseAfreshRecording' and method 'onClick'");
        target.mBtnReleaseAfreshRecording = finder.castView(view, R.id.btn_release_afresh_recording, "field 'mBtnReleaseAfreshRecording'");
        afreshRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The audio player and the video player are both PolyvVideoView instances, told apart only
        // by their ids, polyv_audio_view and polyv_video_view.
        target.mPolyvAudioView = finder.findRequiredViewAsType(source, R.id.polyv_audio_view, "field 'mPolyvAudioView'", PolyvVideoView.class);
        target.mPolyvPlayerAudioController = finder.findRequiredViewAsType(source, R.id.polyv_player_audio_controller, "field 'mPolyvPlayerAudioController'", PolyvPlayerAudioController.class);
        target.mViewAudioLayout = finder.findRequiredViewAsType(source, R.id.view_audio_layout, "field 'mViewAudioLayout'", RelativeLayout.class);
        // The remaining player views, from the logo to the auxiliary progress bar, are bound by
        // type with no listeners.
        target.mPolyvVideoView = finder.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mPolyvVideoView'", PolyvVideoView.class);
        target.mLogo = finder.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mPolyvPlayerLightView = finder.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mPolyvPlayerLightView'", PolyvPlayerLightView.class);
        target.mPolyvPlayerVolumeView = finder.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mPolyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
        target.mPolyvPlayerProgressView = finder.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mPolyvPlayerProgressView'", PolyvPlayerProgressView.class);
        target.mPolyvPlayerMediaController = finder.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mPolyvPlayerMediaController'", PolyvPlayerMediaController.class);
        target.mLoadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
        target.mPolyvAuxiliaryVideoView = finder.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
        target.mAuxiliaryLoadingProgress = finder.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'mAuxiliaryLoadingProgress'", ProgressBar.class);
        // The declared type of this field must accept a PolyvPlayerPreviewView, the class this
        // lookup checks against.
        target.mPolyvPlayerFirstStartView = finder.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
        target.mViewLayout = finder.findRequiredViewAsType(source, R.id.view1_layout, "field 'mViewLayout'", RelativeLayout.class);
    }

    /**
     * Call unbind at most once per binding; it leaves every saved view reference null.
     */
    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below uses this
        // binding's target whatever the base class does with its own state.
        T target = this.target;

        super.unbind();

        // Every field the constructor assigned is set to null, so the activity no longer
        // references these views.
        target.mToolbar = null;
        target.mEdtReleaseArticleTitle = null;
        target.mTvReleaseArticleCategory = null;
        target.mRvReleaseArticleCategory = null;
        target.mTvReleaseArticleInsertCategory = null;
        target.mRvReleaseArticleInsertCategory = null;
        target.mRbHead = null;
        target.mRbSinglePic = null;
        target.mRbMultiPic = null;
        target.mRgSelLesson = null;
        target.mIvReleaseArticlePic = null;
        target.mBtnArticleDelete = null;
        target.mIvIcon1 = null;
        target.mIvIcon2 = null;
        target.mIvIcon3 = null;
        target.mBtnIcon1 = null;
        target.mBtnIcon2 = null;
        target.mBtnIcon3 = null;
        target.mEtReleaseArticleIntroduce = null;
        target.mEmptyLayout = null;
        target.mTvMineRelease = null;
        target.mBottomNav = null;
        target.mRvReleaseArticleSinglePic = null;
        target.mFlReleaseArticleMultiPic = null;
        target.mBtnReleaseAfreshRecording = null;
        target.mPolyvAudioView = null;
        target.mPolyvPlayerAudioController = null;
        target.mViewAudioLayout = null;
        target.mPolyvVideoView = null;
        target.mLogo = null;
        target.mPolyvPlayerLightView = null;
        target.mPolyvPlayerVolumeView = null;
        target.mPolyvPlayerProgressView = null;
        target.mPolyvPlayerMediaController = null;
        target.mLoadingProgress = null;
        target.mPolyvAuxiliaryVideoView = null;
        target.mAuxiliaryLoadingProgress = null;
        target.mPolyvPlayerFirstStartView = null;
        target.mViewLayout = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures target; only then is the saved reference itself cleared.
        categoryView.setOnClickListener(null);
        categoryView = null;
        insertCategoryView.setOnClickListener(null);
        insertCategoryView = null;
        picView.setOnClickListener(null);
        picView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        icon1View.setOnClickListener(null);
        icon1View = null;
        icon2View.setOnClickListener(null);
        icon2View = null;
        icon3View.setOnClickListener(null);
        icon3View = null;
        btnIcon1View.setOnClickListener(null);
        btnIcon1View = null;
        btnIcon2View.setOnClickListener(null);
        btnIcon2View = null;
        btnIcon3View.setOnClickListener(null);
        btnIcon3View = null;
        bottomNavView.setOnClickListener(null);
        bottomNavView = null;
        afreshRecordingView.setOnClickListener(null);
        afreshRecordingView = null;
    }

    /**
     * References to the twelve views that received click listeners, filled in by the constructor
     * and cleared by unbind. They are how unbind reaches those views after the target's fields are
     * nulled.
     */
    private View categoryView;
    private View insertCategoryView;
    private View picView;
    private View deleteView;
    private View icon1View;
    private View icon2View;
    private View icon3View;
    private View btnIcon1View;
    private View btnIcon2View;
    private View btnIcon3View;
    private View bottomNavView;
    private View afreshRecordingView;
}
