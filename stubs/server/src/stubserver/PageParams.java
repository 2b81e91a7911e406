package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server):
 * reading number parameters and cutting lists into the pages the app asks for.
 */
final class PageParams {

    private PageParams() {
    }

    /** The parameter as an int; missing or empty gives the default, anything else not a number is refused. */
    static int integer(Map<String, String> params, String name, int missing) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return missing;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数" + name + "有误");
        }
    }

    /** The parameter as a number ("100", "100.0", "1.0E-4"); missing, empty or not a number is refused. */
    static double decimal(Map<String, String> params, String name, String message) {
        String value = Params.required(params, name, message);
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(message);
        }
    }

    /**
     * Page pageNumber (from 1) of size pageSize of the list; a number below 1 counts as 1, a page
     * past the end is empty.
     */
    static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int number = Math.max(pageNumber, 1);
        int size = Math.max(pageSize, 1);
        long from = (long) (number - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** A copy of the list, last added first. */
    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
