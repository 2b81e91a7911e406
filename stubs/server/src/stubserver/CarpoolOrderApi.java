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
 * passenger's carpool trips as orders: sending a trip (it waits for a driver, status "1" 派单中),
 * the passenger's trips (paged, newest first), a trip's detail and cancelling it while no driver
 * has it, and the passenger's journeys. A trip costs PRICE_PER_KM for each kilometer between its
 * two points (great-circle). Status codes are those of the app's CarpoolOrderStatus. A driver
 * finishing a trip ("3") is not the app's call: operator/trip/finish stands in for it; a finished
 * trip can then be invoiced (InvoiceApi). Paths and parameter names are those of the app's
 * data/APIService.
 */
public class CarpoolOrderApi {
    static final BigDecimal PRICE_PER_KM = new BigDecimal("2.00");

    private final Store store;
    private final ApiServer server;
    private final Map<String, Trip> trips = new LinkedHashMap<>();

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
        server.route("api/app_user/userTripList.json", this::getCarpoolJourney);
        server.route("operator/trip/finish", this::finishTrip);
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
     * destinationLong, destinationLat, num, startTime, remark (and startArea, endArea, isCity,
     * distance, isPedestal) -> String: the new trip's id.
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
        double km = Values.distanceKm(fromLat, fromLng, toLat, toLng);
        t.amount = PRICE_PER_KM.multiply(BigDecimal.valueOf(km)).setScale(2, RoundingMode.HALF_UP);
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
            m.put("nickname", "");
            m.put("plateNumber", "");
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

    /** userId, sessionid, orderSn -> CarpoolOrderDetail; the driver's fields stay empty until a driver has the trip. */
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
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("avatar", "");
        driver.put("nickname", "");
        driver.put("plateNumber", "");
        driver.put("huanXinId", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sn", trip.sn);
        m.put("orderStatus", trip.status);
        m.put("userMobile", "");
        m.put("driverName", "");
        m.put("rideNum", trip.num);
        m.put("currentAddress", trip.startAddress);
        m.put("destination", trip.endAddress);
        m.put("remark", trip.remark);
        m.put("orderAmount", Values.money(trip.amount));
        m.put("driverUser", driver);
        return Reply.ok(m);
    }

    /** userId, sessionid, userTripId -> String (empty): the passenger cancels a trip no driver has yet ("5" 乘客取消). */
    Reply cancelCarpoolOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Trip t = requireOwn(user, p.get("userTripId"));
        if (!"1".equals(t.status)) {
            throw new ApiError("该行程当前状态不能取消");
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
