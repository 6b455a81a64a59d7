package com.selviro.brocast.utils.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有应用上下文和已打开的Activity：init由Application调用一次，之后按创建顺序记录每个Activity，
 * 销毁时移除。
 */
public enum AppContextHolder {
    INSTANCE;

    private Context appContext;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Starts over for this application: Activities recorded for an earlier one are dropped.
     */
    public void init(Application application) {
        appContext = application.getApplicationContext();
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The newest open Activity, so launchers that need an Activity (UIHelper) work from here;
     * the application context only when no Activity is open.
     */
    public Context getAppContext() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return appContext;
    }

    /**
     * 关闭该类的所有Activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有已打开的Activity（退出登录时，之前会话的页面不再留在返回栈里）
     */
    public void clear() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void exit() {
        clear();
    }
}
