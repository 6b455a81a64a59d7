/*
 * Builds the signed-in user's "mine" page: a header plus rows leading to profile, content, points,
 * feedback, about, update and logout screens. refreshUserInfo draws everything from the stored
 * LoginInfo, or a guest view when the anonymous flag is not "0" or no login is stored. It runs on
 * each onResume and after showLogin saves fresh data. The logout dialog sends the user id to the
 * presenter, and the clearLogin callback logs out locally and opens the login screen through a
 * delayed handler message. An upgrade controller is registered in initViews and released in
 * onDestroy.
 */
package com.selviro.brocast.module.mine.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.di.component.MineMainFragmentComponent2;
import com.selviro.brocast.di.module.MineMainModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.upgrade.prefs.UpgradePrefs;
import com.selviro.brocast.upgrade.upgrade.AppUpgradeManager;
import com.selviro.brocast.upgrade.upgrade.UpgradeController;
import com.selviro.brocast.utils.AppUtils;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.HighlightBuilder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.view.dialog.Dialogs;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的Fragment
 */
public class MineMainFragment extends BaseFragment<DataView> implements LoginView {

    @BindView(R.id.iv_btn_back1)
    ImageView mIvBtnBack1;
    @BindView(R.id.iv_mine_avater)
    CircleImageView mIvMineAvater;
    @BindView(R.id.iv_mine_sex)
    ImageView mIvMineSex;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_attention)
    TextView mTvMineAttention;
    @BindView(R.id.tv_mine_address)
    TextView mTvMineAddress;
    @BindView(R.id.rv_mine_viewpoint)
    RelativeLayout mRvMineViewpoint;
    @BindView(R.id.rv_mine_video)
    RelativeLayout mRvMineVideo;
    @BindView(R.id.rv_mine_collect)
    RelativeLayout mRvMineCollect;
    @BindView(R.id.rv_mine_friends_attention)
    RelativeLayout mRvMineFriendsAttention;
    @BindView(R.id.rv_mine_integration)
    RelativeLayout mRvMineIntegration;
    @BindView(R.id.rv_mine_gift_exchange)
    RelativeLayout mRvMineGiftExchange;
    @BindView(R.id.rv_mine_system_update)
    RelativeLayout mRvMineSystemUpdate;
    @BindView(R.id.rv_mine_about)
    RelativeLayout mRvMineAbout;
    @BindView(R.id.rv_mine_logout)
    RelativeLayout mRvMineLogout;
    @BindView(R.id.iv_mine_bg)
    FrameLayout mIvMineBg;
    @BindView(R.id.tv_mine_system_update)
    TextView mTvMineSystemUpdate;
    @BindView(R.id.tv_mine_integration)
    TextView mTvMineIntegration;
    @BindView(R.id.tv_mine_integration_arrow)
    TextView mTvMineIntegrationArrow;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_mine_userinfo_modification)
    RelativeLayout mRvMineUserinfoModification;
    @BindView(R.id.rv_mine_introduce)
    LinearLayout mRvMineIntroduce;
    @BindView(R.id.tv_mine_introduce)
    TextView mTvMineIntroduce;
    @BindView(R.id.rv_mine_personal_homepage)
    RelativeLayout mRvMinePersonalHomepage;
    @BindView(R.id.rv_mine_email) RelativeLayout mRvMineEmail;
    @BindView(R.id.tv_mine_email) TextView mTvMineEmail;
    /**
     * Reused for the logout request; showLogoutDialog clears it before each use.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    /**
     * Icon index for DefIconFactory and the base tab position passed to MineIntroductionActivity;
     * the video row adds 1.
     */
    private final int defaultType = 0;
    /**
     * Copied from LoginInfo by refreshUserInfo and passed on by the row clicks; the guest branch
     * does not reset them, so they keep their last values.
     */
    private String userId, nickname, avatar, avatarUrl, sex, city, userGroup, intro;


    @Override
    public void showLogin(LoginInfo loginInfo) {
        // A null login is ignored. Otherwise it is stored first, so refreshUserInfo, which reads
        // only the stored copy, shows the new data.
        if (loginInfo != null){
            UserInfoUtils.saveLoginInfo(loginInfo);
            refreshUserInfo();
        }
    }

    @Override
    public void clearLogin() {
        // Two steps: after 100 ms the runnable sends message 0, and handleMessage then logs out
        // and opens the login screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }, 100);
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment; only what 0 is handled.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    UserInfoUtils.logout();
                    UIHelper.startLoginActivityFromFragment(MineMainFragment.this, true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set in initViews and null before it, hence the null check in onDestroy.
     */
    UpgradeController upgradeChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initViews() {
        MineMainFragmentComponent2.builder().appComponent(getAppComponent()).mineMainModule(new MineMainModule(this)).build().inject(this);
        // Registered with the host activity here and unregistered in onDestroy, pairing each
        // register with an unregister.
        upgradeChecker = AppUpgradeManager.getInstance();
        upgradeChecker.register(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so changes made in other screens show without a
        // presenter reload.
        refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upgradeChecker!=null){
            upgradeChecker.unregister();
        }
    }

    @Override
    protected void initData() {
        try {
            // An app colour that cannot be parsed throws, and the catch keeps the layout's
            // background.
            mIvMineBg.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadData(boolean isFirst) {
        // Anonymous users never trigger a presenter refresh; the flag must equal "0" exactly.
        if (UserInfoUtils.getIsAnonymous().equals("0")) {
            mPresenter.refresh(isFirst);
        }
    }

    protected void refreshUserInfo() {
        // With no stored login (after a logout) the flag reads "0" too: the page then shows a guest.
        if (UserInfoUtils.getIsAnonymous().equals("0") && UserInfoUtils.getLoginInfo() != null) {
            LoginInfo loginInfo  = UserInfoUtils.getLoginInfo();
            if (loginInfo == null) {
                return;
            }

            userId = loginInfo.getUser_id();
            nickname = loginInfo.getNickname();
            avatar = loginInfo.getAvatar();
            avatarUrl = loginInfo.getAvatar_url();
            sex = loginInfo.getUsersex();
            city = loginInfo.getCity();
            intro = loginInfo.getIntro();
            userGroup = loginInfo.getUser_group();
            ImageLoader.displayImageDefault(mContext, avatarUrl, mIvMineAvater, DefIconFactory.getIconRes(defaultType));
            mTvMineName.setText(!TextUtils.isEmpty(nickname) ? nickname : "");
            if (!TextUtils.isEmpty(sex)) {
                mIvMineSex.setVisibility(View.VISIBLE);
                if (sex.equals("1")) {
                    mIvMineSex.setImageResource(R.mipmap.ic_sex_woman);
                } else {
                    mIvMineSex.setImageResource(R.mipmap.ic_sex_man);
                }
            }

            // For example, a money count of 120 gives 120 followed by the suffix string, and the
            // count is passed as the part to mark in common_red.
            String strIntegration = UserInfoUtils.getMoneyCount() + getString(R.string.tv_mine_integration_no);
            HighlightBuilder mHighlightBuilder = new HighlightBuilder(getActivity(), strIntegration, UserInfoUtils.getMoneyCount(), R.color.common_red).highlight();
            mTvMineIntegration.setText(mHighlightBuilder.getSpannable());

            // The logged-in view re-shows the logout row and the address, which the guest branch
            // hides.
            mRvMineLogout.setVisibility(View.VISIBLE);
            mTvMineAddress.setVisibility(View.VISIBLE);
            mTvMineAddress.setText(!TextUtils.isEmpty(city) ? city : "");
            // User group "2" hides the viewpoint, video and personal homepage rows; nothing in
            // this method shows them again.
            if (!TextUtils.isEmpty(userGroup) && "2".equals(userGroup)) {
                mRvMineViewpoint.setVisibility(View.GONE);
                mRvMineVideo.setVisibility(View.GONE);
                mRvMinePersonalHomepage.setVisibility(View.GONE);
            }

            // 更新管理
            String updateVersion = UpgradePrefs.getPrefString(getActivity(), "version_number");
            String strUpdate = getString(R.string.tv_mine_current_version_name) + AppUtils.getVersionName(getActivity());
            // A non-empty stored version_number appends the new-version text and marks it in
            // common_red; otherwise only the current version name shows.
            if (!TextUtils.isEmpty(updateVersion)) {
                strUpdate += getString(R.string.tv_mine_current_version_new);
                HighlightBuilder versionBuilder = new HighlightBuilder(getActivity(), strUpdate, getString(R.string.tv_mine_current_version_new),  R.color.common_red).highlight();
                mTvMineSystemUpdate.setText(versionBuilder.getSpannable());
            } else {
                mTvMineSystemUpdate.setText(strUpdate);
            }
        } else {
            // Guest view: default avatar, a fixed guest name, and no sex icon, points, logout row
            // or address.
            mIvMineAvater.setImageResource(DefIconFactory.getIconRes(defaultType));
            mTvMineName.setText("游客");
            mIvMineSex.setVisibility(View.GONE);
            mTvMineIntegration.setText("");
            mRvMineLogout.setVisibility(View.GONE);
            mTvMineAddress.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rv_mine_personal_homepage, R.id.rv_mine_userinfo_modification, R.id.rv_mine_viewpoint, R.id.rv_mine_video, R.id.rv_mine_collect, R.id.rv_mine_friends_attention, R.id.rv_mine_integration, R.id.rv_mine_gift_exchange, R.id.rv_mine_about, R.id.rv_mine_email, R.id.rv_mine_logout, R.id.rv_mine_system_update, R.id.iv_mine_avater})
    public void onClick(View view) {
        // Rows guarded by requireLoginFragment open only when it returns true. The about, logout
        // and update rows skip that check.
        switch (view.getId()) {
            case R.id.rv_mine_personal_homepage:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startMineIntroductionActivity(getActivity(), defaultType, userId, avatarUrl, nickname, sex, city, intro);
                break;
            case R.id.rv_mine_userinfo_modification:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startUserInfoActivityForResult(this);
                break;
            case R.id.rv_mine_viewpoint:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startMineIntroductionActivity(getActivity(), defaultType, userId, avatarUrl, nickname, sex, city, intro);
                break;
            // defaultType + 1 gives 1, the video tab position in MineIntroductionActivity, while
            // the viewpoint and homepage rows pass 0, the article tab.
            case R.id.rv_mine_video:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startMineIntroductionActivity(getActivity(), defaultType + 1, userId, avatarUrl, nickname, sex, city, intro);
                break;
            case R.id.rv_mine_collect:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startCollectActivity(this);
                break;
            case R.id.rv_mine_friends_attention:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startFollowActivity(this);
                break;
            case R.id.rv_mine_integration:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startIntegrationActivity(this);
                break;
            // Gift exchange opens the same integration screen as the points row.
            case R.id.rv_mine_gift_exchange:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startIntegrationActivity(this);
                break;
            case R.id.rv_mine_about:
                UIHelper.startAboutActivity(this);
                break;
            case R.id.rv_mine_email:
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startFeedBackActivity(this);
                break;
            case R.id.rv_mine_logout:
                showLogoutDialog();
                break;
            case R.id.rv_mine_system_update:
                // The check runs through the controller registered in initViews.
                upgradeChecker.checkUpdate(getActivity());
                break;
            case R.id.iv_mine_avater:{
                if (UIHelper.requireLoginFragment(this))
                    UIHelper.startUserInfoActivityForResult(this);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying data, and only for request code 2, triggers a presenter
        // refresh with false.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == 2) {
                mPresenter.refresh(false);
            }
        }
    }

    /**
     * 退出登录
     */
    private void showLogoutDialog() {
        // Builds the dialog from dialog_login_out: cancel only dismisses it, while confirm
        // dismisses it and sends the logout request.
        final Dialogs.DialogBuilder dialog = new Dialogs.DialogBuilder(getActivity())
                .fullWidth()
                .centered()
                .setContentLayout(R.layout.dialog_login_out);
        dialog.setOnClickListener(R.id.tv_login_out_cacle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_login_out_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // getLogout adds token and sign to the map, so a later logout starts from a clear one.
                requestParams.clear();
                requestParams.put("user_id", userId);
                // Passes 1 with a map holding only user_id.
                mPresenter.showData(1,requestParams);
            }
        });
        dialog.create().show();
    }

}
