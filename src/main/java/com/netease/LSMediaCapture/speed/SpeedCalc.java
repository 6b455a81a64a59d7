/*
 * Measures network quality to one or more hosts in one of three ways: running the system ping and
 * parsing packet loss and average delay, timing a TCP connect to port 80, or timing a multipart
 * POST of generated bytes to a URL chosen by CDN type. The constructor picks one Strategy from the
 * CalcFunc, and a strategy is fed a Params through configure before measure runs. Each successful
 * measurement appends a SpeedResult to the shared results list, which startCalc clears before
 * starting a SpeedCalcThread on a new worker thread. stopCalc clears the running flag, calls the
 * strategy's stop so its loops end early, and joins the worker. sortResults then orders the list,
 * but only when at least one result carries a measured speed.
 */
package com.netease.LSMediaCapture.speed;

import com.netease.LSMediaCapture.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ping/connect/fileupload 测速。
 * ping 是对服务器 ip ping一下
 * connect 是对80端口建立tcp连接测时间
 * fileupload 是上传文件，测响应时间，计算速度
 */
public class SpeedCalc {

    /**
     * Chooses which Strategy subclass the constructor builds; any other value, including null,
     * leaves strategy null.
     */
    public enum CalcFunc {
        SPEED_CALC_FUNC_PING,
        SPEED_CALC_FUNC_CONNECT,
        SPEED_CALC_FUNC_FILEUPLOAD
    }

    /**
     * Used only by UploadStrategy to build the POST URL; CDN_TYPE_NONE or null yields no URL, so
     * that upload returns 0 and records nothing.
     */
    public enum CdnType {
        CDN_TYPE_NONE,
        CDN_TYPE_WANGSU,
        CDN_TYPE_DILIAN,
        CDN_TYPE_SRS
    }

    /**
     * One measurement target; every strategy scans url for the first dotted IPv4-looking text and
     * uses that, not the host name.
     */
    public static final class Params {
        public String url;
        public Object payload;

        /**
         * 500 * 1024 = 512000 bytes; the upload loop writes 1024-byte blocks until at least this
         * many are sent, so other sizes round up, e.g. 1500 sends 2048.
         */
        public long uploadBytes = 500 * 1024;   // 上传多少数据，用于fileupload

        public CdnType cdnType;
        public boolean dnsResolve = false;
        public String region;

        @Override
        public String toString() {
            String info = "";
            info += "url : " + url +
                    ", uploadBytes: " + uploadBytes +
                    ", cdnType: " + cdnType;
            info += ", dnsResolve:" + dnsResolve + ", region: " + region;
            return info;
        }
    }

    /**
     * One measurement; which fields get filled depends on the strategy that made it, and the rest
     * keep these defaults.
     */
    public final class SpeedResult {

        String funcType;
        public String url;
        Object tag;

        public boolean dnsResolve = false;

        public float avgDelay = 0; // ping时才有这个

        /**
         * Percent of pings lost; PingStrategy starts from 100 and keeps that if no "packet loss"
         * line is seen.
         */
        public float lostPercent = 0;

        /**
         * Milliseconds for a TCP connect, set only by ConnectStrategy.
         */
        public float connectTime = 0;

        /**
         * Bytes written by the upload loop, in whole 1024-byte blocks.
         */
        public long totalSize = 0;

        /**
         * Milliseconds from the start of UploadStrategy.measure to the end of reading the response
         * body.
         */
        public long duration = 0;

        /**
         * Float.MIN_VALUE is the smallest positive float and marks "no speed measured";
         * sortResults compares against it exactly, and only UploadStrategy overwrites it.
         */
        public float speed = Float.MIN_VALUE;

        public CdnType cdnType = CdnType.CDN_TYPE_NONE;
        public String region = null;

        SpeedResult(String funcType) {
            this.funcType = funcType;
        }

        @Override
        public String toString() {
            String info = "";
            info += "url: " + url + ", avgDelay: " + this.avgDelay + "ms" + ", lostPercent: " + lostPercent;
            info += " totalSize: " + totalSize + ", duration: " + duration + ", dnsResolve: " + dnsResolve + ", type: " + cdnType + ", speed: " + speed + "KB/s";
            return info;
        }
    }

    public interface ResultListener {
        void onResults(List<SpeedResult> results);
    }

    CalcFunc func = CalcFunc.SPEED_CALC_FUNC_FILEUPLOAD;

    List<Params> configs;

    /**
     * Read and cleared under the SpeedCalc.class lock: startCalc starts a worker only while it is
     * false, and stopCalc acts only while it is true.
     */
    volatile boolean running = false;
    final Object lock = new Object();
    ResultListener listener = null;

    /**
     * measure returns 0 or -1 and appends any result to the enclosing results list; stop clears
     * the strategy's own running flag so measure's loop ends early.
     */
    static abstract class Strategy {
        public abstract int measure();

        public abstract int stop();

        public abstract void configure(Params p);

        /**
         * Gives the short label stored in SpeedResult.funcType; an unknown value returns null.
         */
        public static String typeName(CalcFunc f) {
            switch (f) {
                case SPEED_CALC_FUNC_FILEUPLOAD:
                    return "upload";
                case SPEED_CALC_FUNC_PING:
                    return "ping";
                case SPEED_CALC_FUNC_CONNECT:
                    return "tcp";
                default:
                    break;
            }
            return null;
        }
    }

    final class PingStrategy extends Strategy {

        volatile boolean running = false;
        String target;
        private Object payload = null;
        Process process = null;
        private Timer timer = null;

        @Override
        public final int measure() {
            Logger.getInstance().error("SpeedCalcThread", "PingStrategy, startCalcSpeed");

            running = true;

            try {
                //正则表达式
                Pattern pattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
                Matcher matcher = pattern.matcher(target);

                String ipString = null;
                if (matcher.find()) {
                    ipString = matcher.group();
                }

                if (ipString != null) {
                    // Sends four echo requests to the extracted address and reads the command's
                    // standard output line by line.
                    process = Runtime.getRuntime().exec("ping -c 4 " + ipString);
                    timer = new Timer();
                    // Schedules a SpeedCalcTimeoutTask holding this strategy to run 5000 ms later;
                    // the timer is cancelled after a normal finish.
                    timer.schedule(new SpeedCalcTimeoutTask(this), 5 * 1000);

                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line = new String();
                    // Defaults of 100% loss and Float.MAX_VALUE delay, so output with no summary
                    // lines is recorded as a total failure.
                    float lostPercent = 100, avgDelay = Float.MAX_VALUE;

                    // Ends at end of output or as soon as stop() clears running, keeping whatever
                    // was parsed so far.
                    while ((line = reader.readLine()) != null && running) {
                        if (line.contains("packet loss")) {
                            // loss
                            int i = line.indexOf("received");
                            int j = line.indexOf("%");
                            // Takes the text after "received" plus 10 characters up to "%" and
                            // parses its last word, e.g. "4 received, 25% packet loss" gives "25".
                            String s = line.substring(i + 10, j);
                            lostPercent = Float.parseFloat(s.substring(s.lastIndexOf(' ') + 1));
                        }

                        if (line.contains("avg")) {
                            //最小/平均/最大时间
                            int j = line.indexOf("/", 20);
                            String s = line.substring(j + 1, line.indexOf("/", j + 1));
                            avgDelay = Float.parseFloat(s);
                        }
                    }   // while

                    // A result is recorded even when no summary line was parsed, carrying the
                    // failure defaults.
                    SpeedResult result = new SpeedResult(typeName(CalcFunc.SPEED_CALC_FUNC_PING));
                    result.lostPercent = lostPercent;
                    result.avgDelay = avgDelay;
                    result.url = target;
                    result.tag = payload;
                    Logger.getInstance().error("SpeedCalcThread", "PingStrategy: " + result.toString());
                    results.add(result);
                    running = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                    return 0;
                } // if ipstring
                // Reached when the target holds no IPv4-looking text.
                return -1;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return 0;
        }

        @Override
        public final int stop() {
            running = false;
            return 0;
        }

        @Override
        public final void configure(Params param) {
            this.target = param.url;
            payload = param.payload;
        }
    }

    /**
     * Times a TCP connect to port 80 of the first IPv4-looking text in the configured url.
     */
    private final class ConnectStrategy extends Strategy {
        private volatile boolean running = false;
        private String host = null;
        private Object payload = null;

        @Override
        public final int measure() {
            running = true;

            Socket s = null;

            String ipString = null;
            Pattern pattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
            Matcher matcher = pattern.matcher(host);
            if (matcher.find()) {
                ipString = matcher.group();
            }

            if (ipString == null) {
                return -1;
            }

            try {// 建立连接
                s = new Socket();
                InetSocketAddress address = new InetSocketAddress(ipString, 80);
                long t1 = System.currentTimeMillis();
                // connect with no timeout argument waits as long as the attempt lasts, and running
                // is not consulted while it blocks.
                s.connect(address);
                long t2 = System.currentTimeMillis();

                SpeedResult r = new SpeedResult(typeName(CalcFunc.SPEED_CALC_FUNC_CONNECT));
                // Only connectTime is set; speed stays at Float.MIN_VALUE, so sortResults counts
                // this result as unmeasured.
                r.connectTime = t2 - t1;
                results.add(r);

                running = false;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (s != null) {
                        s.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @Override
        public final int stop() {
            running = false;
            return 0;
        }

        @Override
        public final void configure(Params p) {
            this.host = p.url;
            this.payload = p.payload;
        }
    }

    /**
     * Times a multipart POST of uploadBytes generated bytes to an IP-based URL built from the CDN
     * type, and records the speed in KB/s.
     */
    private final class UploadStrategy extends Strategy {

        private String host;
        private Object payload;
        private volatile boolean running = false;
        private Object tag = null;
        private long uploadBytes = 0;

        CdnType cdnType = CdnType.CDN_TYPE_NONE;
        private boolean dnsResolve = false;

        /**
         * Sends an empty POST with 3000 ms connect and read timeouts and returns the HTTP status,
         * or 0 on any exception; measure uses it to check an SRS endpoint before uploading.
         */
        private int probeUrl(String urlstr) {
            int code = 0;
            try {
                URL url = new URL(urlstr);
                HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setDoOutput(true);
                httpConn.setUseCaches(false);
                httpConn.setRequestMethod("POST");

                httpConn.setConnectTimeout(3000);
                httpConn.setReadTimeout(3000);

                DataOutputStream out = new DataOutputStream(httpConn.getOutputStream());
                out.flush();
                out.close();

                code = httpConn.getResponseCode();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return code;
        }

        @Override
        public final int measure() {

            running = true;

            String ipString = null;

            boolean find = false;
            // Skips the measurement when the results list already holds a result for the same
            // region, so each region is measured once per run; a null region never matches.
            for (SpeedResult r : results) {
                if (region != null && r.region != null &&
                        r.region.equals(region)) {
                    find = true;
                    break;
                }
            }
            if (find) {
                Logger.getInstance().info("SpeedCalcThread", "startCalcSpeed cancel because region=" + region + " has startCalcSpeed ");
                return 0;
            }

            HttpURLConnection conn = null;
            BufferedReader br = null;
            String getPostUrl = null;

            try {

                // Taken before the regex, the SRS probe and the connection, so duration covers all
                // of them plus the upload and the response read.
                long time1 = System.currentTimeMillis();

                // 正则表达式
                Pattern pattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
                Matcher matcher = pattern.matcher(host);
                if (matcher.find()) {
                    ipString = matcher.group();
                }

                if (ipString == null) {
                    Logger.getInstance().error("SpeedCalcThread", "startCalcSpeed failed because ipString == null");
                    return -1;
                }

                if (this.cdnType != null) {
                    switch (this.cdnType) {
                        case CDN_TYPE_WANGSU:
                            // Each CDN type targets a fixed path or port on the extracted IP
                            // rather than on the host name.
                            getPostUrl = "http://" + ipString + "/chinanetcenter/test.flv?wsHost=" + "live.cdn.example";
                            break;
                        case CDN_TYPE_DILIAN:
                            getPostUrl = "http://" + ipString + ":8989/hello";
                            break;
                        case CDN_TYPE_SRS:
                            getPostUrl = "http://" + ipString + ":9999/upload";
                            break;
                        default:
                            break;
                    }
                }

                // CDN_TYPE_NONE or a null cdnType ends here with 0 and no result.
                if (getPostUrl == null) {
                    Logger.getInstance().error("SpeedCalcThread", "startCalcSpeed failed because getPostUrl == null");
                    return 0;
                }

                // An SRS endpoint that does not answer the probe with 200 is skipped quietly with
                // 0.
                if (this.cdnType == CdnType.CDN_TYPE_SRS && probeUrl(getPostUrl) != 200) {
                    return 0;
                }

                Logger.getInstance().info("SpeedCalcThread", "start calc: " + getPostUrl);

                URL url = new URL(getPostUrl); // 建立http连接
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);

                // 允许上传数据
                conn.setDoOutput(true);

                conn.setUseCaches(false);

                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setRequestMethod("POST");

                // 设置请求头
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");

                // 设定边界
                String boundary = "*****";
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

                // 往服务器写数据
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

                String fileName = "test.flv";
                // 文件头部分
                StringBuilder sb = new StringBuilder();
                // The body is a single form part named file1 with filename test.flv, framed by the
                // "*****" boundary.
                sb.append("--" + boundary + "\r\n");
                sb.append("Content-Disposition: form-data; name=" + "\"file1\"" + ";" + "filename=" + "\"" + fileName + "\"" + "\r\n");

                dos.writeBytes(sb.toString());
                // The blank line ends the part headers; the generated bytes follow.
                dos.writeBytes("\r\n");

                // 往服务器写数据
                long wrote = 0;

                // Values 0 to 1023 cast to byte wrap, so the block holds the sequence 0 to 255
                // four times.
                byte[] bytes = new byte[1024];

                for (int i = 0; i < 1024; i++) {
                    bytes[i] = (byte) i;
                }

                int size = 1024;
                // stop() clears running, ending the upload early; the result then reports the
                // smaller wrote and its speed.
                while (wrote < uploadBytes && running) {
                    dos.write(bytes, 0, size);
                    wrote += size;
                }

                // 写结尾
                dos.writeBytes("\r\n");
                // The closing boundary ends with "--", which ends the multipart body.
                dos.writeBytes("--" + boundary + "--" + "\r\n");

                dos.flush();
                dos.close();

                // 获得返回值
                int code = conn.getResponseCode();

                if (code == HttpURLConnection.HTTP_OK) {

                    // The response body is read fully but not kept in the result; time2 is taken
                    // only after it is read.
                    br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line;
                    String result = "";
                    while ((line = br.readLine()) != null) {
                        result += line;
                    }

                    long time2 = System.currentTimeMillis();

                    SpeedResult r = new SpeedResult(typeName(CalcFunc.SPEED_CALC_FUNC_FILEUPLOAD));
                    r.totalSize = wrote;
                    r.duration = time2 - time1;
                    // Bytes per millisecond scaled to KB/s, e.g. 512000 bytes in 2000 ms gives
                    // 512000 * 1000 / 1024 / 2000 = 250.
                    r.speed = wrote * 1000 / 1024f / r.duration;
                    r.url = this.host;
                    r.tag = tag;
                    r.cdnType = this.cdnType;
                    r.dnsResolve = dnsResolve;
                    r.region = this.region;
                    Logger.getInstance().info("SpeedCalcThread", "result: " + r.toString() + "\r\n");
                    results.add(r);
                } else {
                    // A non-200 reply counts as a quiet skip (0) for SRS and as a failure (-1) for
                    // the other CDN types.
                    if (this.cdnType == CdnType.CDN_TYPE_SRS) {
                        return 0;
                    } else {
                        Logger.getInstance().error("SpeedCalcThread", "post file failed CDNType: " + " " + this.cdnType + " code: " + code);
                        return -1;
                    }
                }

            } catch (Exception e) {
                Logger.getInstance().info("SpeedCalcThread", "post file failed: ", e);
                if (this.cdnType == CdnType.CDN_TYPE_SRS) {
                    return 0;
                } else {
                    return -1;
                }
            } finally {

                // Runs on every exit from the try, including the early returns, so the reader and
                // connection are released each time.
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            return 0;
        }

        /**
         * Read by the duplicate-region check at the top of measure and copied into each result.
         */
        private String region = null;

        @Override
        public final int stop() {
            running = false;
            return 0;
        }

        /**
         * Copies every Params field; cdnType may be null, which measure handles by building no
         * URL.
         */
        @Override
        public final void configure(Params p) {
            this.host = p.url;
            this.payload = p.payload;
            this.uploadBytes = p.uploadBytes;
            this.cdnType = p.cdnType;
            this.dnsResolve = p.dnsResolve;
            this.region = p.region;
        }
    }

    Strategy strategy = null;

    public SpeedCalc(CalcFunc func) {
        if (func == CalcFunc.SPEED_CALC_FUNC_PING) {
            strategy = new PingStrategy();
        } else if (func == CalcFunc.SPEED_CALC_FUNC_CONNECT) {
            strategy = new ConnectStrategy();
        } else if (func == CalcFunc.SPEED_CALC_FUNC_FILEUPLOAD) {
            strategy = new UploadStrategy();
        }
    }

    Thread worker = null;

    /**
     * Shared by all strategies of this instance: cleared by startCalc, appended to by measure,
     * ordered by sortResults.
     */
    List<SpeedResult> results = new ArrayList<>();

    // 没有任何有效速度时返回 -1，否则对结果排序并返回 0
    static int sortResults(SpeedCalc calc) {
        boolean measured = false;
        for (int i = 0; i < calc.results.size(); i++) {
            // Exact comparison with the marker; only upload results ever change speed, so a list
            // of ping or connect results alone returns -1.
            if (Float.compare(calc.results.get(i).speed, Float.MIN_VALUE) != 0) {
                measured = true;
                break;
            }
        }
        if (!measured) {
            return -1;
        }
        Collections.sort(calc.results, new SpeedResultComparator(calc));
        return 0;
    }

    /**
     * Clears results before taking the lock, so a call while a run is active still empties the
     * list but starts no new thread; always returns 0.
     */
    public final int startCalc(String args) {
        Logger.getInstance().info("SpeedCalcThread", "startCalc");
        results.clear();
        synchronized (SpeedCalc.class) {
            if (!running) {
                worker = new Thread(new SpeedCalcThread(this, args));
                worker.start();
            }
        }
        return 0;
    }

    /**
     * Holds the class-wide lock while joining the worker, so startCalc and stopCalc on every
     * SpeedCalc instance wait until the worker has ended.
     */
    public final int stopCalc() {
        Logger.getInstance().info("SpeedCalcThread", "stopCalc IN");

        synchronized (SpeedCalc.class) {
            if (running) {
                running = false;
                if (strategy != null) {
                    strategy.stop();
                }
                try {
                    if (worker.isAlive()) {
                        worker.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.getInstance().info("SpeedCalcThread", "stopCalc OUT");
        return 0;
    }

    /**
     * Supplies the list of Params to measure and a start hook taking a URL; an implementation is
     * kept in the provider field.
     */
    public interface Provider2 {
        List<Params> getConfigs();

        int startTest(String url);
    }

    Provider2 provider = null;
}
