/*
 * Runs one complete speed-test pass for a SpeedCalc on its own thread. The provider, if set,
 * builds the targets for url. The strategy then configures and measures each target in order,
 * results are sorted on success, and the listener receives them under the shared lock. Finally
 * configs is cleared and running is reset, and other code can clear running to stop the pass
 * early.
 */
package com.netease.LSMediaCapture.speed;

import com.netease.LSMediaCapture.Logger;

final class SpeedCalcThread implements Runnable {
    final SpeedCalc speedCalc;
    final String url;

    SpeedCalcThread(SpeedCalc speedCalc, String url) {
        this.speedCalc = speedCalc;
        this.url = url;
    }

    @Override
    public final void run() {
        Logger.getInstance().info("SpeedCalcThread", "SpeedCalcThread IN");
        // Clearing running from elsewhere stops the loop before the next target and also
        // suppresses the callback below.
        speedCalc.running = true;
        boolean succeed = true;
        if (speedCalc.provider != null) {
            speedCalc.provider.startTest(url);
            speedCalc.configs = speedCalc.provider.getConfigs();
        }
        for (int i = 0; i < speedCalc.configs.size(); ++i) {
            if (!speedCalc.running) {
                break;
            }
            if (speedCalc.strategy != null) {
                speedCalc.strategy.configure(speedCalc.configs.get(i));
                int measured = speedCalc.strategy.measure();
                // A nonzero result from measure skips the remaining targets and makes the listener
                // receive null.
                if (measured != 0) {
                    succeed = false;
                    break;
                }
            }
        }
        boolean checked = true;
        if (succeed) {
            // A nonzero return from sortResults also makes the listener receive null instead of
            // partial results.
            checked = SpeedCalc.sortResults(speedCalc) == 0;
        }
        synchronized (speedCalc.lock) {
            // The check and the callback both happen under the lock, so code that clears running
            // while holding the same lock will not see a callback afterwards.
            if (speedCalc.running && speedCalc.listener != null) {
                if (!succeed || !checked) {
                    speedCalc.listener.onResults(null);
                } else {
                    speedCalc.listener.onResults(speedCalc.results);
                }
            }
        }
        speedCalc.configs = null;
        speedCalc.running = false;
        Logger.getInstance().info("SpeedCalcThread", "SpeedCalcThread OUT");
    }
}
