/*
 * Broadcast receiver that reacts to connectivity changes by storing the current network type in a
 * static application field and then calling each registered listener.
 */
package com.selviro.brocast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.utils.NetworkUtils;

import java.util.ArrayList;

public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static and public, so any class registers or removes a listener by editing this list
     * directly; it lives as long as the process.
     */
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();
    private static String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(connectivityAction)) {
            // Stored before the listeners run, so each of them can read the new type from the
            // application field.
            HxyjwApplication.upgradeCode = NetworkUtils.getNetworkType(context);
            if (listeners.size() > 0)
                for (NetworkChangeListener listener : listeners) {
                    listener.onNetworkChanged();
                }
        }
    }
}
