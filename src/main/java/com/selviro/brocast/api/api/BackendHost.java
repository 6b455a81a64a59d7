package com.selviro.brocast.api.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that sends every host the app calls (MAIN_HOST, the ApiUrls hosts, the
 * http://api.example/ URLs and the WAP pages) to another server: the system property
 * "brocast.backend", for example http://127.0.0.1:8080/. Only scheme, host and port change; the
 * path and query stay (bar the escapes below). Without the property every URL keeps its own host.
 */
public class BackendHost {

    public static final String PROPERTY = "brocast.backend";

    /** Added where RetrofitService builds its client, so it sees every request. */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = redirect(request.url());
            // A null result means no redirect, so the original request goes out unchanged.
            return chain.proceed(url == null ? request : request.newBuilder().url(url).build());
        }
    };

    /** For URLs loaded outside OkHttp, such as the WAP pages shown in WebViews. */
    public static String url(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl redirected = parsed == null ? null : redirect(parsed);
        // A URL that cannot be parsed is returned unchanged.
        return redirected == null ? url : redirected.toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        // The property is read on every call, so changing it at runtime affects the next request.
        String value = System.getProperty(PROPERTY);
        // An unset, empty or unparsable value turns the redirect off.
        HttpUrl target = value == null || value.isEmpty() ? null : HttpUrl.parse(value);
        if (target == null) {
            return null;
        }
        HttpUrl.Builder builder = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port());
        // The stand-in's server (the JDK's) refuses a request whose query holds characters a URI
        // may not carry unescaped, such as the braces of a chat message's JSON; escaped they read
        // the same.
        String query = url.encodedQuery();
        if (query != null) {
            // Existing %-escapes are left alone. For example, "q={a}" becomes "q=%7Ba%7D".
            builder.encodedQuery(query.replace("{", "%7B").replace("}", "%7D").replace("|", "%7C")
                    .replace("\\", "%5C").replace("^", "%5E").replace("`", "%60"));
        }
        return builder.build();
    }
}
