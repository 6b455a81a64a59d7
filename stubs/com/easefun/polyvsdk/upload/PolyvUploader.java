// Stand-in for the Polyv cloud uploader: posts the local file to the app backend's upload route
// (upload/Upload/upload_file, a form POST with the file in base64, signed and carrying the token as
// RetrofitService's calls do, sent where BackendHost points), reports the bytes written as they go,
// and reports as the video id the address the backend gives for the stored file, which is what the
// player stand-in plays.
package com.easefun.polyvsdk.upload;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selviro.brocast.api.api.ApiUrls;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.SignUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;

public class PolyvUploader implements IPolyvUploader {

    public interface UploadListener {
        void fail(int category);

        void upCount(long sentBytes, long totalBytes);

        void success(long totalBytes, String videoId);
    }

    /** The prefix RetrofitService signs this route with. */
    private static final String SIGNED_ROUTE = "http://backend.example/upload/Upload/upload_file";
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(BackendHost.INTERCEPTOR).build();

    private final String filePath;
    private UploadListener listener;

    /**
     * The title and description are ignored here, whereas the Polyv SDK's uploader sends them to
     * its cloud along with the video.
     */
    public PolyvUploader(String filePath, String title, String desc) {
        this.filePath = filePath;
    }

    @Override
    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        final Buffer form = new Buffer();
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("file", Base64.encodeToString(read(new File(filePath)), Base64.NO_WRAP));
            params.put("file_type", filePath.substring(filePath.lastIndexOf('.') + 1));
            params.put("token", SettingPrefs.getStringOrEmpty("token"));
            String sign = SignUtils.sign(SIGNED_ROUTE, params);
            FormBody.Builder builder = new FormBody.Builder().add("sign", sign);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.build().writeTo(form);
        } catch (IOException e) {
            listener.fail(0);
            return;
        }
        final long total = form.size();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/x-www-form-urlencoded");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Buffer copy = form.clone();
                for (long sent = 0; sent < total; ) {
                    long chunk = Math.min(8192, total - sent);
                    sink.write(copy, chunk);
                    sent += chunk;
                    listener.upCount(sent, total);
                }
            }
        };
        client.newCall(new Request.Builder().url(ApiUrls.UPLOAD_FILE_URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
                if (reply.get("code").getAsInt() == 200 && reply.get("result").isJsonObject()) {
                    listener.success(total, reply.getAsJsonObject("result").get("url").getAsString());
                } else {
                    listener.fail(2);
                }
            }
        });
    }

    private static byte[] read(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; ) {
                off += n;
            }
        } finally {
            in.close();
        }
        return data;
    }
}
