package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * server's state, in memory. It starts from the data file (banners, service phone, app version,
 * the users already registered, ...) and gains users, sessions and issued codes as calls come in.
 * The server calls into it one request at a time (see ApiServer), so it needs no locking of its
 * own.
 */
public class Store {
    static final String SESSION_EXPIRED = "登录已失效，请重新登录";

    /** The data file as read: its top-level keys are named in data.json itself. */
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersBySession = new HashMap<>();
    /** The last code sent to each mobile, used or not (for tests). */
    private final Map<String, String> lastSmsCodes = new HashMap<>();
    /** Codes sent and not used yet; a code is good for one successful call. */
    private final Map<String, String> openSmsCodes = new HashMap<>();
    private final Set<String> authSessionCodes = new HashSet<>();
    private int nextUserId = 1;

    Store(JsonObject data) {
        this.data = data;
        // Users the server already has when it starts: the data file's "users", e.g. a renter
        // whose real name and face were verified and whose deposit was paid before.
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(u.get("mobile").getAsString(), u.get("password").getAsString());
            user.name = u.get("name").getAsString();
            user.idCard = u.get("idCard").getAsString();
            user.auditStatus = u.get("auditStatus").getAsString();
            user.faceRecognition = u.get("faceRecognition").getAsInt();
            user.cashPledge = u.get("cashPledge").getAsDouble();
        }
    }

    static Store load(Path file) {
        if (!Files.isRegularFile(file)) {
            throw new IllegalStateException("data file not found: " + file.toAbsolutePath()
                    + " (set -Dstub.data=<path>, or start from the project root)");
        }
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + file.toAbsolutePath(), e);
        }
    }

    /** A top-level entry of the data file (a copy, so callers cannot change the seed). */
    JsonElement data(String key) {
        JsonElement e = data.get(key);
        if (e == null) {
            throw new IllegalStateException("data file has no \"" + key + "\"");
        }
        return e.deepCopy();
    }

    // ---- users and sessions

    User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    User userById(String id) {
        return id == null ? null : usersById.get(id);
    }

    /** All registered users, in the order they signed up. */
    Collection<User> users() {
        return usersById.values();
    }

    User addUser(String mobile, String password) {
        User user = new User(String.valueOf(nextUserId++), mobile, password);
        usersById.put(user.id, user);
        usersByMobile.put(mobile, user);
        return user;
    }

    /** Gives the user a new session; an earlier one of that user stops working. */
    void newSession(User user) {
        endSession(user);
        user.sessionid = randomHex(16);
        usersBySession.put(user.sessionid, user);
    }

    void endSession(User user) {
        if (user.sessionid != null) {
            usersBySession.remove(user.sessionid);
            user.sessionid = null;
        }
    }

    /**
     * The user whose session the call carries in "sessionid". With userIdParam, the call must also
     * name that same user in that parameter (the app sends it as userId, userid or id, depending on
     * the call). Anything else is refused with "登录已失效，请重新登录".
     */
    User requireUser(Map<String, String> params, String userIdParam) {
        String sessionid = params.get("sessionid");
        User user = sessionid == null ? null : usersBySession.get(sessionid);
        if (user == null) {
            throw new ApiError(SESSION_EXPIRED);
        }
        if (userIdParam != null && !user.id.equals(params.get(userIdParam))) {
            throw new ApiError(SESSION_EXPIRED);
        }
        return user;
    }

    // ---- SMS codes

    /** Sends (logs) a new 6-digit code to the mobile; it replaces any earlier one. */
    String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        lastSmsCodes.put(mobile, code);
        openSmsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    String lastSmsCode(String mobile) {
        return lastSmsCodes.get(mobile);
    }

    /** Checks the code against the last one sent to the mobile and uses it up. */
    void useSmsCode(String mobile, String code) {
        String open = openSmsCodes.get(mobile);
        if (open == null) {
            throw new ApiError("请先获取验证码");
        }
        if (!open.equals(code)) {
            throw new ApiError("验证码错误");
        }
        openSmsCodes.remove(mobile);
    }

    // ---- authorization page codes

    String issueAuthSessionCode() {
        String code = randomHex(16);
        authSessionCodes.add(code);
        return code;
    }

    boolean isAuthSessionCode(String code) {
        return code != null && authSessionCodes.contains(code);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
