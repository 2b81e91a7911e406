package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * rent-a-car calls: the home screen's data (banners, cars let below their type's price, cars by
 * brand), the car lists (filtered, sorted and paged, with the distance from where the user is),
 * car types, brands, the one-way specials, the evaluations of a car, the price of a rental,
 * booking a car or a special (refused with code 1003 / 1002 / 1001 when the renter's real name,
 * face or deposit is missing, as the booking screens expect), the service outlets and their
 * districts, and the reservation form (also reached directly by the screen at the address of the
 * system property reserve.url). Paths and parameter names are those of the app's data/APIService.
 */
public class RentCarApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Store store;
    private final ApiServer server;
    private final Fleet fleet;
    private final Orders orders;
    private final FaceApi face;
    /** Reservations sent from the reservation form, oldest first. */
    private final List<Map<String, Object>> reservations = new ArrayList<>();

    RentCarApi(Store store, ApiServer server, Fleet fleet, Orders orders, FaceApi face) {
        this.store = store;
        this.server = server;
        this.fleet = fleet;
        this.orders = orders;
        this.face = face;
    }

    void addRoutes() {
        server.route("api/index/indexData", this::indexData);
        server.route("api/vehicle_mounted/list.json", this::rentCarList);
        server.route("api/index/vehicle_mounted/list.json", this::mapCarList);
        server.route("api/index/vehicle_mounted/findNearbyCarByPage.json", this::remoteCarList);
        server.route("api/index/differentOrderDetails.json", this::remoteCarDetail);
        server.route("api/vehicle_mounted/brandList.json", this::brandList);
        server.route("api/SelfdrivingCartype/listAll", this::carTypes);
        server.route("api/SelfdrivingCartype/view.json", this::carTypeDetail);
        server.route("api/index/evaluate/list.json", this::carEvaluations);
        server.route("api/app_user/selfdrivingOrderAmount.json", this::calculateRentOrderAmount);
        server.route("api/app_user/selfdrivingOrderSubmit.json", this::submitRentCarOrder);
        server.route("api/app_user/differentPlacesOrderSubmit.json", this::submitRemoteCarOrder);
        server.route("api/service_centre/list.json", this::networkList);
        server.route("api/service_centre/view.json", this::networkDetail);
        server.route("api/service_centre/car/list.json", this::networkCarList);
        server.route("api/common/getArea.json", this::areas);
        server.route("api/index/submitReserverOrder", this::submitReserverOrder);
    }

    // ---- cars

    /**
     * (no fields) -> NewHomeBean {bannerList [{id, img}] (the data file's banners),
     * specialPriceCars (the cars that can be rented let below their type's day price, with
     * marketPrice: the type's day price), recommendMapList [{brand: [cars]}] (the cars that can be
     * rented, one map per brand that has any, in the data file's brand order)}.
     */
    Reply indexData(Map<String, String> p) {
        List<Object> banners = new ArrayList<>();
        JsonArray seeded = store.data("banners").getAsJsonArray();
        for (int i = 0; i < seeded.size(); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(i + 1));
            m.put("img", Fleet.str(seeded.get(i).getAsJsonObject(), "image"));
            banners.add(m);
        }
        List<Object> special = new ArrayList<>();
        for (JsonObject car : fleet.cars.values()) {
            if (!Fleet.rentable(car)) {
                continue;
            }
            BigDecimal typePrice = new BigDecimal(Fleet.str(fleet.typeInfo(car), "dayPrice"));
            if (new BigDecimal(Fleet.str(car, "dayPrice")).compareTo(typePrice) < 0) {
                JsonObject o = rentCar(car, null, null);
                o.addProperty("marketPrice", Values.money(typePrice));
                special.add(o);
            }
        }
        List<Object> byBrand = new ArrayList<>();
        for (String brand : fleet.brands) {
            List<Object> cars = new ArrayList<>();
            for (JsonObject car : fleet.cars.values()) {
                if (Fleet.rentable(car) && brand.equals(Fleet.str(car, "carBrand"))) {
                    cars.add(rentCar(car, null, null));
                }
            }
            if (!cars.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(brand, cars);
                byBrand.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bannerList", banners);
        m.put("specialPriceCars", special);
        m.put("recommendMapList", byBrand);
        return Reply.ok(m);
    }

    /**
     * pageNumber, pageSize, carTaking, carreturnMode, isRemote, carTypeId, carBrand, sort, userId,
     * userType, sessionid, canRent, latitude, longitude -> List<RentCar>. With a userId or userType
     * "3" (the share tab's list, which needs the user's session) the list is that user's own cars;
     * otherwise the cars that can be rented, filtered by the pick-up way ("1" delivered, "2" at the
     * outlet), the return way, remote return ("1"), car type and brand. sort 1 is by day price high to low, 2 low to high.
     */
    Reply rentCarList(Map<String, String> p) {
        String userId = p.get("userId");
        Double lat = Values.doubleParam(p, "latitude");
        Double lng = Values.doubleParam(p, "longitude");
        List<JsonObject> list = new ArrayList<>();
        if ((userId != null && !userId.isEmpty()) || "3".equals(p.get("userType"))) {
            User owner = store.requireUser(p, "userId");
            for (JsonObject car : fleet.cars.values()) {
                if (owner.id.equals(Fleet.str(car, "userId"))) {
                    list.add(car);
                }
            }
        } else {
            String taking = p.get("carTaking");
            String returning = p.get("carreturnMode");
            String typeId = p.get("carTypeId");
            String brand = p.get("carBrand");
            boolean remote = "1".equals(p.get("isRemote"));
            for (JsonObject car : fleet.cars.values()) {
                if (!Fleet.rentable(car)
                        || (taking != null && !taking.isEmpty() && !Fleet.offers(car, "carTaking", taking))
                        || (returning != null && !returning.isEmpty() && !Fleet.offers(car, "carreturnMode", returning))
                        || (remote && !"1".equals(Fleet.str(car, "isRemote")))
                        || (typeId != null && !typeId.isEmpty() && !typeId.equals(Fleet.str(car, "carTypeId")))
                        || (brand != null && !brand.isEmpty() && !brand.equals(Fleet.str(car, "carBrand")))) {
                    continue;
                }
                list.add(car);
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparing(c -> new BigDecimal(Fleet.str(c, "dayPrice")));
        list.sort(Values.intParam(p, "sort", 1) == 2 ? byPrice : byPrice.reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject car : Values.page(list, p, "pageNumber", "pageSize")) {
            out.add(rentCar(car, lat, lng));
        }
        return Reply.ok(out);
    }

    /**
     * pageNumber, pageSize, latitude, longitude -> List<RentCar>: the cars that can be rented
     * within nearbyRadiusKm of the point, nearest first (without a point: all of them).
     */
    Reply mapCarList(Map<String, String> p) {
        Double lat = Values.doubleParam(p, "latitude");
        Double lng = Values.doubleParam(p, "longitude");
        double radius = fleet.settings.get("nearbyRadiusKm").getAsDouble();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : fleet.cars.values()) {
            if (Fleet.rentable(car) && (!Values.hasPoint(lat, lng) || km(car, lat, lng) <= radius)) {
                list.add(car);
            }
        }
        if (Values.hasPoint(lat, lng)) {
            list.sort(Comparator.comparingDouble(c -> km(c, lat, lng)));
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject car : Values.page(list, p, "pageNumber", "pageSize")) {
            out.add(rentCar(car, lat, lng));
        }
        return Reply.ok(out);
    }

    /**
     * pageNumber, pageSize, latitude, longitude -> List<RentCar>: the one-way specials still open
     * and not started, nearest start first; each is its car with orderId (the special's id),
     * starAddr, endAddr, starTime, endTime and the distance to its start.
     */
    Reply remoteCarList(Map<String, String> p) {
        Double lat = Values.doubleParam(p, "latitude");
        Double lng = Values.doubleParam(p, "longitude");
        List<Fleet.Offer> list = new ArrayList<>();
        for (Fleet.Offer o : fleet.offers.values()) {
            if (o.orderId == null && o.starTime.isAfter(LocalDateTime.now())) {
                list.add(o);
            }
        }
        if (Values.hasPoint(lat, lng)) {
            list.sort(Comparator.comparingDouble(o -> Values.distanceKm(lat, lng, o.starLatitude, o.starLongitude)));
        }
        List<Object> out = new ArrayList<>();
        for (Fleet.Offer o : Values.page(list, p, "pageNumber", "pageSize")) {
            JsonObject car = rentCar(fleet.requireCar(o.carId), null, null);
            car.addProperty("orderId", o.id);
            car.addProperty("starAddr", o.starAddr);
            car.addProperty("endAddr", o.endAddr);
            car.addProperty("starTime", Values.format(o.starTime));
            car.addProperty("endTime", Values.format(o.endTime));
            car.addProperty("distance", Values.hasPoint(lat, lng)
                    ? String.format("%.2f", Values.distanceKm(lat, lng, o.starLatitude, o.starLongitude)) : "");
            out.add(car);
        }
        return Reply.ok(out);
    }

    /**
     * userId, sessionid, orderId (a special's id) -> RemoteCar {carInfo, starAddr, starLatitude,
     * starLongitude, starTime, endAddr, ...}. A special someone else took is not shown.
     */
    Reply remoteCarDetail(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Fleet.Offer o = offer(p.get("orderId"));
        if (o.orderId != null && orders.orders.get(o.orderId).tenant != user) {
            throw new ApiError("该特价车辆已被预订");
        }
        JsonObject car = fleet.requireCar(o.carId);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"age", "attachedModel", "carModel", "dailyMileage", "engine", "gasolineType",
                "gearType", "id", "ownerMessage", "prescheduledEndtime", "prescheduledStarttime", "rentEndtime",
                "rentStarttime", "safetyinspectionStatus", "securitydetectionTime", "seating"}) {
            info.put(key, Fleet.str(car, key));
        }
        info.put("carPhoto", car.get("carPhoto"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("carInfo", info);
        m.put("starAddr", o.starAddr);
        m.put("starLatitude", o.starLatitude);
        m.put("starLongitude", o.starLongitude);
        m.put("starTime", Values.format(o.starTime));
        m.put("endAddr", o.endAddr);
        m.put("endLatitude", o.endLatitude);
        m.put("endLongitude", o.endLongitude);
        m.put("endTime", Values.format(o.endTime));
        return Reply.ok(m);
    }

    /** (no fields) -> List<Brand> [{brandName}]. */
    Reply brandList(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (String b : fleet.brands) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("brandName", b);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /**
     * parentId -> List<RentCarType>: without parentId the big types, with it the types under that
     * big type, each with its cartypeInfo.
     */
    Reply carTypes(Map<String, String> p) {
        String parentId = p.get("parentId");
        boolean big = parentId == null || parentId.isEmpty();
        if (!big) {
            JsonObject parent = fleet.carType(parentId);
            if (parent == null || !"0".equals(Fleet.str(parent, "parentId"))) {
                throw new ApiError("车型不存在");
            }
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject t : fleet.carTypes) {
            if (!Fleet.str(t, "parentId").equals(big ? "0" : parentId)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Fleet.str(t, "id"));
            m.put("classifyName", Fleet.str(t, "classifyName"));
            m.put("parentId", Fleet.str(t, "parentId"));
            if (t.has("info")) {
                JsonObject info = t.getAsJsonObject("info");
                Map<String, Object> ti = new LinkedHashMap<>();
                for (String key : new String[]{"carEmissions", "carReturn", "carTaking", "carriageNumber", "cartypeModel",
                        "dayPrice", "hourPrice", "isRemote", "monthPrice", "oilFee", "seats"}) {
                    ti.put(key, Fleet.str(info, key));
                }
                ti.put("cartypeId", Fleet.str(t, "id"));
                ti.put("id", Fleet.str(t, "id"));
                m.put("cartypeInfo", ti);
            }
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** id (a type under a big type) -> RentCarTypeDetail: its fees and the texts explaining them. */
    Reply carTypeDetail(Map<String, String> p) {
        JsonObject t = fleet.carType(p.get("id"));
        if (t == null || !t.has("info")) {
            throw new ApiError("车型不存在");
        }
        JsonObject m = t.getAsJsonObject("info").deepCopy();
        m.addProperty("cartypeId", Fleet.str(t, "id"));
        m.addProperty("id", Fleet.str(t, "id"));
        return Reply.ok(m);
    }

    /** pageNumber, pageSize, carId -> List<Evaluation> [{nickname, evaluateTime, content}], newest first. */
    Reply carEvaluations(Map<String, String> p) {
        String carId = required(p, "carId", "车辆不存在");
        fleet.requireCar(carId);
        List<Fleet.Evaluation> list = new ArrayList<>();
        for (Fleet.Evaluation e : fleet.evaluations) {
            if (e.carId.equals(carId)) {
                list.add(e);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Fleet.Evaluation e : Values.page(list, p, "pageNumber", "pageSize")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", e.nickname);
            m.put("evaluateTime", e.evaluateTime);
            m.put("content", e.content);
            out.add(m);
        }
        return Reply.ok(out);
    }

    // ---- price and booking

    /**
     * userId, sessionid, rentType, starTime, endTime, discount_id, carId, useIntegral, type
     * (driverDay) -> RentAmount. type is what the app sends there: "1" for a new order (the
     * deposit is added), "0" for the price of an extension (no deposit), and on the order screen
     * with a driver chosen the driver days ("0.5", "2", ...) instead of "1"; a driverDay field, when
     * sent, gives the driver days too.
     */
    Reply calculateRentOrderAmount(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        JsonObject car = fleet.requireCar(required(p, "carId", "车辆不存在"));
        String rentType = required(p, "rentType", "请选择租车方式");
        LocalDateTime start = Values.time(p.get("starTime"), "请选择取车时间");
        LocalDateTime end = Values.time(p.get("endTime"), "请选择还车时间");
        String type = p.get("type");
        boolean relet = "0".equals(type);
        BigDecimal driverDays = driverDays(p.get("driverDay"));
        if (driverDays == null && type != null && !type.isEmpty() && !"0".equals(type) && !"1".equals(type)) {
            driverDays = driverDays(type);
        }
        if (!relet) {
            if (!Fleet.rentable(car)) {
                throw new ApiError("该车辆暂不可租");
            }
            if (orders.busy(Fleet.str(car, "id"), start, end, null, true)) {
                throw new ApiError("该车辆在所选时间段已被预订");
            }
        }
        double integral = integralParam(p);
        Orders.Quote q = orders.quote(user, car, rentType, start, end, p.get("discount_id"), integral, driverDays, !relet);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rentAmount", Values.money(q.rentAmount));
        m.put("insuranceFee", Values.money(q.insuranceFee));
        m.put("serviceCharge", Values.money(q.serviceCharge));
        m.put("discountAmount", Values.money(q.discountAmount));
        m.put("orderAmount", Values.money(q.orderAmount));
        m.put("driverAmount", Values.money(q.driverAmount));
        m.put("hours", String.valueOf(q.sumHours));
        m.put("sumHours", String.valueOf(q.sumHours));
        m.put("days", String.valueOf(q.days));
        m.put("month", String.valueOf(q.month));
        m.put("myIntegral", q.myIntegral);
        m.put("useIntegral", q.usableIntegral);
        m.put("vehicleMounted", rentCar(car, null, null));
        return Reply.ok(m);
    }

    /**
     * userId, sessionid, carId, rentType, starTime, endTime, car_taking ("送车上门"/"到店取车"),
     * pick_up_place, car_return_mode ("上门收车"/"到店还车"), return_location, discount_id,
     * vehicleDeposit, orderAmount, returnCarServiceId, useIntegral, driverDay -> SubmitOrderInfo
     * {orderId, orderAmount}: a new unpaid order priced here (the amounts the app sends are not
     * taken). Refused with code 1003 (real name not verified), 1002 (face not recognized; the
     * object is an AuthPage whose authUrl is a face verification page) or 1001 (deposit not paid
     * for another owner's car; the object is an AuthPage of the credit authorization page).
     */
    Reply submitRentCarOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        JsonObject car = fleet.requireCar(required(p, "carId", "车辆不存在"));
        if (!Fleet.rentable(car)) {
            throw new ApiError("该车辆暂不可租");
        }
        checkRenter(user, car);
        String rentType = required(p, "rentType", "请选择租车方式");
        LocalDateTime start = Values.time(p.get("starTime"), "请选择取车时间");
        LocalDateTime end = Values.time(p.get("endTime"), "请选择还车时间");
        if (start.isBefore(LocalDateTime.now().minusMinutes(10))) {
            throw new ApiError("取车时间不能早于当前时间");
        }
        long hours = java.time.Duration.between(start, end).toMinutes();
        if ("1".equals(rentType) && hours < 60) {
            throw new ApiError("时租租车时间不得小于一个小时");
        } else if ("2".equals(rentType) && hours < 24 * 60) {
            throw new ApiError("日租租车时间不得小于一天");
        } else if ("3".equals(rentType) && hours < 30L * 24 * 60) {
            throw new ApiError("月租租车时间不得小于30天");
        }
        String taking = required(p, "car_taking", "请选择取车方式");
        String takingCode = "送车上门".equals(taking) ? "1" : "到店取车".equals(taking) ? "2" : null;
        if (takingCode == null || !Fleet.offers(car, "carTaking", takingCode)) {
            throw new ApiError("该车辆不支持" + taking);
        }
        String returning = required(p, "car_return_mode", "请选择还车方式");
        String returningCode = "上门收车".equals(returning) ? "1" : "到店还车".equals(returning) ? "2" : null;
        if (returningCode == null || !Fleet.offers(car, "carreturnMode", returningCode)) {
            throw new ApiError("该车辆不支持" + returning);
        }
        String pickUpPlace = required(p, "pick_up_place", "请选择取车地址");
        String returnLocation = required(p, "return_location", "请选择还车地址");
        String serviceId = p.get("returnCarServiceId");
        if (serviceId != null && !serviceId.isEmpty() && !fleet.networks.containsKey(serviceId)) {
            throw new ApiError("还车网点不存在");
        }
        BigDecimal driverDays = driverDays(p.get("driverDay"));
        if (orders.busy(Fleet.str(car, "id"), start, end, null, true)) {
            throw new ApiError("该车辆在所选时间段已被预订");
        }
        Orders.Quote q = orders.quote(user, car, rentType, start, end, p.get("discount_id"), integralParam(p), driverDays, true);
        Orders.Order o = orders.create(user, car, q, rentType, start, end);
        o.carTaking = taking;
        o.pickUpPlace = pickUpPlace;
        o.carReturnMode = returning;
        o.returnLocation = returnLocation;
        o.returnCarServiceId = serviceId == null ? "" : serviceId;
        o.driverDay = driverDays == null ? "" : driverDays.stripTrailingZeros().toPlainString();
        return Reply.ok("下单成功", submitInfo(o));
    }

    /**
     * userId, sessionid, id (a special's id) -> SubmitOrderInfo {orderId, orderAmount}: the user
     * takes the one-way special: an unpaid order for its car, places and times, at its price plus
     * the type's insurance, service charge and deposit. Refused with 1003 / 1002 / 1001 as above.
     */
    Reply submitRemoteCarOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Fleet.Offer offer = offer(p.get("id"));
        if (offer.orderId != null) {
            throw new ApiError("该特价车辆已被预订");
        }
        if (!offer.starTime.isAfter(LocalDateTime.now())) {
            throw new ApiError("该特价车辆已过期");
        }
        JsonObject car = fleet.requireCar(offer.carId);
        checkRenter(user, car);
        if (orders.busy(offer.carId, offer.starTime, offer.endTime, null, false)) {
            throw new ApiError("该特价车辆已被预订");
        }
        Orders.Quote q = orders.quote(user, car, "2", offer.starTime, offer.endTime, null, 0, null, true);
        q.rentAmount = offer.price;
        q.orderAmount = q.rentAmount.add(q.insuranceFee).add(q.serviceCharge).add(q.deposit);
        Orders.Order o = orders.create(user, car, q, "2", offer.starTime, offer.endTime);
        o.carTaking = "到店取车";
        o.pickUpPlace = offer.starAddr;
        o.carReturnMode = "到店还车";
        o.returnLocation = offer.endAddr;
        o.returnCarServiceId = "";
        o.driverDay = "";
        o.offerId = offer.id;
        offer.orderId = o.id;
        return Reply.ok("下单成功", submitInfo(o));
    }

    /**
     * Real name verified (1003), face recognized (1002; by the user's record or the face service's),
     * deposit paid unless the car is the user's own (1001).
     */
    private void checkRenter(User user, JsonObject car) {
        if (!"2".equals(user.auditStatus)) {
            throw new ApiError(1003, "1".equals(user.auditStatus) ? "您的实名认证正在审核中" : "您的身份信息未审核通过，请先完成实名认证", null);
        }
        if (user.faceRecognition != 1 && !face.verified(user)) {
            String url = face.pageFor(user);
            throw new ApiError(1002, "您还未通过人脸识别实名认证，请进行人脸识别",
                    authPage(url, url.substring(url.indexOf("token=") + 6)));
        }
        if (!user.id.equals(Fleet.str(car, "userId")) && user.cashPledge <= 0) {
            String code = store.issueAuthSessionCode();
            throw new ApiError(1001, "您还未缴纳违章押金，请先缴纳押金或授权芝麻信用",
                    authPage(server.baseUrl() + "api/common/aliPayAppAuth/confirm.json?sessionCode=" + code, code));
        }
    }

    private static Map<String, Object> authPage(String url, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authUrl", url);
        m.put("sessionCode", code);
        return m;
    }

    private static Map<String, Object> submitInfo(Orders.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("orderAmount", Values.money(o.orderAmount));
        return m;
    }

    private Fleet.Offer offer(String id) {
        Fleet.Offer o = id == null ? null : fleet.offers.get(id);
        if (o == null) {
            throw new ApiError("特价车辆不存在");
        }
        return o;
    }

    /** Driver days: empty is none; otherwise half a day or more. */
    private static BigDecimal driverDays(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            BigDecimal d = new BigDecimal(text.trim());
            if (d.compareTo(new BigDecimal("0.5")) < 0) {
                throw new ApiError("司机用车时间错误");
            }
            return d;
        } catch (NumberFormatException e) {
            throw new ApiError("司机用车时间错误");
        }
    }

    private static double integralParam(Map<String, String> p) {
        Double d = Values.doubleParam(p, "useIntegral");
        return d == null ? 0 : d;
    }

    // ---- outlets

    /**
     * latitude, longitude, areaId -> List<Network> [{address, distance (meters), id, latitude,
     * longitude, name}]: the outlets (of the district areaId, when given), nearest first. Without
     * fields (the home map) all outlets, distance "".
     */
    Reply networkList(Map<String, String> p) {
        Double lat = Values.doubleParam(p, "latitude");
        Double lng = Values.doubleParam(p, "longitude");
        String areaId = p.get("areaId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : fleet.networks.values()) {
            if (areaId == null || areaId.isEmpty() || areaId.equals(Fleet.str(n, "areaId"))) {
                list.add(n);
            }
        }
        if (Values.hasPoint(lat, lng)) {
            list.sort(Comparator.comparingDouble(n -> km(n, lat, lng)));
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject n : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address", Fleet.str(n, "address"));
            m.put("distance", Values.hasPoint(lat, lng) ? String.format("%.1f", km(n, lat, lng) * 1000) : "");
            m.put("id", Fleet.str(n, "id"));
            m.put("latitude", n.get("latitude").getAsDouble());
            m.put("longitude", n.get("longitude").getAsDouble());
            m.put("name", Fleet.str(n, "name"));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** id -> NetworkDetail {address, businessTime, image1, image2, latitude, longitude, mobile, name}. */
    Reply networkDetail(Map<String, String> p) {
        JsonObject n = network(p.get("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"address", "businessTime", "image1", "image2"}) {
            m.put(key, Fleet.str(n, key));
        }
        m.put("latitude", n.get("latitude").getAsDouble());
        m.put("longitude", n.get("longitude").getAsDouble());
        m.put("mobile", Fleet.str(n, "mobile"));
        m.put("name", Fleet.str(n, "name"));
        return Reply.ok(m);
    }

    /** wangdainId, pageNumber, pageSize -> List<RentCar>: the outlet's cars that can be rented. */
    Reply networkCarList(Map<String, String> p) {
        JsonObject n = network(p.get("wangdainId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : fleet.cars.values()) {
            if (Fleet.rentable(car) && Fleet.str(n, "id").equals(Fleet.str(car, "wangdainId"))) {
                list.add(car);
            }
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject car : Values.page(list, p, "pageNumber", "pageSize")) {
            out.add(rentCar(car, n.get("latitude").getAsDouble(), n.get("longitude").getAsDouble()));
        }
        return Reply.ok(out);
    }

    /** parentId (a city's area id) -> List<District> [{id, name}]: its districts. */
    Reply areas(Map<String, String> p) {
        String parentId = p.get("parentId");
        List<Object> out = new ArrayList<>();
        for (JsonObject a : fleet.areas) {
            if (Fleet.str(a, "parentId").equals(parentId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Fleet.str(a, "id"));
                m.put("name", Fleet.str(a, "name"));
                out.add(m);
            }
        }
        return Reply.ok(out);
    }

    private JsonObject network(String id) {
        JsonObject n = id == null ? null : fleet.networks.get(id);
        if (n == null) {
            throw new ApiError("网点不存在");
        }
        return n;
    }

    // ---- reservation form

    /**
     * name, phone, carType, seat, address, leaseType ("1" by day, "2" month, "3" year), date
     * (yyyy-MM-dd) -> the stored reservation. The form screen posts these as a JSON body to
     * reserve.url; the APIService call sends them as form fields. No session is sent.
     */
    Reply submitReserverOrder(Map<String, String> p) {
        String date = required(p, "date", "请选择用车日期");
        String carType = required(p, "carType", "请选择用车类型");
        String seat = required(p, "seat", "请选择几座类型");
        String name = required(p, "name", "请输入姓名");
        String phone = required(p, "phone", "请输入联系方式");
        String address = required(p, "address", "请输入用车地址");
        String leaseType = p.get("leaseType") == null || p.get("leaseType").isEmpty() ? "1" : p.get("leaseType");
        if (!phone.trim().matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号码");
        }
        if (!leaseType.matches("[123]")) {
            throw new ApiError("租赁方式错误");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(date.trim(), DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeParseException e) {
            throw new ApiError("用车日期格式错误");
        }
        if (day.isBefore(LocalDate.now())) {
            throw new ApiError("用车日期不能早于今天");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(reservations.size() + 1));
        m.put("name", name.trim());
        m.put("phone", phone.trim());
        m.put("carType", carType);
        m.put("seat", seat);
        m.put("address", address.trim());
        m.put("leaseType", leaseType);
        m.put("date", day.toString());
        m.put("createTime", Values.format(LocalDateTime.now()));
        reservations.add(m);
        return Reply.ok("提交成功", m);
    }

    // ---- the RentCar shape

    /**
     * The car as the app's RentCar bean: the data file's fields, distance (km, two decimals; ""
     * without a point) and rentingTimeList: the next rentingDays days the car is free all day,
     * each with its date (MM-dd), weekday and day price.
     */
    JsonObject rentCar(JsonObject car, Double lat, Double lng) {
        JsonObject o = car.deepCopy();
        o.addProperty("distance", Values.hasPoint(lat, lng) ? String.format("%.2f", km(car, lat, lng)) : "");
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < fleet.settings.get("rentingDays").getAsInt(); i++) {
            LocalDate d = today.plusDays(i);
            if (orders.busy(Fleet.str(car, "id"), d.atStartOfDay(), d.plusDays(1).atStartOfDay(), null, true)) {
                continue;
            }
            JsonObject day = new JsonObject();
            day.addProperty("day", d.format(DateTimeFormatter.ofPattern("MM-dd")));
            day.addProperty("week", WEEK[d.getDayOfWeek().getValue() - 1]);
            day.addProperty("price", Fleet.str(car, "dayPrice"));
            days.add(day);
        }
        o.add("rentingTimeList", days);
        return o;
    }

    private static double km(JsonObject withPoint, double lat, double lng) {
        return Values.distanceKm(lat, lng, withPoint.get("latitude").getAsDouble(), withPoint.get("longitude").getAsDouble());
    }
}
