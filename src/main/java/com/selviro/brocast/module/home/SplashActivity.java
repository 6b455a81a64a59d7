package com.selviro.brocast.module.home;

import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.SimpleButton;

/**
 * 启动页：停留片刻（或点跳过）后，首次运行进入引导页，之后没有token进入登录，有token进入主页
 */
public class SplashActivity extends BaseActivity {

    /**
     * 启动页停留时间（毫秒）
     */
    private static final long SPLASH_DELAY = 2500;

    @BindView(R.id.sb_skip)
    SimpleButton mSbSkip;

    private final Handler handler = new Handler();
    private final Runnable goOn = new Runnable() {
        @Override
        public void run() {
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
        handler.postDelayed(goOn, SPLASH_DELAY);
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    /**
     * 跳过：不再等待，立即进入下一页
     */
    @OnClick(R.id.sb_skip)
    public void onClick() {
        handler.removeCallbacks(goOn);
        goOn();
    }

    /**
     * The guide clears "isFirst" itself when it is left, so a first run that quits in the guide
     * sees it again.
     */
    private void goOn() {
        if (isFinishing()) {
            return;
        }
        if (SettingPrefs.getBoolean4(SettingPrefs.KEY_IS_FIRST, true)) {
            UIHelper.startAbstructActivity(this);
        } else {
            String token = SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN);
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
        handler.removeCallbacks(goOn);
        super.onDestroy();
    }
}
