package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * cars for rent and what describes them, read from the data file: the car types (big types, and
 * the types under them with their fees), brands, the cars (keys as in the app's RentCar bean), the
 * service outlets and the districts they are in, the one-way special offers, the rental settings,
 * and the riders' evaluations of each car, which grow as orders are evaluated.
 */
class Fleet {
    /** Rental settings: deposit, driver day price, points rate, cancel rule, ... (data "rentSettings"). */
    final JsonObject settings;
    /** Big types have parentId "0"; the types under them carry an "info" with their fees. */
    final List<JsonObject> carTypes = new ArrayList<>();
    final List<String> brands = new ArrayList<>();
    final Map<String, JsonObject> cars = new LinkedHashMap<>();
    final Map<String, JsonObject> networks = new LinkedHashMap<>();
    final List<JsonObject> areas = new ArrayList<>();
    final Map<String, Offer> offers = new LinkedHashMap<>();
    /** Newest first. */
    final List<Evaluation> evaluations = new ArrayList<>();

    /**
     * A one-way special: a car that has to go from one place to another between two times, let at
     * a fixed price to whoever takes it (RentCarOrderStatus "7" until taken).
     */
    static class Offer {
        String id;
        String carId;
        String starAddr;
        double starLatitude;
        double starLongitude;
        String endAddr;
        double endLatitude;
        double endLongitude;
        LocalDateTime starTime;
        LocalDateTime endTime;
        BigDecimal price;
        /** The order that took it, or null while it is open. */
        String orderId;
    }

    /** One rider's evaluation of a car (the app's Evaluation bean, plus the car and the stars). */
    static class Evaluation {
        String carId;
        String nickname;
        String evaluateTime;
        String content;
        String star;
    }

    Fleet(Store store) {
        settings = store.data("rentSettings").getAsJsonObject();
        for (JsonElement e : store.data("carTypes").getAsJsonArray()) {
            carTypes.add(e.getAsJsonObject());
        }
        for (JsonElement e : store.data("brands").getAsJsonArray()) {
            brands.add(e.getAsString());
        }
        for (JsonElement e : store.data("cars").getAsJsonArray()) {
            JsonObject car = e.getAsJsonObject();
            cars.put(car.get("id").getAsString(), car);
        }
        for (JsonElement e : store.data("networks").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            networks.put(n.get("id").getAsString(), n);
        }
        for (JsonElement e : store.data("areas").getAsJsonArray()) {
            areas.add(e.getAsJsonObject());
        }
        // Offers are given relative to today (startInDays, days), so they stay in the future.
        for (JsonElement e : store.data("remoteOffers").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Offer offer = new Offer();
            offer.id = o.get("id").getAsString();
            offer.carId = o.get("carId").getAsString();
            offer.starAddr = o.get("starAddr").getAsString();
            offer.starLatitude = o.get("starLatitude").getAsDouble();
            offer.starLongitude = o.get("starLongitude").getAsDouble();
            offer.endAddr = o.get("endAddr").getAsString();
            offer.endLatitude = o.get("endLatitude").getAsDouble();
            offer.endLongitude = o.get("endLongitude").getAsDouble();
            offer.starTime = LocalDate.now().plusDays(o.get("startInDays").getAsInt()).atTime(LocalTime.of(10, 0));
            offer.endTime = offer.starTime.plusDays(o.get("days").getAsInt());
            offer.price = new BigDecimal(o.get("price").getAsString());
            offers.put(offer.id, offer);
        }
        for (JsonElement e : store.data("carEvaluations").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Evaluation ev = new Evaluation();
            ev.carId = o.get("carId").getAsString();
            ev.nickname = o.get("nickname").getAsString();
            ev.evaluateTime = o.get("evaluateTime").getAsString();
            ev.content = o.get("content").getAsString();
            ev.star = o.get("star").getAsString();
            evaluations.add(ev);
        }
    }

    String setting(String name) {
        return settings.get(name).getAsString();
    }

    BigDecimal moneySetting(String name) {
        return new BigDecimal(setting(name));
    }

    JsonObject car(String id) {
        return id == null ? null : cars.get(id);
    }

    /** The car, or refused with "车辆不存在". */
    JsonObject requireCar(String id) {
        JsonObject car = car(id);
        if (car == null) {
            throw new ApiError("车辆不存在");
        }
        return car;
    }

    JsonObject carType(String id) {
        for (JsonObject t : carTypes) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The fees of the car's type (the "info" of a type under a big type). */
    JsonObject typeInfo(JsonObject car) {
        JsonObject type = carType(str(car, "carTypeId"));
        if (type == null || !type.has("info")) {
            throw new IllegalStateException("car " + str(car, "id") + " has no car type with fees");
        }
        return type.getAsJsonObject("info");
    }

    /** Listed and let out: canRent "1" and shangjiaStatus "1". */
    static boolean rentable(JsonObject car) {
        return "1".equals(str(car, "canRent")) && "1".equals(str(car, "shangjiaStatus"));
    }

    /** A comma list field of the car ("1,2") holds the code. */
    static boolean offers(JsonObject car, String field, String code) {
        for (String c : str(car, field).split(",")) {
            if (c.trim().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The car's service outlet, or null when it has none ("", "0" or "-1"). */
    JsonObject networkOf(JsonObject car) {
        return networks.get(str(car, "wangdainId"));
    }

    void addEvaluation(String carId, String nickname, String time, String content, String star) {
        Evaluation ev = new Evaluation();
        ev.carId = carId;
        ev.nickname = nickname;
        ev.evaluateTime = time;
        ev.content = content;
        ev.star = star;
        evaluations.add(0, ev);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
