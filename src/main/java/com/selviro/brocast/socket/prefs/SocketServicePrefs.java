/*
 * Keeps one process-wide flag in a private SharedPreferences file that records whether the socket
 * service has been started; the single instance is created on first request.
 */
package com.selviro.brocast.socket.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录socket服务是否已启动
 */

public class SocketServicePrefs {
    private static final String PREFS_NAME = "socket_service";
    private static SocketServicePrefs instance;
    private SharedPreferences prefs;

    private static final String KEY_SOCKET_STARTED = "key_isSocketService_started";

    /**
     * Only the first call's context opens the preferences file; later calls return the same
     * instance whatever context they pass.
     */
    public static final SocketServicePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SocketServicePrefs(context);
        }
        return instance;
    }

    private SocketServicePrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setSocketStarted(boolean isStarted) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_SOCKET_STARTED, isStarted);
        // commit writes to disk before returning, and its success result is ignored.
        editor.commit();
    }

    public boolean isSocketStarted() {
        // Returns false until setSocketStarted has been called.
        return prefs.getBoolean(KEY_SOCKET_STARTED, false);
    }

}
