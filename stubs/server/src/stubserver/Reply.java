package stubserver;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): a
 * successful answer, sent as {"code": 1, "message": <message>, "object": <payload>}. The payload is
 * anything Gson writes (maps, lists, strings, JSON trees); null leaves "object" out.
 */
public class Reply {
    public final String message;
    public final Object payload;
    /** Null for the envelope; otherwise the payload is a text sent as it is, with this content type. */
    public final String contentType;

    private Reply(String message, Object payload) {
        this(message, payload, null);
    }

    private Reply(String message, Object payload, String contentType) {
        this.message = message;
        this.payload = payload;
        this.contentType = contentType;
    }

    /**
     * An answer outside the envelope (a web page, or an outside service's own JSON): body is sent
     * as it is.
     */
    public static Reply raw(String contentType, String body) {
        return new Reply("", body, contentType);
    }

    public static Reply ok(Object payload) {
        return new Reply("成功", payload);
    }

    public static Reply ok(String message, Object payload) {
        return new Reply(message, payload);
    }
}
