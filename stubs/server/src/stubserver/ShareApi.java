package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server):
 * sharing one's own car. A user applies to share a car (or edits the application); it joins the
 * fleet as the user's car, waiting for the platform's audit (AuditStatus "0"), and offline
 * (shangjiaStatus "2"). Once the operator passed it ("1"), the owner may put it online, and it can
 * be rented like any other car; it cannot go offline while it is out on a rental. Also the map of
 * where the user's cars are, and the operator's check of a user's real name, which renting needs.
 * The user's cars are listed by RentCarApi (vehicle_mounted/list.json with a userId). Paths and parameter names of the app's calls are those of the app's
 * data/APIService; the operator's calls start with "operator/" and take no session.
 */
public class ShareApi {
    /** The application's fields kept as they are sent (keys of the app's RentCar bean). */
    private static final String[] FIELDS = {"plateNumber", "carTypeId", "attachedModel", "carBrand", "carModel",
            "carColour", "gearType", "seating", "registrationTime", "useYears", "age", "engine", "gasolineType",
            "drivingLicense", "name", "mobile", "idCard", "idCardImageZ", "idCardImageF", "address", "emergencyContact",
            "emergencycontactMobile", "emergencycontactCard", "relationship", "startTime", "endTime",
            "prescheduledStarttime", "prescheduledEndtime", "dailyMileage", "rentStarttime", "rentEndtime",
            "dayStarttime", "dayEndtime", "monthStarttime", "monthEndtime", "anchoredType", "carTaking",
            "carreturnMode", "ownerMessage"};

    private final Store store;
    private final ApiServer server;
    private final Fleet fleet;
    private final Orders orders;

    ShareApi(Store store, ApiServer server, Fleet fleet, Orders orders) {
        this.store = store;
        this.server = server;
        this.fleet = fleet;
        this.orders = orders;
    }

    void addRoutes() {
        server.route("api/vehicle_mounted/save.json", this::applyForShare);
        server.route("api/vehicle_mounted/update.json", this::carIsOnlineStatus);
        server.route("api/common/carPosition.json", this::carPosition);
        server.route("operator/vehicle_mounted/audit", this::audit);
    }

    /**
     * The application's fields (see FIELDS), vehicleLicenseImage (front,back),
     * commercialInsuranceImage, trafficAccidentInsuranceImage, symbolAnnualTrialImage,
     * carPhotoImage (front,back,left,right), rentPrice, dayPrice, monthPrice ("0.00" for a way not
     * offered), handoverCaraddress, accessPoint, wangdainId (the outlet; empty for the independent
     * platform, whose hand-over address and latitude, longitude are sent instead), userType,
     * userId, sessionid, id (empty for a new application, else the user's car to edit) -> String
     * (empty). An edited car is audited again and goes offline.
     */
    Reply applyForShare(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String id = p.get("id");
        JsonObject car;
        if (id == null || id.isEmpty()) {
            car = new JsonObject();
            int next = 1;
            while (fleet.cars.containsKey(String.valueOf(next))) {
                next++;
            }
            id = String.valueOf(next);
        } else {
            car = fleet.car(id);
            if (car == null || !user.id.equals(Fleet.str(car, "userId"))) {
                throw new ApiError("车辆不存在");
            }
            if (rentedOut(id)) {
                throw new ApiError("车辆租赁中");
            }
        }
        String plate = required(p, "plateNumber", "请输入车牌号码");
        for (JsonObject other : fleet.cars.values()) {
            if (plate.equals(Fleet.str(other, "plateNumber")) && !id.equals(Fleet.str(other, "id"))) {
                throw new ApiError("该车牌已申请共享");
            }
        }
        JsonObject type = fleet.carType(p.get("carTypeId"));
        if (type == null || !type.has("info")) {
            throw new ApiError("请选择挂靠车型");
        }
        required(p, "carBrand", "请选择车辆品牌");
        List<String> licence = images(p, "vehicleLicenseImage");
        if (licence.size() != 2) {
            throw new ApiError("请上传行驶证照片");
        }
        String commercial = required(p, "commercialInsuranceImage", "请上传保险照片");
        String traffic = required(p, "trafficAccidentInsuranceImage", "请上传保险照片");
        List<String> photos = images(p, "carPhotoImage");
        if (photos.size() != 4) {
            throw new ApiError("请上传车辆照片");
        }
        for (String f : new String[]{"name", "mobile", "idCard", "idCardImageZ", "idCardImageF", "address"}) {
            required(p, f, "请完善车主信息");
        }
        BigDecimal[] prices = new BigDecimal[3];
        String[] priceNames = {"rentPrice", "dayPrice", "monthPrice"};
        boolean offered = false;
        for (int i = 0; i < 3; i++) {
            prices[i] = Values.moneyParam(p, priceNames[i], "租金格式错误");
            prices[i] = prices[i] == null ? BigDecimal.ZERO : prices[i];
            if (prices[i].signum() < 0) {
                throw new ApiError("租金格式错误");
            }
            offered |= prices[i].signum() > 0;
        }
        if (!offered) {
            throw new ApiError("请至少选择一种租车方式");
        }
        LocalDateTime start = Values.time(p.get("startTime"), "请完善挂靠时间");
        if (!Values.time(p.get("endTime"), "请完善挂靠时间").isAfter(start)) {
            throw new ApiError("挂靠结束时间不能低于开始时间");
        }
        for (String f : new String[]{"carTaking", "carreturnMode"}) {
            if (!required(p, f, "请选择取还车方式").matches("1|2|1,2")) {
                throw new ApiError("请选择取还车方式");
            }
        }
        JsonObject network = fleet.networks.get(p.get("wangdainId") == null ? "" : p.get("wangdainId"));
        String handover = p.get("handoverCaraddress") == null ? "" : p.get("handoverCaraddress");
        if (network == null && handover.isEmpty()) {
            throw new ApiError("请选择挂靠网点或接车地址");
        }

        for (String f : FIELDS) {
            car.addProperty(f, p.get(f) == null ? "" : p.get(f));
        }
        car.addProperty("id", id);
        car.addProperty("userId", user.id);
        for (int i = 0; i < 3; i++) {
            car.addProperty(priceNames[i], Values.money(prices[i]));
        }
        car.add("vehicleLicense", imageList(licence));
        car.add("carPhoto", imageList(photos));
        car.addProperty("carImage", photos.get(0));
        car.add("commercialInsurance", image(commercial));
        car.add("trafficAccidentInsurance", image(traffic));
        car.add("symbolAnnualTrial", image(p.get("symbolAnnualTrialImage") == null ? "" : p.get("symbolAnnualTrialImage")));
        if (network != null) {
            car.addProperty("wangdainId", Fleet.str(network, "id"));
            car.addProperty("accessPoint", Fleet.str(network, "name"));
            car.addProperty("handoverCaraddress", "");
            car.addProperty("latitude", network.get("latitude").getAsDouble());
            car.addProperty("longitude", network.get("longitude").getAsDouble());
        } else {
            car.addProperty("wangdainId", "-1");
            car.addProperty("accessPoint", "");
            car.addProperty("handoverCaraddress", handover);
            Double lat = Values.doubleParam(p, "latitude");
            Double lng = Values.doubleParam(p, "longitude");
            car.addProperty("latitude", lat == null ? 0 : lat);
            car.addProperty("longitude", lng == null ? 0 : lng);
        }
        car.addProperty("isRemote", "0");
        car.addProperty("canRent", "1");
        car.addProperty("shangjiaStatus", "2");
        car.addProperty("auditStatus", "0");
        car.addProperty("safetyinspectionStatus", "");
        car.addProperty("securitydetectionTime", "");
        car.addProperty("agreenment_sn", "GX" + id);
        car.addProperty("imei", "");
        fleet.cars.put(id, car);
        return Reply.ok("申请已提交，请等待审核", "");
    }

    /**
     * carId, shangjiaStatus ("1" online, "2" offline), userId, sessionid -> String (empty): the
     * owner puts a car online (only once it passed the audit) or takes it offline (not while it
     * is out on a rental).
     */
    Reply carIsOnlineStatus(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        JsonObject car = fleet.car(p.get("carId"));
        if (car == null || !user.id.equals(Fleet.str(car, "userId"))) {
            throw new ApiError("车辆不存在");
        }
        String status = p.get("shangjiaStatus");
        String current = Fleet.str(car, "shangjiaStatus");
        if ("1".equals(status)) {
            if (!"1".equals(Fleet.str(car, "auditStatus"))) {
                throw new ApiError("2".equals(Fleet.str(car, "auditStatus")) ? "车辆审核未通过，不能上线" : "车辆审核中，暂不能上线");
            }
            if ("1".equals(current)) {
                throw new ApiError("车辆已上线");
            }
            car.addProperty("shangjiaStatus", "1");
            return Reply.ok("上线成功", "");
        }
        if (!"2".equals(status)) {
            throw new ApiError("参数错误：shangjiaStatus");
        }
        if (rentedOut(Fleet.str(car, "id"))) {
            throw new ApiError("车辆正在被租借中，暂不可下架");
        }
        if (!"1".equals(current)) {
            throw new ApiError("车辆已下架");
        }
        car.addProperty("shangjiaStatus", "2");
        return Reply.ok("下线成功", "");
    }

    /** userId, userType -> List<MarkPosition> [{VS_LAT, VS_LONG, V_PLATES}]: where the user's cars are. */
    Reply carPosition(Map<String, String> p) {
        User user = store.userById(p.get("userId"));
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject car : fleet.cars.values()) {
            if (user.id.equals(Fleet.str(car, "userId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("VS_LAT", car.get("latitude").getAsDouble());
                m.put("VS_LONG", car.get("longitude").getAsDouble());
                m.put("V_PLATES", Fleet.str(car, "plateNumber"));
                out.add(m);
            }
        }
        return Reply.ok(out);
    }

    /**
     * The operator's audit of a shared car, not the app's call: carId (or plateNumber), auditStatus ("1" passed,
     * "2" not passed) -> (no object). A passed car is checked today; a refused one goes offline.
     */
    Reply audit(Map<String, String> p) {
        JsonObject car = p.containsKey("plateNumber") ? carByPlate(p.get("plateNumber")) : fleet.requireCar(p.get("carId"));
        String status = required(p, "auditStatus", "参数错误：auditStatus");
        if ("1".equals(status)) {
            car.addProperty("safetyinspectionStatus", "优");
            car.addProperty("securitydetectionTime", LocalDate.now().toString());
        } else if ("2".equals(status)) {
            car.addProperty("shangjiaStatus", "2");
        } else {
            throw new ApiError("参数错误：auditStatus");
        }
        car.addProperty("auditStatus", status);
        return Reply.ok("审核完成", null);
    }

    private JsonObject carByPlate(String plate) {
        for (JsonObject car : fleet.cars.values()) {
            if (plate.equals(Fleet.str(car, "plateNumber"))) {
                return car;
            }
        }
        throw new ApiError("车辆不存在");
    }

    /** Whether an order of the car is running (picked up and not yet handed back). */
    private boolean rentedOut(String carId) {
        for (Orders.Order o : orders.orders.values()) {
            if (o.carId.equals(carId) && (Orders.RENTING.equals(o.status) || Orders.RELET.equals(o.status))) {
                return true;
            }
        }
        return false;
    }

    /** A comma list of image addresses; missing or empty gives none. */
    private static List<String> images(Map<String, String> p, String name) {
        List<String> out = new ArrayList<>();
        String v = p.get(name);
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static JsonArray imageList(List<String> addresses) {
        JsonArray a = new JsonArray();
        for (String s : addresses) {
            a.add(image(s));
        }
        return a;
    }

    private static JsonObject image(String address) {
        JsonObject o = new JsonObject();
        o.addProperty("image", address);
        return o;
    }
}
