package com.selviro.brocast.upgrade.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.upgrade.prefs.UpgradePrefs;
import com.selviro.brocast.utils.AppUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;

import rx.Subscription;

/**
 * 版本更新管理：向服务器查询最新版本（index/Index/checkVersion），与本应用的 versionCode 比较；
 * 较新的版本保存在 UpgradePrefs 并在 UpgradeActivity 中提示更新。
 */
public class AppUpgradeManager implements UpgradeController {

    /**
     * One shared instance, created with the class.
     */
    private static final AppUpgradeManager INSTANCE = new AppUpgradeManager();

    /**
     * The application context, so the shared manager holds no screen.
     */
    private Context context;
    private Subscription checking;

    private AppUpgradeManager() {
    }

    public static UpgradeController getInstance() {
        return INSTANCE;
    }

    @Override
    public void register(Context context) {
        // Keeps the application context so no Activity is held by the singleton.
        this.context = context.getApplicationContext();
    }

    @Override
    public void unregister() {
        if (checking != null) {
            checking.unsubscribe();
            checking = null;
        }
    }

    @Override
    public void checkUpdate(Activity activity) {
        check(activity, false);
    }

    @Override
    public void checkUpdateSilently() {
        // Uses the context stored by register, since no screen is given here.
        check(context, true);
    }

    private void check(final Context context, final boolean silently) {
        // Cancels a check still running, so only the latest answer is handled.
        unregister();
        checking = RetrofitService.getCheckVersion(AppUtils.getVersionName(context))
                .subscribe(new CommonObserver<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo info) {
                        // A newer version is saved and prompted. Otherwise UpgradePrefs is
                        // cleared, so no older prompt is shown.
                        if (isNewer(context, info)) {
                            UpgradePrefs.saveVersion(context, info);
                            UIHelper.startUpgradeActivity(context);
                        } else {
                            UpgradePrefs.clear(context);
                            if (!silently) {
                                ToastUtils.show("当前已是最新版本");
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A silent check fails without any message.
                        if (!silently) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * True when the server's version_code is above the installed versionCode.
     */
    private static boolean isNewer(Context context, VersionInfo info) {
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any server code above 0 counts as newer.
            current = 0;
        }
        // For example, "12" against an installed 11 gives true; "11" against 11 gives false.
        return Integer.parseInt(info.getVersionCode()) > current;
    }
}
