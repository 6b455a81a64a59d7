/*
 * Feeds fake active network infos to the shadow ConnectivityManager and checks the codes and flags
 * NetworkUtils derives from them. The cases are Wi-Fi, mobile, a disconnected Wi-Fi and no network
 * at all.
 */
package com.selviro.brocast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The lesson and article screens play or stream at once on 4 (Wi-Fi), toast on 0, else ask first. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void connect(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each call replaces the active network; null means there is none.
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    @Test
    public void wifiIsFourMobileIsNeitherAndNoneIsZero() {
        connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        assertEquals(4, NetworkUtils.getNetworkType(context));
        assertTrue(NetworkUtils.isWifiConnected(context));

        connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13,
                true, NetworkInfo.State.CONNECTED));
        int mobile = NetworkUtils.getNetworkType(context);
        // Only the two fixed codes are ruled out, so the exact mobile code may change without
        // breaking this check.
        assertTrue(mobile != 0 && mobile != 4);
        assertFalse(NetworkUtils.isWifiConnected(context));
        assertTrue(NetworkUtils.isNetworkConnected(context));

        // The type is still Wi-Fi, but the disconnected state alone makes the code 0.
        connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.DISCONNECTED));
        assertEquals(0, NetworkUtils.getNetworkType(context));

        connect(null);
        // With no active network info at all, the code is also 0 and nothing counts as connected.
        assertEquals(0, NetworkUtils.getNetworkType(context));
        assertFalse(NetworkUtils.isNetworkConnected(context));
    }
}
