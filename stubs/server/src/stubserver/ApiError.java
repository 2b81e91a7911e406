package stubserver;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): a
 * refused call. The server answers it as {"code": 0, "message": <message>}, and the app shows the
 * message to the user. A few screens act on other codes (e.g. 1001-1003 when booking a car); those
 * refusals carry their code, and an object when the screen reads one.
 */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int code;
    public final transient Object payload;

    public ApiError(String message) {
        this(0, message, null);
    }

    public ApiError(int code, String message, Object payload) {
        super(message);
        this.code = code;
        this.payload = payload;
    }
}
