package com.selviro.brocast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UserInfoUtils;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * What the job tests share: the backend stand-in on a free loopback port with the app pointed at it and
 * the app's settings loaded as the splash loads them,
 * a login as LoginActivity stores it, waiting for the app's background calls, and a screen's texts.
 */
public class JobTestSupport extends ExternalResource {

    public HttpServer server;

    @Override
    protected void before() throws Exception {
        // statics that outlive a test: ButterKnife's click debounce (its re-enable is posted to a looper
        // an earlier test may not have run) and ClickUtils' last tap time
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.selviro.brocast.utils.ClickUtils.class, "lastClickTime", 0L);
        server = BackendServer.start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // the app's settings (theme colours...), which the splash stores before any other screen opens
        net.nashlegend.anypref.AnyPref.put(first(RetrofitService.getAppLogo()), UserInfoUtils.KEY_APP_LOGO_INFO);
    }

    @Override
    protected void after() {
        server.stop(0);
        System.clearProperty(BackendHost.PROPERTY);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Logs in with an SMS code the stand-in issued, and stores it as LoginActivity.showLogin does. */
    public LoginInfo login(String mobile) throws Exception {
        first(RetrofitService.getVerificationCode(mobile));
        LoginInfo info = first(RetrofitService.getLogin(mobile, BackendServer.lastCode(mobile)));
        SettingPrefs.putBoolean(SettingPrefs.KEY_IS_FIRST, false);
        SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, info.getToken());
        UserInfoUtils.saveLoginInfo(info);
        return info;
    }

    /** The first value of one of the app's calls, run to its end (it delivers on the main looper). */
    public static <T> T first(rx.Observable<T> call) throws Exception {
        final List<Object> result = new ArrayList<>();
        call.subscribe(new rx.Subscriber<T>() {
            @Override
            public void onNext(T value) {
                result.add(value);
            }

            @Override
            public void onCompleted() {
                result.add(null);
            }

            @Override
            public void onError(Throwable e) {
                result.add(e);
            }
        });
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !result.isEmpty();
            }
        });
        if (result.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) result.get(0));
        }
        @SuppressWarnings("unchecked") T value = (T) result.get(0);
        return value;
    }

    /** Runs the main looper until the condition holds (the app's calls deliver there), 10 s at most. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What any thread threw uncaught while the steps ran; a fatal error on the main thread is among it. */
    public static List<Throwable> uncaughtDuring(Callable<Void> steps) throws Exception {
        final List<Throwable> thrown = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                thrown.add(e);
            }
        });
        try {
            steps.call();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        return thrown;
    }

    /** Runs the main looper for a while, for background calls whose end shows nowhere else. */
    public static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the screen the activity asked for last, as Android would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible view under root that shows this text. */
    public static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the label under root that shows this text, as a user does (see {@link #tap(View)}). */
    public static void tap(View root, String label) throws Exception {
        View shown = withText(root, label);
        assertTrue("no visible label " + label, shown != null);
        tap(shown);
    }

    /**
     * Touches a shown label or icon as a user does: the touch lands on its nearest clickable box (the
     * view itself or a parent), and the main looper runs what the tap posted. A label that stands
     * outside every clickable box fails.
     */
    public static void tap(View shown) throws Exception {
        View box = shown;
        for (View view = shown; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            assertTrue("not shown", view.getVisibility() == View.VISIBLE);
            if (!box.isClickable()) {
                box = view;
            }
        }
        assertTrue("no clickable box holds it", box.isClickable());
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
