/*
 * Checks upload-speed measurement against two local HTTP servers. setUp starts a scheduler whose
 * /pushget returns padded JSON with a "sug" array of two loopback hosts, and points
 * ServerAddress.dilianUrl at it. It also starts an upload server on fixed port 8989 whose /hello
 * drains the body and replies "ok", half a second late when reached on 127.0.0.2. One test runs
 * SpeedCalcHelper.start and checks the two results, their order and the cached best. The other
 * runs start on its own thread, calls stopCalc once speedCalc.running is seen, and expects that
 * thread to end within 5 s; tearDown stops both servers after every test.
 */
package com.netease.LSMediaCapture.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.netease.LSMediaCapture.server.SpeedCalcResult;
import com.netease.LSMediaCapture.util.net.NetworkInfo2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 31's speed test: a CDN scheduler answers with more than 1 KB of JSON naming two upload hosts,
 * each is measured, and the results come back fastest first.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedCalcTest {

    private static final String PUSH_URL = "rtmp://dilian.invalid/live/room1";
    private HttpServer scheduler;
    private HttpServer uploads;

    @Before
    public void setUp() throws IOException {
        // 2000 one-byte characters put the sug array past the first 2000 bytes of the body.
        StringBuilder padding = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            padding.append('x');
        }
        // The slow host is listed first, so fastest-first order only holds if the results are
        // sorted.
        final byte[] answer = ("{\"pad\":\"" + padding + "\",\"sug\":[\"127.0.0.2\",\"127.0.0.1\"]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back into the scheduler URL
        // below.
        scheduler = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        scheduler.createContext("/pushget", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, answer);
            }
        });
        scheduler.start();
        ServerAddress.dilianUrl = "http://127.0.0.1:" + scheduler.getAddress().getPort() + "/pushget";

        // The upload host on 127.0.0.2 answers slowly, so it must sort after 127.0.0.1.
        uploads = HttpServer.create(new InetSocketAddress(8989), 0);
        uploads.createContext("/hello", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The whole upload is read before replying, so the time a client measures includes
                // sending its body.
                InputStream in = exchange.getRequestBody();
                while (in.read(new byte[8192]) > 0) {
                }
                // The local address is the loopback address the client dialled, which tells the
                // two hosts apart on one server.
                if (exchange.getLocalAddress().getAddress().getHostAddress().equals("127.0.0.2")) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // handle may only throw IOException, so the interrupt is wrapped in one.
                        throw new IOException(e);
                    }
                }
                reply(exchange, "ok".getBytes(StandardCharsets.UTF_8));
            }
        });
        uploads.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops at once, freeing fixed port 8989 for the next test's setUp.
        scheduler.stop(0);
        uploads.stop(0);
    }

    @Test
    public void schedulerHostsAreMeasuredAndSortedFastestFirst() {
        SpeedCalcHelper helper = new SpeedCalcHelper(SpeedCalc.CalcFunc.SPEED_CALC_FUNC_FILEUPLOAD,
                new NetworkInfo2(RuntimeEnvironment.getApplication()));
        // The assertions follow right after this call, so they rely on the results being in place
        // when it returns.
        helper.start(PUSH_URL, 64 * 1024, true);

        assertEquals(2, helper.speedResults.size());
        assertTrue(helper.speedResults.get(0).url.startsWith("rtmp://127.0.0.1/"));
        assertTrue(helper.speedResults.get(1).url.startsWith("rtmp://127.0.0.2/"));
        assertTrue(helper.speedResults.get(0).speed > helper.speedResults.get(1).speed);
        // The cache is looked up by the push URL the test passed in, and its entry must match the
        // fastest result.
        SpeedCalcResult cached = helper.getCachedResult(PUSH_URL);
        assertEquals(SpeedCalcResult.Provider.dnlive, cached.provider);
        assertEquals(helper.speedResults.get(0).url, cached.url);
    }

    /** A sync start whose test is stopped before any result returns to its caller. */
    @Test
    public void aStoppedSyncStartReturns() throws InterruptedException {
        final SpeedCalcHelper helper = new SpeedCalcHelper(SpeedCalc.CalcFunc.SPEED_CALC_FUNC_FILEUPLOAD,
                new NetworkInfo2(RuntimeEnvironment.getApplication()));
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                helper.start(PUSH_URL, 64 * 1024, true);
            }
        });
        caller.start();
        // The isAlive check also ends the wait if start returns before running is ever seen.
        while (!helper.speedCalc.running && caller.isAlive()) {
            Thread.sleep(10);
        }
        helper.speedCalc.stopCalc();
        // The join waits at most 5 s, so a start that never returns fails the assertion instead of
        // hanging the run.
        caller.join(5000);
        assertFalse(caller.isAlive());
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        // The body length is sent as a fixed content length; closing the stream then completes the
        // exchange.
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
