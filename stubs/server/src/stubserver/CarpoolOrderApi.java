package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): a
 * passenger's carpool trips as orders: the fare of a trip, sending a trip (it waits for a driver,
 * status "1" 派单中), the passenger's open trip, the passenger's trips (paged, newest first), a
 * trip's detail, cancelling it (a driver who took it has its seats free again) and evaluating it
 * once finished (OrderApi); and the drivers on the road. A trip costs
 * PRICE_PER_KM for each kilometer (the distance the app sends, in meters, or else the great-circle
 * distance between its two points) and passenger, NO_SHARING_RATE times that for a car not shared
 * (isPedestal "2"). A driver takes a waiting trip in the operator console (OperatorApi): the trip is
 * then "2" 载客中, and the driver is on the road to its end with the seats still free, which other
 * waiting passengers see. Status codes are those of the app's CarpoolOrderStatus. Paths and
 * parameter names are those of the app's data/APIService.
 * The passenger's journeys are listed too; a driver finishing a trip ("3") is not the app's call:
 * operator/trip/finish stands in for it, and a finished trip can then be invoiced (InvoiceApi).
 */
public class CarpoolOrderApi {
    static final BigDecimal PRICE_PER_KM = new BigDecimal("2.00");
    static final BigDecimal NO_SHARING_RATE = new BigDecimal("1.5");

    private final Store store;
    private final ApiServer server;
    private final Map<String, Trip> trips = new LinkedHashMap<>();
    /** Drivers on the road, by mobile, in the order they first took a trip. */
    private final Map<String, Driver> drivers = new LinkedHashMap<>();

    /** One passenger trip. */
    static class Trip {
        String id;
        String sn;
        User passenger;
        String startAddress;
        String endAddress;
        String num;
        String startTime;
        String remark;
        BigDecimal amount;
        String status = "1";
        /** The app's InvoiceStatus: "0" not to be invoiced (not finished), "1" to be, "2" applied for. */
        String invoiceStatus = "0";
        LocalDateTime createTime;
        double toLat;
        double toLng;
        Driver driver;
        /** The passenger's evaluation: star, content; null until evaluated. */
        String evaluationStar;
        String evaluationContent;
    }

    /** A driver on the road to the end of the first trip taken, with the seats still free. */
    static class Driver {
        String name;
        String mobile;
        String plateNumber;
        String carBrand;
        String carColour;
        int seatsLeft;
        double lat;
        double lng;
        String startTime;
        String startAddress;
        String endAddress;
        double toLat;
        double toLng;
    }

    CarpoolOrderApi(Store store, ApiServer server) {
        this.store = store;
        this.server = server;
    }

    void addRoutes() {
        server.route("api/app_user/shunfengOrderSubmit.json", this::submitCarpoolOrder);
        server.route("api/app_user/shunfengOrder/list.json", this::getCarpoolOrder);
        server.route("api/app_user/ShunfengOrderDetails.json", this::getCarpoolOrderDetail);
        server.route("api/app_user/cancelUserTrip.json", this::cancelCarpoolOrder);
        server.route("api/app_user/getShunFengOrderAmount.json", this::getCarpoolJourneyFee);
        server.route("api/app_user/shunfeng/exist.json", this::isHaveCarpoolOrder);
        server.route("api/app_user/driverTripList.json", this::getCarpoolList);
        server.route("api/app_user/userTripList.json", this::getCarpoolJourney);
        server.route("operator/trip/finish", this::finishTrip);
    }

    /** The fare: meters of the trip, passengers, whether the car is shared ("1") or not ("2"). */
    static BigDecimal fare(double meters, int people, String isPedestal) {
        BigDecimal fare = PRICE_PER_KM.multiply(BigDecimal.valueOf(meters / 1000)).multiply(BigDecimal.valueOf(people));
        if ("2".equals(isPedestal)) {
            fare = fare.multiply(NO_SHARING_RATE);
        }
        return fare.setScale(2, RoundingMode.HALF_UP);
    }

    /** userId, sessionid, isCity, distance (meters), isPedestal, people -> String: the fare, e.g. "12.50". */
    Reply getCarpoolJourneyFee(Map<String, String> p) {
        store.requireUser(p, "userId");
        int people = Values.intParam(p, "people", 0);
        if (people < 1) {
            throw new ApiError("请选择乘车人数");
        }
        Double meters = Values.doubleParam(p, "distance");
        return Reply.ok(Values.money(fare(meters == null ? 0 : meters, people, p.get("isPedestal"))));
    }

    /**
     * userId, sessionid -> HaveCarpoolOrder: the user's newest trip still open (waiting "1", or a
     * driver has it "2"), or no object when there is none.
     */
    Reply isHaveCarpoolOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Map<String, Object> m = null;
        for (Trip t : trips.values()) {
            if (t.passenger == user && ("1".equals(t.status) || "2".equals(t.status))) {
                m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("orderSn", t.sn);
                m.put("status", t.status);
                m.put("startAddress", t.startAddress);
                m.put("endAddress", t.endAddress);
                m.put("startTime", t.startTime);
            }
        }
        return Reply.ok(m);
    }

    /**
     * userId, sessionid, pageNumber, pageSize, userTripId (optional) -> List<WaitReceiveOrder>:
     * the drivers on the road with seats free (as many as the user's trip needs), newest first.
     */
    Reply getCarpoolList(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        int seats = 1;
        String tripId = p.get("userTripId");
        if (tripId != null && !tripId.isEmpty()) {
            Trip t = trips.get(tripId);
            if (t == null || t.passenger != user) {
                throw new ApiError("订单不存在");
            }
            seats = Integer.parseInt(t.num);
        }
        List<Driver> list = new ArrayList<>();
        for (Driver d : drivers.values()) {
            if (d.seatsLeft >= seats) {
                list.add(0, d);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Driver d : Values.page(list, p, "pageNumber", "pageSize")) {
            Map<String, Object> driver = new LinkedHashMap<>();
            driver.put("avatar", "");
            driver.put("name", d.name);
            driver.put("mobile", d.mobile);
            driver.put("number", d.seatsLeft);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("startTime", d.startTime);
            m.put("num", d.seatsLeft);
            m.put("startAddress", d.startAddress);
            m.put("endAddress", d.endAddress);
            m.put("currentAddressLat", d.lat);
            m.put("currentAddressLong", d.lng);
            m.put("destinationLat", d.toLat);
            m.put("destinationLong", d.toLng);
            m.put("driverUser", driver);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /**
     * The driver (known by mobile, or new with the seats of the car) takes the waiting trip: it is
     * "2" 载客中, and the driver, on the road to the end of the first trip taken, has fewer seats free.
     */
    void take(String tripId, Driver driver) {
        Trip t = trips.get(tripId);
        if (t == null) {
            throw new ApiError("订单不存在");
        }
        if (!"1".equals(t.status)) {
            throw new ApiError("该行程已有司机接单或已取消");
        }
        Driver d = drivers.get(driver.mobile);
        if (d == null) {
            d = driver;
            d.startTime = t.startTime;
            d.startAddress = t.startAddress;
            d.endAddress = t.endAddress;
            d.toLat = t.toLat;
            d.toLng = t.toLng;
        }
        int num = Integer.parseInt(t.num);
        if (d.seatsLeft < num) {
            throw new ApiError("空余座位不足");
        }
        d.seatsLeft -= num;
        drivers.put(d.mobile, d);
        t.driver = d;
        t.status = "2";
    }

    /** The user's own trip, or refused with "订单不存在". */
    Trip requireOwn(User user, String id) {
        Trip t = id == null ? null : trips.get(id);
        if (t == null || t.passenger != user) {
            throw new ApiError("订单不存在");
        }
        return t;
    }

    /**
     * userId, sessionid, startAddress, currentAddressLong, currentAddressLat, endAddress,
     * destinationLong, destinationLat, num, startTime, remark, distance (meters), isPedestal (and
     * startArea, endArea, isCity) -> String: the new trip's id.
     */
    Reply submitCarpoolOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Trip t = new Trip();
        t.startAddress = required(p, "startAddress", "请选择出发地");
        t.endAddress = required(p, "endAddress", "请选择目的地");
        t.num = required(p, "num", "请选择乘车人数");
        t.startTime = required(p, "startTime", "请选择出行时间");
        Double fromLat = Values.doubleParam(p, "currentAddressLat");
        Double fromLng = Values.doubleParam(p, "currentAddressLong");
        Double toLat = Values.doubleParam(p, "destinationLat");
        Double toLng = Values.doubleParam(p, "destinationLong");
        if (!Values.hasPoint(fromLat, fromLng) || !Values.hasPoint(toLat, toLng)) {
            throw new ApiError("请选择出发地和目的地");
        }
        Double meters = Values.doubleParam(p, "distance");
        if (meters == null || meters <= 0) {
            meters = Values.distanceKm(fromLat, fromLng, toLat, toLng) * 1000;
        }
        t.amount = fare(meters, Values.intParam(p, "num", 0), p.get("isPedestal"));
        t.toLat = toLat;
        t.toLng = toLng;
        t.remark = p.get("remark") == null ? "" : p.get("remark");
        t.passenger = user;
        t.id = String.valueOf(trips.size() + 1);
        t.createTime = LocalDateTime.now();
        t.sn = "SF" + t.createTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + t.id;
        trips.put(t.id, t);
        return Reply.ok("发布成功", t.id);
    }

    /** userId, sessionid, orderStatus, pageNumber, pageSize -> List<CarpoolOrder>: the user's trips (of that status when given). */
    Reply getCarpoolOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String status = p.get("orderStatus");
        List<Trip> list = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.passenger == user && (status == null || status.isEmpty() || status.equals(t.status))) {
                list.add(0, t);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Trip t : Values.page(list, p, "pageNumber", "pageSize")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sn", t.sn);
            m.put("orderId", t.id);
            m.put("orderStatus", t.status);
            m.put("invoiceStatus", t.invoiceStatus);
            m.put("avatar", "");
            m.put("nickname", t.driver == null ? "" : t.driver.name);
            m.put("plateNumber", t.driver == null ? "" : t.driver.plateNumber);
            m.put("rideNum", t.num);
            m.put("createTime", Values.format(t.createTime));
            m.put("departureTime", t.startTime);
            m.put("currentAddress", t.startAddress);
            m.put("destination", t.endAddress);
            m.put("orderAmount", Values.money(t.amount));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /**
     * userId, sessionid, orderSn -> CarpoolOrderDetail (and CarpoolDetail: the same with the trip's
     * id, its time and the driver's name, car and mobile); the driver's fields stay empty until a
     * driver has the trip.
     */
    Reply getCarpoolOrderDetail(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Trip trip = null;
        for (Trip t : trips.values()) {
            if (t.passenger == user && t.sn.equals(p.get("orderSn"))) {
                trip = t;
            }
        }
        if (trip == null) {
            throw new ApiError("订单不存在");
        }
        Driver d = trip.driver;
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("avatar", "");
        driver.put("nickname", d == null ? "" : d.name);
        driver.put("name", d == null ? "" : d.name);
        driver.put("mobile", d == null ? "" : d.mobile);
        driver.put("plateNumber", d == null ? "" : d.plateNumber);
        driver.put("carBrand", d == null ? "" : d.carBrand);
        driver.put("carColour", d == null ? "" : d.carColour);
        driver.put("huanXinId", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", trip.id);
        m.put("sn", trip.sn);
        m.put("orderStatus", trip.status);
        m.put("createTime", Values.format(trip.createTime));
        m.put("userMobile", trip.passenger.mobile);
        m.put("driverName", d == null ? "" : d.name);
        m.put("rideNum", trip.num);
        m.put("currentAddress", trip.startAddress);
        m.put("destination", trip.endAddress);
        m.put("remark", trip.remark);
        m.put("orderAmount", Values.money(trip.amount));
        m.put("driverUser", driver);
        return Reply.ok(m);
    }

    /**
     * userId, sessionid, userTripId -> String (empty): the passenger cancels a waiting trip or one a
     * driver has ("5" 乘客取消); that driver's seats for it are free again.
     */
    Reply cancelCarpoolOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Trip t = requireOwn(user, p.get("userTripId"));
        if (!"1".equals(t.status) && !"2".equals(t.status)) {
            throw new ApiError("该行程当前状态不能取消");
        }
        if (t.driver != null) {
            t.driver.seatsLeft += Integer.parseInt(t.num);
        }
        t.status = "5";
        return Reply.ok("行程已取消", "");
    }

    /** userId, sessionid, pageNumber, pageSize -> List<CarpoolJourney>: the user's trips, newest first. */
    Reply getCarpoolJourney(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        List<Trip> list = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.passenger == user) {
                list.add(0, t);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Trip t : Values.page(list, p, "pageNumber", "pageSize")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("creatTime", Values.format(t.createTime));
            m.put("orderAmount", Values.money(t.amount));
            m.put("startAddress", t.startAddress);
            m.put("endAddress", t.endAddress);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /**
     * What a driver's side sends, not the app: orderId -> (no object): a waiting or running trip
     * was driven to its end ("3" 已完成) and can be invoiced.
     */
    Reply finishTrip(Map<String, String> p) {
        Trip t = trips.get(p.get("orderId"));
        if (t == null) {
            throw new ApiError("订单不存在");
        }
        if (!"1".equals(t.status) && !"2".equals(t.status)) {
            throw new ApiError("该行程当前状态不能完成");
        }
        t.status = "3";
        t.invoiceStatus = "1";
        return Reply.ok("行程已完成", null);
    }
}
