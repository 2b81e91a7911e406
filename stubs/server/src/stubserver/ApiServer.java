package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, for tests and the start; not the real server. A small HTTP server
 * on 127.0.0.1 that answers the app's API calls (data/APIService) from an in-memory Store seeded
 * from a data file, in the app's envelope {"code", "message", "object"} (code 1 success, 0 refused).
 *
 * Requests: form fields of a POST body and the query string are read into one map, whatever the
 * Content-Type says; a body that is a JSON object gives its fields instead (nested ones as
 * "outer.inner", e.g. "data.bizNo"). The path, without its leading slash, picks the call from the
 * route table; an unknown path gets HTTP 404. Calls run one at a time. A call may answer outside
 * the envelope (Reply.raw: web pages, outside services' own JSON), or refuse with another code
 * than 0 (ApiError's code, with an object when it carries one). A POST to "/" is an image upload
 * and files/<key> an uploaded image (UploadApi).
 *
 * Settings (system properties): stub.port (main only; 0 or absent = a free port), stub.data (the
 * data file, default stubs/server/data.json relative to the working directory).
 */
public class ApiServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final UploadApi uploads = new UploadApi(this);
    private final MessageApi messages;
    private HttpServer http;

    private ApiServer(Store store) {
        this.store = store;
        new AccountApi(store, this).addRoutes();
        new CommonApi(store, this).addRoutes();
        messages = new MessageApi(store, this, uploads);
        messages.addRoutes();
        ShopApi shop = new ShopApi(store, this);
        shop.addRoutes();
        Fleet fleet = new Fleet(store);
        Orders orders = new Orders(store, fleet);
        new VipApi(store, this, shop, messages, orders).addRoutes();
        FaceApi face = new FaceApi(store, this);
        face.addRoutes();
        new RentCarApi(store, this, fleet, orders, face).addRoutes();
        CarpoolOrderApi carpool = new CarpoolOrderApi(store, this);
        carpool.addRoutes();
        new OrderApi(store, this, fleet, orders, carpool).addRoutes();
        PayApi pay = new PayApi(store, this, orders, carpool);
        pay.addRoutes();
        new OperatorApi(store, this, fleet, orders, carpool).addRoutes();
        new ShareApi(store, this, fleet, orders).addRoutes();
        new ConnectApi(store, this, fleet, orders).addRoutes();
        new ProfileApi(store, this).addRoutes();
        new InvoiceApi(store, this, orders, carpool, pay).addRoutes();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the data file of stub.data. */
    public static ApiServer start(int port) {
        Store store = Store.load(Paths.get(System.getProperty("stub.data", DEFAULT_DATA)));
        ApiServer server = new ApiServer(store);
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>/", the form the app's api.base.url takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last code sent to that mobile, or null if none was. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    /** The image addresses of that user's latest feedback, or null if they sent none. */
    public List<String> feedbackImages(String mobile) {
        synchronized (store) {
            return messages.latestFeedbackImages(store.userByMobile(mobile));
        }
    }

    /** The texts of the feedback the user with that mobile sent, oldest first. */
    public List<String> feedback(String mobile) {
        synchronized (store) {
            return messages.feedbackOf(store.userByMobile(mobile));
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a call; path as in APIService, without a leading slash. */
    void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.isEmpty() && method.equals("POST")) {
                uploads.upload(ex);
                return;
            }
            if (path.startsWith(UploadApi.FILES)) {
                uploads.download(ex, path.substring(UploadApi.FILES.length()));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                System.out.println(method + " /" + path + " -> 404");
                send(ex, 404, "text/plain; charset=UTF-8", "no such call: /" + path);
                return;
            }
            if (!method.equals("GET") && !method.equals("POST")) {
                send(ex, 405, "text/plain; charset=UTF-8", "GET or POST only");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            readForm(ex.getRequestURI().getRawQuery(), params);
            String body = readBody(ex.getRequestBody());
            if (body.trim().startsWith("{")) {
                readJson("", JsonParser.parseString(body).getAsJsonObject(), params);
            } else {
                readForm(body, params);
            }

            JsonObject envelope = new JsonObject();
            Reply raw = null;
            synchronized (store) {
                try {
                    Reply reply = handler.handle(params);
                    if (reply.contentType != null) {
                        raw = reply;
                    }
                    envelope.addProperty("code", 1);
                    envelope.addProperty("message", reply.message);
                    if (reply.payload != null) {
                        envelope.add("object", gson.toJsonTree(reply.payload));
                    }
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("message", e.getMessage());
                    if (e.payload != null) {
                        envelope.add("object", gson.toJsonTree(e.payload));
                    }
                }
            }
            if (raw != null) {
                System.out.println(method + " /" + path + " -> " + raw.contentType);
                send(ex, 200, raw.contentType, (String) raw.payload);
                return;
            }
            System.out.println(method + " /" + path + " -> " + envelope.get("code") + " " + envelope.get("message").getAsString());
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(envelope));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", "stub server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** Adds a=b&c=d (URL-encoded, UTF-8) to params; a later value of a name wins. */
    private static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Adds a JSON object's fields to params: text as it is, nested objects as "outer.inner", arrays as JSON. */
    private static void readJson(String prefix, JsonObject json, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                readJson(prefix + e.getKey() + ".", v.getAsJsonObject(), params);
            } else if (v.isJsonPrimitive()) {
                params.put(prefix + e.getKey(), v.getAsString());
            } else if (v.isJsonArray()) {
                params.put(prefix + e.getKey(), v.toString());
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        send(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: port from stub.port, prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(Integer.getInteger("stub.port", 0));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.println("(stand-in API server; point the app at it with -Dapi.base.url=" + server.baseUrl()
                + " and its image uploads with -Dqiniu.upload.host=127.0.0.1:" + server.http.getAddress().getPort()
                + "; Ctrl+C stops it)");
        Thread.currentThread().join();
    }
}
