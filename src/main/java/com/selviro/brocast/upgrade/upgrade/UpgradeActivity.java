package com.selviro.brocast.upgrade.upgrade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.upgrade.prefs.UpgradePrefs;
import com.selviro.brocast.utils.ToastUtils;

/**
 * 版本更新页：显示 UpgradePrefs 中的新版本，立即更新用浏览器打开服务器给的下载地址；
 * 强制更新（is_compel 为 "1"）时不能取消或返回。
 */
public class UpgradeActivity extends BaseActivity {

    @BindView(R.id.tv_upgrade_version)
    TextView mTvUpgradeVersion;
    @BindView(R.id.tv_upgrade_content)
    TextView mTvUpgradeContent;
    @BindView(R.id.btn_upgrade_confirm)
    Button mBtnUpgradeConfirm;
    @BindView(R.id.btn_upgrade_cancel)
    Button mBtnUpgradeCancel;

    private boolean isCompel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        isCompel = "1".equals(UpgradePrefs.getPrefString(this, UpgradePrefs.KEY_IS_COMPEL));
        mTvUpgradeVersion.setText("发现新版本 V" + UpgradePrefs.getPrefString(this, UpgradePrefs.KEY_VERSION_NUMBER));
        mTvUpgradeContent.setText(UpgradePrefs.getPrefString(this, UpgradePrefs.KEY_CONTENT));
        mBtnUpgradeCancel.setVisibility(isCompel ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @OnClick({R.id.btn_upgrade_confirm, R.id.btn_upgrade_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upgrade_confirm:
                String url = UpgradePrefs.getPrefString(this, UpgradePrefs.KEY_DOWNLOAD_URL);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("无法打开下载地址");
                    return;
                }
                // A forced update stays on screen until the new version is installed.
                if (!isCompel) {
                    finish();
                }
                break;
            case R.id.btn_upgrade_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!isCompel) {
            super.onBackPressed();
        }
    }
}
