package stubserver;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): a
 * successful answer, sent as {"code": 1, "message": <message>, "object": <payload>}. The payload is
 * anything Gson writes (maps, lists, strings, JSON trees); null leaves "object" out.
 */
public class Reply {
    public final String message;
    public final Object payload;

    private Reply(String message, Object payload) {
        this.message = message;
        this.payload = payload;
    }

    public static Reply ok(Object payload) {
        return new Reply("成功", payload);
    }

    public static Reply ok(String message, Object payload) {
        return new Reply(message, payload);
    }
}
