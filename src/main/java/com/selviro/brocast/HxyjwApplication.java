package com.selviro.brocast;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.data.ApiService;
import com.selviro.brocast.database.dao.BaseEntityDao;
import com.selviro.brocast.di.component.AppComponent;
import com.selviro.brocast.di.component.AppComponentImpl;
import com.selviro.brocast.di.module.AppModule;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.utils.NetworkUtils;
import com.selviro.brocast.utils.SecurityUtils;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.app.AppContextHolder;

/**
 * 应用入口：初始化配置、网络请求、数据库和全局依赖注入
 */
public class HxyjwApplication extends Application {

    /**
     * 当前网络类型（NetworkUtils.getNetworkType：0无网络，1移动网络，4 wifi），网络变化时由
     * NetBroadcastReceiver 更新
     */
    public static int upgradeCode;

    private static Context appContext;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initialisers run, so getAppContext is non-null while they run.
        // Before onCreate it returns null.
        appContext = getApplicationContext();
        // Settings and the context holder come first: the requests, toasts and DAOs below read them.
        SettingPrefs.init(this);
        AppContextHolder.INSTANCE.init(this);
        // The HTTP cache of RetrofitService lives under the app's own cache folder.
        SecurityUtils.cacheDir = getCacheDir();
        RetrofitService.init(this);
        // The database must be opened before the component is built, because AppModule is handed
        // its session.
        BaseEntityDao.init(this);
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this, BaseEntityDao.getSession(), new ApiService()))
                .build();

        // Seeded once here, so the field has a value before the receiver sees any change.
        upgradeCode = NetworkUtils.getNetworkType(this);
        // 监听网络变化（直播、点播和文章页注册在 NetBroadcastReceiver.listeners 上）
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 获取全局Context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The application-wide component that the screens' components depend on.
     */
    public static AppComponent getAppComponent() {
        // Null until onCreate has built it.
        return appComponent;
    }
}
