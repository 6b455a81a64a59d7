/*
 * Receives the outcome of one SpeedCalc run started by SpeedCalcHelper.start and writes it into
 * the helper's shared fields. Null results mark failure and clear the stored results and session
 * id. A list is stored, stamped with time and network key for the cache check, and reported
 * through StatsReporter. In async mode the helper's SpeedCalcListener gets an event; in sync mode
 * it does not, and the shared flag is set instead to wake the thread blocked in start.
 */
package com.netease.LSMediaCapture.speed;

import com.netease.LSMediaCapture.Logger;
import com.netease.LSMediaCapture.StatsReporter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

final class SpeedCalcResultListener implements SpeedCalc.ResultListener {
    final SpeedCalcHelper owner;
    final boolean sync;
    final String url;
    /**
     * Single-byte flag shared with start; index 0 becomes 1 once this listener has finished.
     */
    final byte[] lock;

    SpeedCalcResultListener(SpeedCalcHelper owner, boolean sync, String url, byte[] lock) {
        this.owner = owner;
        this.sync = sync;
        this.url = url;
        this.lock = lock;
    }

    @Override
    public final void onResults(List<SpeedCalc.SpeedResult> results) {
        if (results == null) {
            Logger.getInstance().error(owner.tag, "MSG_SPEED_CALC_FAIL");
            owner.lastSessionId = null;
            owner.speedResults = null;
            // In sync mode no event is sent; the outcome is left only in the helper's fields.
            if (!sync) {
                if (owner.listener != null) {
                    // 45: speed calc failed
                    owner.listener.onEvent(45, null);
                }
            }
        } else {
            Logger.getInstance().info(owner.tag, "MSG_SPEED_CALC_SUCCESS");
            owner.speedResults = results;
            String info = "";
            // Builds one line per server, for example "host: speed: 512KB/s, dns: 20"; a url that
            // fails to parse is left out of the summary but stays in speedResults.
            for (SpeedCalc.SpeedResult result : results) {
                try {
                    URI uri = new URI(result.url);
                    info += uri.getHost() + ": speed: " + result.speed + "KB/s, dns: " + result.dnsResolve + "\n";
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            // These two values gate the age and network checks in getCachedResult.
            owner.lastCalcTime = System.currentTimeMillis();
            owner.lastNetworkKey = owner.networkInfo.getNetworkKey();
            StatsReporter reporter = new StatsReporter();
            reporter.clientIp = "255.255.255.255";
            // The session id is stored on the helper before being passed to the report.
            owner.lastSessionId = owner.networkInfo.getSessionId();
            reporter.setPushInfo("v2.0.2", url, owner.networkInfo.getDeviceId(), owner.networkInfo.getAppKey(), owner.networkInfo.getNetworkKey(), owner.lastSessionId, false);
            reporter.reportSpeedResults(owner.speedResults);
            if (!sync) {
                if (owner.listener != null) {
                    // 44: speed calc succeeded, with the per-server summary
                    owner.listener.onEvent(44, info);
                }
            }
        }
        // Runs after both branches, so a failed sync run also releases start without waiting for
        // the worker to end.
        if (sync) {
            synchronized (lock) {
                lock[0] = 1;
                lock.notify();
            }
        }
    }
}
