package stubserver;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): a
 * refused call. The server answers it as {"code": 0, "message": <message>}, and the app shows the
 * message to the user.
 */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ApiError(String message) {
        super(message);
    }
}
