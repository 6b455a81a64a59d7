// Stand-in for the app's backend (backend.example, media.api.service.example, api.example and the WAP hosts):
// a small HTTP server on the JDK's com.sun.net.httpserver that serves every route the app calls, with real
// behaviour kept in memory (BackendRoutes) and seeded from stubs/backend/seed.json. Start it alone from the
// project root with "java -cp <classes>:<gson jar> backend.BackendServer 8080" and point the app at it with
// -Dbrocast.backend=http://127.0.0.1:8080/ (see com.selviro.brocast.api.api.BackendHost).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.selviro.brocast.utils.SignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer implements HttpHandler {

    public static final String SEED = "stubs/backend/seed.json";
    /** RetrofitService.MAIN_HOST: the app signs every API route with it, whichever host it calls. */
    static final String MAIN_HOST = "http://backend.example/";
    /** The hosts the screens sign their WAP page URLs with. */
    static final Map<String, String> WAP_HOSTS = new HashMap<>();
    static {
        WAP_HOSTS.put("wap/Article/detail", "http://api.newsportal.example/");
        WAP_HOSTS.put("wap/Question/questionlist", "http://api.site.example/");
        WAP_HOSTS.put("wap/Goods/detail", "http://api.mall.example/");
    }
    static final int BAD_SIGN = 40001;
    /** SMS codes issued, by mobile; shared by every server started in this process. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();

    private final BackendRoutes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    BackendServer(BackendRoutes routes) {
        this.routes = routes;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : SEED);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts a server with fresh state from the seed file on 127.0.0.1 (port 0 takes a free port). */
    public static HttpServer start(int port) throws IOException {
        return start(port, SEED);
    }

    static HttpServer start(int port, String seed) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new BackendServer(new BackendRoutes(text)));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    /** The last SMS code sendCode issued for that mobile, or null. */
    public static String lastCode(String mobile) {
        return CODES.get(mobile);
    }

    /** SignUtils.sign: MD5 of prefix + sorted "k=v" joined by "&" + SIGN_SECRET. */
    static String sign(String prefix, Map<String, String> params) {
        StringBuilder text = new StringBuilder(prefix);
        String joiner = "";
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            text.append(joiner).append(e.getKey()).append('=').append(e.getValue());
            joiner = "&";
        }
        text.append(SignUtils.SIGN_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks a request's sign against its own parameters; the app leaves an empty cid out of the slider sign. */
    static boolean signed(String route, Map<String, String> params, String sign) {
        String prefix = (WAP_HOSTS.containsKey(route) ? WAP_HOSTS.get(route) : MAIN_HOST) + route;
        Map<String, String> filled = new HashMap<>(params);
        filled.values().removeIf(String::isEmpty);
        return sign != null && (sign.equals(sign(prefix, params)) || sign.equals(sign(prefix, filled)));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (route.startsWith("uploads/")) {
                byte[] file = routes.file(route.substring("uploads/".length()));
                String type = route.endsWith(".png") ? "image/png" : route.endsWith(".gif") ? "image/gif" : "image/jpeg";
                send(exchange, file == null ? 404 : 200, file == null ? "text/plain" : type, file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> params = params(exchange);
            String sign = params.remove("sign");
            boolean wap = WAP_HOSTS.containsKey(route);
            JsonObject reply = new JsonObject();
            String page = null;
            try {
                if (!signed(route, params, sign)) {
                    throw new BackendRoutes.Failure(BAD_SIGN, "签名错误");
                }
                synchronized (routes) {
                    if (wap) {
                        page = routes.page(route, params);
                    } else {
                        reply.add("result", routes.call(route, params, base));
                    }
                }
                reply.addProperty("code", 200);
                reply.addProperty("info", "sms/Sms/sendCode".equals(route) ? "短信发送成功" : "ok");
                reply.addProperty("status", true);
            } catch (BackendRoutes.Failure f) {
                reply.addProperty("code", f.code);
                reply.addProperty("info", f.getMessage());
                reply.add("result", null);
                reply.addProperty("status", false);
                page = "<html><body><p>" + f.getMessage() + "</p></body></html>";
            }
            if (wap) {
                send(exchange, 200, "text/html; charset=utf-8", absolute(page, base).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject envelope = new JsonObject();
                for (String key : new String[]{"code", "info", "result", "status"}) {
                    envelope.add(key, reply.get(key));
                }
                send(exchange, 200, "application/json; charset=utf-8",
                        absolute(gson.toJson(envelope), base).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stored files are kept as "/uploads/name"; each reply names them on the host the request came to. */
    private static String absolute(String text, String base) {
        return text.replace("\"/uploads/", "\"" + base + "uploads/");
    }

    /** Query parameters, then form fields of a POST body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
