/*
 * Tests RetrofitService end to end against a JDK HttpServer on loopback, whose address is set into
 * BackendHost's system property. A single handler records each request path and returns a success
 * envelope for paths ending in /appData. Every other path gets an error envelope with code 40002.
 * `await` subscribes and pumps the main looper until the Observable ends. Each test then sees
 * either the unwrapped value or the error, plus the path its call hit.
 */
package com.selviro.brocast.api.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.common.ApiException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscriber;

/**
 * RetrofitService's calls go through its own Retrofit (rx.Observable from the RxJava call adapter) to a
 * local server, and come back unwrapped, or as the ApiException ExceptionEngine makes.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceTest {

    private HttpServer server;
    /**
     * The handler adds paths on server threads while the test thread reads them, so a concurrent
     * list is used.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the system choose a free port; the real one is read back when the property
        // is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                paths.add(path);
                // Routing is by path suffix only, so checkVersion (any path not ending in
                // /appData) gets the error body.
                String body = path.endsWith("/appData")
                        ? "{\"code\":200,\"info\":\"ok\",\"status\":true,\"result\":{\"logo\":\"logo.png\",\"money_name\":\"beans\"}}"
                        : "{\"code\":40002,\"info\":\"token expired\",\"status\":false,\"result\":null}";
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                // The length passed is the UTF-8 byte count, which is what HttpServer expects for
                // a fixed-length body.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        // The base URL ends in "/", and the request paths asserted below are appended to it.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // The property is cleared first, so later tests do not pick up a host whose server is
        // gone.
        System.clearProperty(BackendHost.PROPERTY);
        server.stop(0);
    }

    @Test
    public void deliversTheUnwrappedResult() throws InterruptedException {
        Result<AppLogoInfo> result = await(RetrofitService.getAppLogo());

        assertNull(result.error);
        assertEquals("logo.png", result.value.logo);
        assertEquals("beans", result.value.money_name);
        assertEquals("/index/Index/appData", paths.get(0));
    }

    @Test
    public void turnsAServerErrorIntoAnApiException() throws InterruptedException {
        Result<VersionInfo> result = await(RetrofitService.getCheckVersion("1.0"));

        assertNull(result.value);
        assertTrue(result.error instanceof ApiException);
        // The envelope's code and info come back on the ApiException as getCode and
        // getDisplayMessage.
        assertEquals(40002, ((ApiException) result.error).getCode());
        assertEquals("token expired", ((ApiException) result.error).getDisplayMessage());
        assertEquals("/index/Index/checkVersion", paths.get(0));
    }

    /** Subscribes and runs the main looper (where the calls deliver) until the call ends. */
    private static <T> Result<T> await(rx.Observable<T> call) throws InterruptedException {
        final Result<T> result = new Result<>();
        call.subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T value) {
                result.value = value;
            }

            @Override
            public void onCompleted() {
                result.done = true;
            }

            @Override
            public void onError(Throwable e) {
                result.error = e;
                result.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // Loops until `done` or for 10 s at most. Only onCompleted or onError set `done`, so a
        // call that emits without completing times out.
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("the call did not end", result.done);
        return result;
    }

    /**
     * On success `error` stays null; on failure `value` stays null. The tests assert both ways.
     */
    private static class Result<T> {
        T value;
        Throwable error;
        boolean done;
    }
}
