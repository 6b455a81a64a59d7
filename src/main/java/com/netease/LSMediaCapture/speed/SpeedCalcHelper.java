/*
 * Runs a network speed measurement through SpeedCalc and keeps the outcome for reuse. start
 * installs a SpeedCalcPreparer as provider and a fresh SpeedCalcResultListener, then starts the
 * worker and either waits or returns at once. The listener writes results, time, network key and
 * session id back into this object's package-private fields. getCachedResult reads those fields,
 * so it returns null until a run has succeeded for the same url on the same network.
 */
package com.netease.LSMediaCapture.speed;

import com.netease.LSMediaCapture.Logger;
import com.netease.LSMediaCapture.SpeedCalcListener;
import com.netease.LSMediaCapture.server.SpeedCalcResult;
import com.netease.LSMediaCapture.util.net.NetworkInfo2;

import java.util.List;

public final class SpeedCalcHelper {
    String tag = "SpeedCalcHelper";
    /**
     * Time in epoch milliseconds of the last successful run; while it is 0 the age check in
     * getCachedResult always fails.
     */
    long lastCalcTime = 0;
    /**
     * Set by start before the run, not on success, so after a failed run it can name a url whose
     * results were cleared; the speedResults check covers that.
     */
    private String lastUrl = null;
    String lastNetworkKey = null;
    /**
     * Results of the last successful run, or null after a failure; getCachedResult uses only the
     * first entry.
     */
    List<SpeedCalc.SpeedResult> speedResults = null;
    public SpeedCalc speedCalc;
    public SpeedCalcListener listener = null;
    NetworkInfo2 networkInfo = null;
    public String lastSessionId = null;

    public SpeedCalcHelper(SpeedCalc.CalcFunc value, NetworkInfo2 net) {
        networkInfo = net;
        speedCalc = new SpeedCalc(value);
    }

    public final void start(String host, long fileSize, boolean sync) {
        // lck[0] turns 1 when the result listener has run.
        byte[] lck = new byte[1];
        lastUrl = host;
        // The provider is replaced on every start, carrying this run's fileSize.
        speedCalc.provider = new SpeedCalcPreparer(this, fileSize);
        SpeedCalc calc = speedCalc;
        SpeedCalcResultListener resultListener = new SpeedCalcResultListener(this ,sync, host, lck);
        // The listener is swapped under calc.lock before startCalc, so the new run reports to this
        // call's listener.
        synchronized (calc.lock) {
            calc.listener = resultListener;
        }
        if (sync) {
            // block until the result listener has run, or until the worker has ended without it
            // (stopped or failed)
            synchronized (lck) {
                speedCalc.startCalc(host);
                try {
                    while (lck[0] == 0 && speedCalc.worker.isAlive()) {
                        lck.wait(100);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            speedCalc.startCalc(host);
        }
    }

    public final SpeedCalcResult getCachedResult(String host) {
        SpeedCalcResult result = null;
        long currentTime = System.currentTimeMillis();
        // On a helper that has never succeeded, lastNetworkKey is null, so equals fails and the
        // key counts as changed.
        boolean networkKeyChanged = !networkInfo.getNetworkKey().equals(lastNetworkKey);
        // the last result is reused for five minutes on the same url and network
        if (host.equals(lastUrl) && currentTime - lastCalcTime <= 300000 && !networkKeyChanged && speedResults != null && speedResults.size() > 0) {
            result = new SpeedCalcResult();
            SpeedCalc.SpeedResult speedResult = speedResults.get(0);
            // Any other cdnType leaves provider unset while url is still filled in.
            if (speedResult.cdnType == SpeedCalc.CdnType.CDN_TYPE_WANGSU) {
                result.provider = SpeedCalcResult.Provider.ws;
            } else if (speedResult.cdnType == SpeedCalc.CdnType.CDN_TYPE_DILIAN) {
                result.provider = SpeedCalcResult.Provider.dnlive;
            } else if (speedResult.cdnType == SpeedCalc.CdnType.CDN_TYPE_SRS) {
                result.provider = SpeedCalcResult.Provider.netease;
            }
            result.serverType = SpeedCalcResult.ServerType.SERVER_AUTO;
            result.url = speedResult.url;
            Logger.getInstance().info(tag, "using speed calc result");
        }
        return result;
    }
}
