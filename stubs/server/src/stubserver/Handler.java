package stubserver;

import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): one
 * API call. It gets the request's form fields and query parameters as one map (a field the app
 * sent as null is absent), and returns a Reply or throws ApiError.
 */
public interface Handler {

    Reply handle(Map<String, String> params);
}
