package com.selviro.brocast.module.lesson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liveBrocast.player.media.IjkPlayerView;
import com.selviro.brocast.JobTestSupport;
import com.google.gson.Gson;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.utils.ImageUrlUtils;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UserInfoUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** What the lesson job tests share: the device and app state a lesson screen starts in, taps and waits. */
public class LessonScreens {

    /** A 1x1 PNG. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN44WoDAAOCAWpoDDHVAAAAAElFTkSuQmCC";

    /**
     * On Wi-Fi, with every stream playable (a minute long) and the app data the splash screen
     * stores (the lesson screens read its colour).
     */
    public static void prepare() throws Exception {
        // Reports an active, connected Wi-Fi network.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Every data source reports a 60000 ms duration and a 0 ms preparation delay, so any
        // stream a screen sets can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        // Fetches the app data from the backend and stores it under the same key the lesson
        // screens read.
        net.nashlegend.anypref.AnyPref.put(JobTestSupport.first(RetrofitService.getAppLogo()), UserInfoUtils.KEY_APP_LOGO_INFO);
    }

    /** Whether the live player view's stream is playing. */
    public static boolean playing(IjkPlayerView view) throws Exception {
        // The private field is looked up by name, so renaming it in IjkPlayerView makes this throw
        // NoSuchFieldException.
        Field player = IjkPlayerView.class.getDeclaredField("player");
        player.setAccessible(true);
        MediaPlayer mediaPlayer = (MediaPlayer) player.get(view);
        // A view with no player yet counts as not playing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Lets the screens' clock run (their timers and delayed posts) until the condition holds. */
    public static void runUntil(final Callable<Boolean> condition) throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each check moves the main looper clock forward by 100 ms so timers and delayed
                // posts fire. The outer idleUntil decides when to give up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return condition.call();
            }
        });
    }

    /** The first visible picture under a view. */
    public static View imageOf(View view) {
        // A view that is not visible hides its whole subtree, so nothing below it is searched. The
        // search is depth-first, with children in order.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = imageOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a list's rows, one joined string a row. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : com.selviro.brocast.module.mine.MineScreens.rows(list)) {
            // The row's text list is joined by its toString, which gives a form like "[a, b]".
            texts.add(JobTestSupport.texts(row).toString());
        }
        return texts;
    }

    /** One of the app's calls made as another user: that user's token is read while the call is built. */
    public static <T> T firstAs(String token, Callable<? extends rx.Observable<T>> call) throws Exception {
        // The finally restores the current user's token even if building the call throws.
        String own = SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN);
        SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, token);
        rx.Observable<T> built;
        try {
            built = call.call();
        } finally {
            SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, own);
        }
        // Subscribing happens after the token is restored, so only the building step sees the
        // other token.
        return JobTestSupport.first(built);
    }

    /** A room message sent as that user, built as the lesson screens build theirs. */
    public static void say(String token, String room, int type, String text, NewMsgInfo.ExtBean.DataBean data) throws Exception {
        NewMsgInfo message = new NewMsgInfo();
        NewMsgInfo.ExtBean ext = new NewMsgInfo.ExtBean();
        message.setTo(room);
        // Only type 0 gets a msg type: "img" for an image URL, otherwise "txt". Other types leave
        // it unset.
        if (type == 0) {
            message.setMsgType(ImageUrlUtils.isImageUrl(text) ? "img" : "txt");
        }
        message.setMsg(text);
        ext.setType(type);
        ext.setData(data);
        message.setExt(ext);
        final Map<String, Object> params = new HashMap<>();
        // The whole message goes as a single JSON string under "msg".
        params.put("msg", new Gson().toJson(message));
        firstAs(token, new Callable<rx.Observable<CommonInfo>>() {
            @Override
            public rx.Observable<CommonInfo> call() {
                return RetrofitService.sendmsg(params);
            }
        });
    }

    /** The room's messages that user has not had yet. */
    public static List<NewMsgInfo> heard(String token, String room) throws Exception {
        final Map<String, Object> params = new HashMap<>();
        params.put("room_number", room);
        return firstAs(token, new Callable<rx.Observable<List<NewMsgInfo>>>() {
            @Override
            public rx.Observable<List<NewMsgInfo>> call() {
                // toList gathers every emitted message into one list, so first returns all of
                // them.
                return RetrofitService.getNewMsg(params).toList();
            }
        });
    }
}
