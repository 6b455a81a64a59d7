/*
 * Robolectric tests that run BackendServer on a free local port, point BackendHost.PROPERTY at it
 * and send real HTTP calls through an OkHttpClient carrying BackendHost.INTERCEPTOR. The call
 * helper builds signed GET or POST requests against either app host. The tests check that data
 * written by one call comes back in a later one, and that a bad sign or a missing token gets an
 * error code.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.utils.SignUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-in reached the way the app reaches it: its own hosts, SignUtils signs, BackendHost's interceptor. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    private static final String MAIN_HOST = "http://backend.example/";
    private static final String MEDIA_HOST = "https://media.api.service.example/";

    private HttpServer server;
    /**
     * Every request goes through the app's interceptor, so the tests rely on it sending calls for
     * both host names to the address in BackendHost.PROPERTY.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(BackendHost.INTERCEPTOR).build();

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port, and the actual port is read back from the
        // server address.
        server = BackendServer.start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        // Clearing the property keeps later tests in the same JVM from aiming at a stopped server.
        System.clearProperty(BackendHost.PROPERTY);
        server.stop(0);
    }

    @Test
    public void answersASignedCallWithWhatAnEarlierCallStored() throws IOException {
        // The calls build on each other: the code request comes before login, login returns the
        // token, and the new article's id feeds the detail request on the other host.
        call(MEDIA_HOST, "sms/Sms/sendCode", false, true, "mobile", "13900000001");
        // lastCode reads the code the server recorded for this mobile number during the call
        // above.
        String token = call(MEDIA_HOST, "login/Login/login", false, true, "mobile", "13900000001",
                "mobile_code", BackendServer.lastCode("13900000001")).getAsJsonObject("result").get("token").getAsString();
        String articleId = call(MEDIA_HOST, "article/Article/addArticle", true, true, "token", token, "title", "新文章",
                "abstract", "", "content", "正文", "cid", "11", "file", "", "file_type", "0", "cover", "", "cover_type", "0",
                "price", "0").getAsJsonObject("result").get("article_id").getAsString();

        JsonObject detail = call(MAIN_HOST, "article/Article/getArticleDetail", false, true, "token", token, "article_id", articleId);

        assertEquals(200, detail.get("code").getAsInt());
        assertEquals("新文章", detail.getAsJsonObject("result").get("title").getAsString());
        assertEquals("用户0001", detail.getAsJsonObject("result").get("nickname").getAsString());
    }

    @Test
    public void refusesABadSignAndAMissingToken() throws IOException {
        // goodSign false sends a fixed sign instead of the computed one.
        JsonObject badSign = call(MAIN_HOST, "index/Index/getArticleTypeList", false, false);
        // Correctly signed but without a token, so only the token check can fail.
        JsonObject noToken = call(MAIN_HOST, "article/Article/getArticleList", false, true, "category", "", "keyword", "",
                "index", "0", "legnth", "10");

        assertFalse(badSign.get("status").getAsBoolean());
        assertEquals(BackendServer.BAD_SIGN, badSign.get("code").getAsInt());
        assertFalse(noToken.get("status").getAsBoolean());
        assertEquals(40002, noToken.get("code").getAsInt()); // ExceptionEngine.TOKEN_TIMEOUT1
    }

    /** Signs as RetrofitService does (MAIN_HOST + route, whichever host is called) and calls host + route. */
    private JsonObject call(String host, String route, boolean post, boolean goodSign, String... keysAndValues) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The sign is computed over MAIN_HOST plus the route, even when the request goes to
        // MEDIA_HOST.
        String sign = goodSign ? SignUtils.sign(MAIN_HOST + route, params) : "0123456789abcdef0123456789abcdef";
        HttpUrl.Builder url = HttpUrl.parse(host + route).newBuilder();
        FormBody.Builder form = new FormBody.Builder().add("sign", sign);
        // A GET carries the sign as a query parameter, while a POST carries it as the first form
        // field.
        if (!post) url.addQueryParameter("sign", sign);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // The cast holds because every value put in params comes from the String arguments.
            if (post) form.add(e.getKey(), (String) e.getValue());
            else url.addQueryParameter(e.getKey(), (String) e.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (post) request.post(form.build());
        // The call is synchronous, and the body must be a JSON object or getAsJsonObject throws.
        return new JsonParser().parse(client.newCall(request.build()).execute().body().string()).getAsJsonObject();
    }
}
