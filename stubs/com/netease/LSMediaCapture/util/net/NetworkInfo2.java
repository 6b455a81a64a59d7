// Stand-in for the NetEase live SDK's network info: the network is named as the SDK's parameters name
// it ("WIFI", any mobile network as "4G", "NONE"), and one session id is made per instance.
package com.netease.LSMediaCapture.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.UUID;

public final class NetworkInfo2 {

    private final Context context;
    private final String sessionId = UUID.randomUUID().toString();

    public NetworkInfo2(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getNetworkKey() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "4G";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDeviceId() {
        return Build.MODEL;
    }

    public String getAppKey() {
        return context.getPackageName();
    }
}
