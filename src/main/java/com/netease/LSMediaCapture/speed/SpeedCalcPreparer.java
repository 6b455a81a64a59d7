/*
 * Builds the list of speed-test targets for a push URL. startTest asks SpeedCalcParser to split
 * the URL into candidate servers and turns each one into a SpeedCalc.Params. For CDN entries
 * flagged needsFetch, it first asks that CDN over HTTP for edge addresses. It then adds one more
 * target whose host is replaced by its DNS-resolved IP. getConfigs hands back the accumulated
 * list, which startTest only appends to and never clears.
 */
package com.netease.LSMediaCapture.speed;

import com.netease.LSMediaCapture.Logger;
import com.netease.LSMediaCapture.server.SpeedCalcParser;
import com.netease.LSMediaCapture.server.SpeedCalcResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SpeedCalcPreparer implements SpeedCalc.Provider2 {
    /**
     * Supplies the log tag and the network key passed to the parser.
     */
    final SpeedCalcHelper owner;
    /**
     * Despite its name, startTest uses this value as the upload size in bytes for every target.
     */
    final long startTime;
    private List<SpeedCalc.Params> results;

    SpeedCalcPreparer(SpeedCalcHelper owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
        results = new ArrayList<SpeedCalc.Params>();
    }

    /**
     * Returns the edge addresses a CDN suggests for rtmpUrl. WANGSU is a GET to wangsuUrl with the
     * push URL in WS_ request headers, and each response line becomes one entry as-is. DILIAN is a
     * POST to dilianUrl whose JSON reply holds a "sug" array. Any other type leaves url null, so
     * opening the connection throws and an empty array comes back.
     */
    private String[] fetchServerUrls(String rtmpUrl, SpeedCalcResult.ServerType serverType) {
        List<String> strings = new ArrayList<>();
        try {
            String url = null;
            if (serverType == SpeedCalcResult.ServerType.WANGSU) {
                url = ServerAddress.wangsuUrl;
            } else if (serverType == SpeedCalcResult.ServerType.DILIAN) {
                url = ServerAddress.dilianUrl;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Each connect and each read is limited to 5 seconds, so a dead CDN endpoint costs at
            // most about that per phase.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (serverType == SpeedCalcResult.ServerType.WANGSU) {
                connection.setRequestMethod("GET");
                connection.setRequestProperty("WS_URL", rtmpUrl);
                connection.setRequestProperty("WS_RETIP_NUM", "3");
                connection.setRequestProperty("WS_URL_TYPE", "3");
            } else if (serverType == SpeedCalcResult.ServerType.DILIAN) {
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.getOutputStream();
            }
            // A status other than 200 yields an empty array without reading the body.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                int len;
                while ((len = inputStream.read(buff)) != -1) {
                    baos.write(buff, 0, len);
                }
                String content = baos.toString();
                if (serverType == SpeedCalcResult.ServerType.WANGSU) {
                    String[] ipList = content.split("\n");
                    // split drops the empty piece after the last line break
                    for (int i = 0; i < ipList.length; ++i) {
                        strings.add(ipList[i]);
                    }
                } else if (serverType == SpeedCalcResult.ServerType.DILIAN) {
                    JSONObject jsonObject = new JSONObject(content);
                    JSONArray sug = jsonObject.optJSONArray("sug");
                    for (int i = 0; i < sug.length(); ++i) {
                        strings.add(rtmpUrl.replace("rtmp://", "rtmp://" + (String) sug.opt(i) + "/"));
                    }
                }
                baos.close();
                inputStream.close();
            }
        } catch (Exception e) {
            // Only the server type is logged. Entries collected before the failure, such as a
            // missing "sug" array, are still returned.
            Logger.getInstance().error(owner.tag, serverType.toString());
        }
        return strings.toArray(new String[strings.size()]);
    }

    /**
     * Maps the parser's server type to the CDN type carried in Params; any type not listed gives
     * CDN_TYPE_NONE.
     */
    private static SpeedCalc.CdnType toCdnType(SpeedCalcResult.ServerType serverType) {
        SpeedCalc.CdnType cdnType = SpeedCalc.CdnType.CDN_TYPE_NONE;
        if (serverType == SpeedCalcResult.ServerType.WANGSU) {
            cdnType = SpeedCalc.CdnType.CDN_TYPE_WANGSU;
        } else if (serverType == SpeedCalcResult.ServerType.DILIAN) {
            cdnType = SpeedCalc.CdnType.CDN_TYPE_DILIAN;
        } else if (serverType == SpeedCalcResult.ServerType.NETEASE) {
            cdnType = SpeedCalc.CdnType.CDN_TYPE_SRS;
        }
        return cdnType;
    }

    @Override
    public final int startTest(String url) {
        Logger.getInstance().info(owner.tag, "speed calc prepare BEGIN");
        SpeedCalcResult speedCalcResult = new SpeedCalcResult();
        SpeedCalcParser speedCalcParser = new SpeedCalcParser();
        List<SpeedCalcResult> serverList = new ArrayList<>();
        speedCalcParser.parse(url, serverList, speedCalcResult, owner.networkInfo.getNetworkKey());
        SpeedCalc.Params params = new SpeedCalc.Params();
        long fileSize = startTime;
        // The cap applies to every target once any parsed server is DILIAN. For example, startTime
        // 600000 with one DILIAN entry gives 500000 for all targets, while 510000 stays below the
        // 512000 threshold and is kept.
        if (fileSize >= 512 * 1000) {
            for (SpeedCalcResult each : serverList) {
                if (SpeedCalcResult.ServerType.DILIAN == each.serverType) {
                    Logger.getInstance().info(owner.tag, "type has dilian so file size to 500 * 1000");
                    fileSize = 500 * 1000;
                    break;
                }
            }
        }
        for (SpeedCalcResult each : serverList) {
            SpeedCalc.Params p = new SpeedCalc.Params();
            // One Params is added per fetched address, with no payload or region. If the fetch
            // returns nothing, this server contributes no target.
            if (each.needsFetch) {
                params.cdnType = toCdnType(each.serverType);
                String[] addrs = fetchServerUrls(each.url, each.serverType);
                for (String addr : addrs) {
                    p = new SpeedCalc.Params();
                    p.cdnType = toCdnType(each.serverType);
                    p.url = addr;
                    p.uploadBytes = fileSize;
                    results.add(p);
                }
            } else if (each.serverType == SpeedCalcResult.ServerType.NETEASE) {
                p.url = each.url;
                p.payload = each;
                p.cdnType = toCdnType(each.serverType);
                p.uploadBytes = fileSize;
                p.region = each.region;
                results.add(p);
            } else {
                params.cdnType = toCdnType(each.serverType);

                p.cdnType = toCdnType(each.serverType);
                p.url = each.url;
                p.payload = each;
                p.uploadBytes = fileSize;

                results.add(p);
            }
        }
        try {
            URI uri = new URI(url);
            String hostAddress = InetAddress.getByName(uri.getHost()).getHostAddress();
            // String.replace changes every occurrence of the host text in the URL, not only the
            // authority part.
            String externalUrl = url.replace(uri.getHost(), hostAddress);
            externalUrl = externalUrl + "&wsHost=" + uri.getHost();
            params.url = externalUrl;
            params.uploadBytes = fileSize;
            params.dnsResolve = true;
            params.cdnType = SpeedCalc.CdnType.CDN_TYPE_SRS;
            results.add(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.getInstance().info(owner.tag, "speed calc prepare END");
        return 0;
    }

    @Override
    public final List<SpeedCalc.Params> getConfigs() {
        return results;
    }
}
