// Stand-in for the NetEase live SDK's statistics reporter: there is no statistics server here, so the
// speed test results it is given are written to the log.
package com.netease.LSMediaCapture;

import com.netease.LSMediaCapture.speed.SpeedCalc;

import java.util.List;

public final class StatsReporter {

    public String clientIp;
    private String pushInfo;

    public void setPushInfo(String sdkVersion, String url, String deviceId, String appKey, String networkKey,
                            String sessionId, boolean isDual) {
        pushInfo = sdkVersion + " " + url + " " + deviceId + " " + appKey + " " + networkKey + " " + sessionId;
    }

    public void reportSpeedResults(List<SpeedCalc.SpeedResult> results) {
        for (SpeedCalc.SpeedResult result : results) {
            Logger.getInstance().info("StatsReporter", pushInfo + " " + clientIp + ": " + result);
        }
    }
}
