package stubserver;

import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server):
 * reading a call's parameters.
 */
public final class Params {

    private Params() {
    }

    /** The parameter's value; missing or empty is refused with the given message. */
    public static String required(Map<String, String> params, String name, String message) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(message);
        }
        return value;
    }
}
