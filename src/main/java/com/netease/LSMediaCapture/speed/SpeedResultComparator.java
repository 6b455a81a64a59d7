/*
 * Orders SpeedResult objects by the owning SpeedCalc's current function. Ping ranks by lower loss,
 * then lower average delay; connect ranks by shorter connect time; file upload ranks by higher
 * speed.
 */
package com.netease.LSMediaCapture.speed;

import java.util.Comparator;

final class SpeedResultComparator implements Comparator {
    final SpeedCalc speedCalc;

    SpeedResultComparator(SpeedCalc speedCalc) {
        this.speedCalc = speedCalc;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        SpeedCalc.SpeedResult result1 = (SpeedCalc.SpeedResult) arg1;
        SpeedCalc.SpeedResult result2 = (SpeedCalc.SpeedResult) arg2;

        int comp = 0;
        // func is read on every comparison, and a value not matched below compares as equal (0).
        switch (speedCalc.func) {
            case SPEED_CALC_FUNC_PING:
                // For example, two results with 0 loss and delays of 20 and 35 fall through to the
                // delay check, and the 20 ms result sorts first.
                comp = Float.compare(result1.lostPercent, result2.lostPercent);
                if (comp == 0) {
                    comp = Float.compare(result1.avgDelay, result2.avgDelay);
                }
                break;
            case SPEED_CALC_FUNC_CONNECT:
                comp = Float.compare(result1.connectTime, result2.connectTime);
                break;
            case SPEED_CALC_FUNC_FILEUPLOAD:
                // faster upload sorts first
                comp = Float.compare(result2.speed, result1.speed);
        }
        return comp;
    }
}
