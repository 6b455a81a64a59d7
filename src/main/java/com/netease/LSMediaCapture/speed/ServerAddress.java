/*
 * Holds the endpoint URLs used by the speed-test, heartbeat, stats, log-upload and command-report
 * code as mutable static strings with built-in defaults. loadFromAssets can replace them from a
 * JSON asset. Other code reads the fields directly, so loaded values only take effect for reads
 * made after it returns.
 */
package com.netease.LSMediaCapture.speed;

import android.content.Context;

import com.netease.LSMediaCapture.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class ServerAddress {
    /**
     * Public, static and non-final so that loadFromAssets can overwrite each one in place; the
     * literal is the value used when no override is loaded.
     */
    public static String gslbUrl = "http://gslb.media-push.example/getpushurl";
    public static String gslbHzUrl = "http://gslbhz.media-push.example/getpushurl";
    public static String wangsuUrl = "http://edge.cdn-one.example";
    public static String dilianUrl = "http://live.cdn-two.example/pushget";
    public static String sendHeartBeatUrl = "http://sdkstats.media-push.example/sdkstats/report/type=1?version=1";
    public static String closeHeartBeatUrl = "http://sdkstats.media-push.example/closechannel";
    public static String statsUrl = "http://statistic.media-push.example/sdkstats/report/type=2?version=1";
    public static String statsHzUrl = "http://sdkstats.media-push.example/sdkstats/report/type=2?version=1";
    public static String speedTestUrl = "http://statistic.media-push.example/statistic/speedtest";
    public static String speedTestHzUrl = "http://sdkstats.media-push.example/statistic/speedtest";
    public static String uploadLogUrl = "http://sdkstats.media-push.example/sdklog/uploadsdklog";
    public static String serverCmdUrl = "http://statistic.media-push.example/statistic/cmds";

    /**
     * Reads the whole "netease_servers" asset as UTF-8 text, parses it as one JSON object and
     * copies any known keys over the fields. Every assignment comes after parsing, and optString
     * does not throw, so either all present keys are applied or nothing changes.
     */
    public static void loadFromAssets(Context context) {
        try {
            InputStream is = context.getAssets().open("netease_servers");
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            // available() only sizes the builder's initial capacity; the loop still reads until
            // end of stream.
            StringBuilder sb = new StringBuilder(is.available());
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
            String configStr = sb.toString();
            JSONObject config = new JSONObject(configStr);
            // optString falls back to the current value, so an absent key keeps the default. The
            // JSON keys differ from the field names, for example "wangsuNGB" fills wangsuUrl and
            // "upLoadLog" fills uploadLogUrl.
            gslbUrl = config.optString("gslb", gslbUrl);
            gslbHzUrl = config.optString("gslbHz", gslbHzUrl);
            wangsuUrl = config.optString("wangsuNGB", wangsuUrl);
            dilianUrl = config.optString("dilianNGB", dilianUrl);
            sendHeartBeatUrl = config.optString("sendHeartBeat", sendHeartBeatUrl);
            closeHeartBeatUrl = config.optString("closeHeartBeat", closeHeartBeatUrl);
            statsUrl = config.optString("stats", statsUrl);
            statsHzUrl = config.optString("statsHz", statsHzUrl);
            speedTestUrl = config.optString("speedTest", speedTestUrl);
            speedTestHzUrl = config.optString("speedTestHz", speedTestHzUrl);
            uploadLogUrl = config.optString("upLoadLog", uploadLogUrl);
            serverCmdUrl = config.optString("serverCmdResult", serverCmdUrl);
        } catch (Exception e) {
            // A missing asset, an I/O error or malformed JSON lands here before any field is
            // assigned, so every URL keeps its previous value.
            Logger.getInstance().warn("lsServerAddress", "load serverAddress failed so use default");
        }
    }
}
