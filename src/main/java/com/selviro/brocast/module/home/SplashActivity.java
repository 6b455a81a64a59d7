package com.selviro.brocast.module.home;

import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.widget.SimpleButton;

/**
 * 启动页：加载应用配置（index/Index/appData：主题色、logo等，存为 "AppLogoInfo"），停留片刻（或点跳过）后，
 * 首次运行进入引导页，之后没有token进入登录，有token进入主页
 */
public class SplashActivity extends BaseActivity {

    /**
     * 启动页停留时间（毫秒）
     */
    private static final long SPLASH_DELAY = 2500;

    @BindView(R.id.sb_skip)
    SimpleButton mSbSkip;

    /**
     * The display time is over, or was skipped.
     */
    private boolean waited;
    /**
     * The app data request has answered, or failed; the screens after this one read its colours.
     */
    private boolean appDataLoaded;

    /**
     * Created with the activity, so it posts to the main thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Runs once, from the timer or from the skip button; goOn proceeds only when the app data is
     * also done.
     */
    private final Runnable endWait = new Runnable() {
        @Override
        public void run() {
            waited = true;
            goOn();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // The timer starts with the request, so the slower of the two decides when the splash
        // ends.
        handler.postDelayed(endWait, SPLASH_DELAY);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        RetrofitService.getAppLogo()
                .compose(this.<AppLogoInfo>bindLifecycle())
                .subscribe(new CommonObserver<AppLogoInfo>() {
                    @Override
                    public void onNext(AppLogoInfo appLogoInfo) {
                        // The flag is set only in onCompleted or onError, so goOn never runs
                        // before this value is stored.
                        net.nashlegend.anypref.AnyPref.put(appLogoInfo, UserInfoUtils.KEY_APP_LOGO_INFO);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request still lets the app go on, with whatever app data was
                        // stored before.
                        appDataLoaded = true;
                        goOn();
                    }

                    @Override
                    public void onCompleted() {
                        appDataLoaded = true;
                        goOn();
                    }
                });
    }

    /**
     * 跳过：不再等待，进入下一页（应用配置加载完成后）
     */
    @OnClick(R.id.sb_skip)
    public void onClick() {
        // Removing the pending post keeps endWait from running a second time when the timer fires
        // later.
        handler.removeCallbacks(endWait);
        endWait.run();
    }

    /**
     * Goes on once both the wait and the app data are done. The guide clears "isFirst" itself when
     * it is left, so a first run that quits in the guide sees it again.
     */
    private void goOn() {
        // Both callbacks call this, so the second one to finish passes. isFinishing stops a repeat
        // call from opening the next screen twice.
        if (!waited || !appDataLoaded || isFinishing()) {
            return;
        }
        // A missing key counts as a first run, so a fresh install opens the guide.
        if (SettingPrefs.getBoolean4(SettingPrefs.KEY_IS_FIRST, true)) {
            UIHelper.startAbstructActivity(this);
        } else {
            String token = SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN);
            // isEmpty covers both a missing (null) token and "".
            if (TextUtils.isEmpty(token))
                UIHelper.startLoginActivity(this, true);
            else UIHelper.startHomeActivity(this, token);
        }
        // Closes the splash so Back cannot return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (Back) must not open the next screen later.
        handler.removeCallbacks(endWait);
        super.onDestroy();
    }
}
