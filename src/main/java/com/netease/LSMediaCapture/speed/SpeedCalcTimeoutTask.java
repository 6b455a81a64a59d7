/*
 * A timer task that kills a ping strategy's external process if that strategy is still marked
 * running when the timeout fires.
 */
package com.netease.LSMediaCapture.speed;

import com.netease.LSMediaCapture.Logger;

import java.util.TimerTask;

final class SpeedCalcTimeoutTask extends TimerTask {
    final SpeedCalc.PingStrategy process;

    SpeedCalcTimeoutTask(SpeedCalc.PingStrategy process) {
        this.process = process;
    }

    @Override
    public final void run() {
        if (process.running) {
            Logger.getInstance().error("SpeedCalcThread", "destroy process, url: " + process.target);
            process.process.destroy();
        }
    }
}
