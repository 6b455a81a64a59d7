package com.selviro.brocast.upgrade.upgrade;

import android.app.Activity;
import android.content.Context;

/**
 * 检查更新：register 之后可检查，unregister 取消进行中的检查
 */
public interface UpgradeController {

    void register(Context context);

    void unregister();

    /**
     * 用户点击检查：有新版本打开更新页，否则提示已是最新版本或失败原因
     */
    void checkUpdate(Activity activity);

    /**
     * 后台检查：有新版本打开更新页，其余情况不提示
     */
    void checkUpdateSilently();
}
