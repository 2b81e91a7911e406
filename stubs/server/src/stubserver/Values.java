package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server):
 * reading numbers, times and pages from a call's parameters, and writing money and times the way
 * the app reads them ("12.50", "yyyy-MM-dd HH:mm:ss").
 */
final class Values {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Values() {
    }

    /** The parameter as an int; missing or empty gives the default, anything else not a number is refused. */
    static int intParam(Map<String, String> p, String name, int dflt) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误：" + name);
        }
    }

    /** The parameter as a double, or null when missing or empty; anything else not a number is refused. */
    static Double doubleParam(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误：" + name);
        }
    }

    /** The parameter as a number ("100", "100.0", "1.0E-4"); missing, empty or not a number is refused with message. */
    static double decimal(Map<String, String> p, String name, String message) {
        String v = Params.required(p, name, message);
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(message);
        }
    }

    /** A money amount given as text; missing or empty gives null, anything else not a number is refused. */
    static BigDecimal moneyParam(Map<String, String> p, String name, String message) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(message);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" (a "yyyy-MM-dd HH:mm" form is taken too); anything else is refused with message. */
    static LocalDateTime time(String text, String message) {
        if (text == null || text.isEmpty()) {
            throw new ApiError(message);
        }
        String t = text.trim();
        if (t.length() == 16) {
            t = t + ":00";
        }
        try {
            return LocalDateTime.parse(t, TIME);
        } catch (DateTimeParseException e) {
            throw new ApiError(message);
        }
    }

    static String format(LocalDateTime time) {
        return time == null ? "" : TIME.format(time);
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Coordinates present and not the (0, 0) the app sends when it has none. */
    static boolean hasPoint(Double lat, Double lng) {
        return lat != null && lng != null && !(lat == 0 && lng == 0);
    }

    /** Great-circle distance in kilometers (haversine, earth radius 6371 km). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * One page of items, pages counted from 1, from the call's page number and size parameters
     * (default page 1 of 10); a page past the end is empty.
     */
    static <T> List<T> page(List<T> items, Map<String, String> p, String pageName, String sizeName) {
        int page = Math.max(1, intParam(p, pageName, 1));
        int size = intParam(p, sizeName, 10);
        if (size < 1) {
            throw new ApiError("参数错误：" + sizeName);
        }
        long from = (long) (page - 1) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + size)));
    }

    /** A copy of the list, last added first. */
    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
