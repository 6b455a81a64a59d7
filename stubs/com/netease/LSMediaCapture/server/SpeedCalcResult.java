// Stand-in for the NetEase live SDK's push server entry: one server (or CDN scheduler) to test and the
// provider chosen from the test.
package com.netease.LSMediaCapture.server;

public final class SpeedCalcResult {

    public enum Provider {ws, dnlive, netease}

    public enum ServerType {SERVER_AUTO, WANGSU, DILIAN, NETEASE}

    public Provider provider;
    public ServerType serverType;
    public String url;
    /** True when the url is a CDN scheduler that must be asked for the addresses to test. */
    public boolean needsFetch;
    public String region;
}
