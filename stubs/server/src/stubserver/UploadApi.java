package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * Qiniu image store the app uploads pictures to, with this server as the upload host (the app's
 * system property qiniu.upload.host, as "127.0.0.1:port"). It issues the upload tokens that
 * getQiNiuToken hands out, takes the Qiniu client's form upload (a multipart/form-data POST to "/"
 * with the fields token, key, crc32 and file), keeps the file's bytes under its key and answers
 * {"hash", "key"} as Qiniu does; each file is then served at urlPrefix() + key. A token it did not
 * issue gets HTTP 401, a form without key or file HTTP 400, both with {"error": ...}.
 */
public class UploadApi {
    static final String FILES = "files/";
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private final ApiServer server;
    private final Set<String> tokens = new HashSet<>();
    /** Uploaded files: key -> bytes. */
    private final Map<String, byte[]> files = new HashMap<>();

    UploadApi(ApiServer server) {
        this.server = server;
    }

    /**
     * A new upload token in Qiniu's form "accessKey:sign:base64(put policy)", which the client
     * reads before it uploads; it stays valid while the server runs.
     */
    synchronized String newToken() {
        String policy = "{\"scope\":\"images\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "stub:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        tokens.add(token);
        return token;
    }

    /** The address prefix of uploaded files: a file's address is this plus its key. */
    String urlPrefix() {
        return server.baseUrl() + FILES;
    }

    /** POST / (multipart/form-data: token, key, file): stores the file under the key. */
    synchronized void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = parts(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
        JsonObject answer = new JsonObject();
        int status = 200;
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        if (!tokens.contains(token)) {
            status = 401;
            answer.addProperty("error", "bad token");
        } else if (!form.containsKey("key") || !form.containsKey("file")) {
            status = 400;
            answer.addProperty("error", "key and file are required");
        } else {
            String key = new String(form.get("key"), StandardCharsets.UTF_8);
            files.put(key, form.get("file"));
            answer.addProperty("hash", sha1(form.get("file")));
            answer.addProperty("key", key);
        }
        System.out.println("POST / (upload) -> " + status + " " + answer);
        ApiServer.send(ex, status, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET files/<key>: the uploaded file, or HTTP 404. */
    synchronized void download(HttpExchange ex, String key) throws IOException {
        byte[] file = files.get(key);
        System.out.println("GET /" + FILES + key + " -> " + (file == null ? 404 : 200));
        if (file == null) {
            ApiServer.send(ex, 404, "text/plain; charset=UTF-8", "no such file: " + key);
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
        ApiServer.send(ex, 200, type == null ? "application/octet-stream" : type, file);
    }

    /** The fields of a multipart/form-data body, by name, each as its bytes. */
    private static Map<String, byte[]> parts(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "");
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged.
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("\r\n--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
            if (name.find()) {
                parts.put(name.group(1), part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
