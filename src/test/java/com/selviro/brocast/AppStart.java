package com.selviro.brocast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.selviro.brocast.api.api.BackendHost;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the backend stand-in on loopback, then the app in Robolectric from
 * the manifest's Application and launcher activity, following the screens it opens. Each screen's
 * visible texts are printed and a PNG of it is written to target/screens/. Where a screen waits
 * for the user, the usual way on is taken (the guide paged to its end and its start button tapped,
 * the guest login).
 * <p>
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Caps the walk, so screens that keep starting one another cannot loop forever.
     */
    private static final int MAX_SCREENS = 8;
    /** What a user taps to go on from a screen that waits: the guide's start, the guest login. */
    private static final int[] USER_STEPS = {R.id.start_bg, R.id.btn_login_anonymous};

    @Test
    public void run() throws Exception {
        HttpServer server = BackendServer.start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("backend stand-in on " + System.getProperty(BackendHost.PROPERTY));
            System.out.println("application " + app.getClass().getName());
            // Null when the manifest has no launcher activity; the loop then never runs.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
                ActivityController<? extends Activity> controller = launch(intent);
                Activity activity = controller.get();
                settle(0);
                show(screen, "", activity);
                // Robolectric only records a started activity; the loop launches it itself on the
                // next round.
                intent = next();
                if (intent == null) {
                    // Timed steps: the splash's wait, home's update check.
                    settle(3);
                    intent = next();
                }
                // A tap is tried only when no screen started on its own, even after the timed
                // steps.
                if (intent == null && tapUserStep(screen, activity)) {
                    settle(0);
                    intent = next();
                }
                // A screen that is not finishing stays created, as it would in a back stack; only
                // a finishing one is destroyed.
                controller.pause().stop();
                if (activity.isFinishing()) {
                    controller.destroy();
                }
            }
        } finally {
            server.stop(0);
            System.clearProperty(BackendHost.PROPERTY);
        }
    }

    private static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Moves the clock on (timed steps), then lets the requests answer and runs what they post. */
    private static void settle(int seconds) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the way on; one that is not shown yet (the guide's start) comes on the pager's last page. */
    private static boolean tapUserStep(int screen, Activity activity) throws Exception {
        // Ids are tried in array order and the first found on the screen is tapped; a screen gets
        // at most one tap.
        for (int id : USER_STEPS) {
            View view = activity.findViewById(id);
            if (view == null) {
                continue;
            }
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            if (!view.isShown() && pager != null) {
                System.out.println("   (user swipes to the last page)");
                // Jumps straight to the last page without scrolling, so the start button is shown
                // before the tap.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                settle(0);
                show(screen, "-last-page", activity);
            }
            System.out.println("   (user taps " + activity.getResources().getResourceEntryName(id) + ")");
            // Returns true once tapped, whether or not the click started anything.
            view.performClick();
            return true;
        }
        return false;
    }

    /**
     * Depth-first, parent before children; the first match wins.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(int screen, String suffix, Activity activity) throws Exception {
        // Screen 2, LoginActivity and "-last-page" give "02-LoginActivity-last-page"; the
        // two-digit number keeps the files in screen order.
        String name = String.format("%02d-%s%s", screen, activity.getClass().getSimpleName(), suffix);
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws when the width or height is 0, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, which for the mvn command above is the project root.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png " + file.getPath());
    }

    /** Each shown TextView (buttons and inputs too): its text, or an empty input's hint in brackets. */
    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, including visible children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty(textView.getText())) {
                System.out.println("   " + textView.getText());
            } else if (!TextUtils.isEmpty(textView.getHint())) {
                System.out.println("   [" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
