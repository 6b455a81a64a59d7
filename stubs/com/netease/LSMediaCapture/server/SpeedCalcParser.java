// Stand-in for the NetEase live SDK's server list parser: with no scheduling server here, the list is
// read from the push url itself; a host naming a CDN ("wangsu", "dilian") is asked for its addresses,
// any other host is tested as a NetEase server.
package com.netease.LSMediaCapture.server;

import android.net.Uri;

import java.util.List;

public final class SpeedCalcParser {

    public void parse(String url, List<SpeedCalcResult> servers, SpeedCalcResult result, String networkKey) {
        String host = String.valueOf(Uri.parse(url).getHost());
        SpeedCalcResult server = new SpeedCalcResult();
        server.url = url;
        if (host.contains("wangsu")) {
            server.serverType = SpeedCalcResult.ServerType.WANGSU;
            server.needsFetch = true;
        } else if (host.contains("dilian")) {
            server.serverType = SpeedCalcResult.ServerType.DILIAN;
            server.needsFetch = true;
        } else {
            server.serverType = SpeedCalcResult.ServerType.NETEASE;
        }
        servers.add(server);
        result.serverType = SpeedCalcResult.ServerType.SERVER_AUTO;
        result.url = url;
    }
}
