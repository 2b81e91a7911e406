package com.melbelia.veterantravel.data;

import android.os.Handler;
import android.os.Looper;

import com.frame.android.data.RetrofitHttp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the points shop API. The shop's address comes from the system property
 * {@value #BASE_URL_PROPERTY}, by default the app API's address ({@code api.base.url}); a call's
 * path is taken relative to it. The shop answers {"code": 1, "message": ..., "object": payload}
 * like the app API: code 1 hands the payload to {@link Goodback#Success}, any other code, an HTTP
 * error or a failed connection hands a message to {@link Goodback#fail}, both on the main thread.
 */
public class GoodApi {
    public static final String BASE_URL_PROPERTY = "shop.base.url";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Calls the shop. GET sends the params as query parameters (replacing any of the same name in
     * the path), any other method sends them as a form body. The request runs off the main thread:
     * on the caller's thread when that is a worker already, on a new thread otherwise.
     */
    public static void getConfig(final String url, final String method, final Map<String, ?> params,
                                 final Goodback callback) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                call(url, method, params, callback);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(call).start();
        } else {
            call.run();
        }
    }

    private static void call(String url, String method, Map<String, ?> params, Goodback callback) {
        HttpUrl httpUrl = HttpUrl.parse(address(url));
        if (httpUrl == null) {
            fail(callback, "bad address: " + url);
            return;
        }
        Request.Builder request = new Request.Builder();
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    query.setQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            request.url(query.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            request.url(httpUrl).method(method.toUpperCase(), form.build());
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                fail(callback, "HTTP " + response.code());
                return;
            }
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            JsonElement code = answer.get("code");
            if (code != null && !code.isJsonNull() && "1".equals(code.getAsString())) {
                JsonElement payload = answer.get("object");
                success(callback, payload == null || payload.isJsonNull() ? null : payload);
            } else {
                JsonElement message = answer.get("message");
                fail(callback, message == null || message.isJsonNull() ? "error " + code : message.getAsString());
            }
        } catch (Exception e) {
            fail(callback, e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    /** The shop's address joined with the path by exactly one slash. */
    private static String address(String path) {
        String base = System.getProperty(BASE_URL_PROPERTY,
                System.getProperty(RetrofitHttp.BASE_URL_PROPERTY, RetrofitHttp.DEFAULT_BASE_URL));
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    private static void success(final Goodback callback, final Object payload) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.Success(payload);
            }
        });
    }

    private static void fail(final Goodback callback, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.fail(message);
            }
        });
    }
}
