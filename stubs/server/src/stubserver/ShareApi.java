package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * owners' side of the fleet. A user shares a car (save.json: it joins the fleet as theirs, its
 * papers taken as passed at once, since no staff reviews them here, and off line) or edits it,
 * and puts it on or off line; the user's cars are listed by api/vehicle_mounted/list.json with a
 * userId (RentCarApi). Paths and parameter names are those of the app's data/APIService.
 */
public class ShareApi {
    /** The car fields save.json takes as the app sends them. */
    private static final String[] FIELDS = {"plateNumber", "carTypeId", "attachedModel", "carBrand", "carModel",
            "carColour", "gearType", "seating", "registrationTime", "useYears", "age", "engine", "gasolineType",
            "drivingLicense", "name", "mobile", "idCard", "idCardImageZ", "idCardImageF", "address", "emergencyContact",
            "emergencycontactMobile", "emergencycontactCard", "relationship", "startTime", "endTime", "rentPrice",
            "dayPrice", "monthPrice", "prescheduledStarttime", "prescheduledEndtime", "dailyMileage", "rentStarttime",
            "rentEndtime", "dayStarttime", "dayEndtime", "monthStarttime", "monthEndtime", "anchoredType",
            "handoverCaraddress", "accessPoint", "wangdainId", "carTaking", "carreturnMode", "ownerMessage"};

    private final Store store;
    private final ApiServer server;
    private final Fleet fleet;

    ShareApi(Store store, ApiServer server, Fleet fleet) {
        this.store = store;
        this.server = server;
        this.fleet = fleet;
    }

    void addRoutes() {
        server.route("api/vehicle_mounted/save.json", this::saveCar);
        server.route("api/vehicle_mounted/update.json", this::setOnline);
    }

    /**
     * userId, sessionid, id (empty for a new car, else one of the user's cars to change), the car's
     * fields (FIELDS), vehicleLicenseImage and carPhotoImage (comma lists of image addresses),
     * commercialInsuranceImage, trafficAccidentInsuranceImage, symbolAnnualTrialImage, latitude,
     * longitude -> String (empty). A car at an outlet (wangdainId) stands at the outlet.
     */
    Reply saveCar(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String plate = required(p, "plateNumber", "请输入车牌号码").trim();
        JsonObject type = fleet.carType(required(p, "carTypeId", "请选择挂靠车型"));
        if (type == null || !type.has("info")) {
            throw new ApiError("请选择挂靠车型");
        }
        required(p, "carBrand", "请选择车辆品牌");
        String id = p.get("id");
        JsonObject car;
        if (id == null || id.isEmpty()) {
            car = new JsonObject();
            car.addProperty("id", nextCarId());
            car.addProperty("userId", user.id);
            car.addProperty("carImage", "");
            car.addProperty("isRemote", Fleet.str(type.getAsJsonObject("info"), "isRemote"));
            car.addProperty("canRent", "1");
            car.addProperty("shangjiaStatus", "2");
            car.addProperty("auditStatus", "1");
            for (String key : new String[]{"safetyinspectionStatus", "securitydetectionTime", "agreenment_sn", "imei"}) {
                car.addProperty(key, "");
            }
        } else {
            car = ownCar(user, id);
        }
        for (JsonObject other : fleet.cars.values()) {
            if (other != car && plate.equals(Fleet.str(other, "plateNumber"))) {
                throw new ApiError("该车辆已共享");
            }
        }
        for (String key : FIELDS) {
            car.addProperty(key, p.getOrDefault(key, "").trim());
        }
        car.add("carPhoto", images(p.get("carPhotoImage")));
        car.add("vehicleLicense", images(p.get("vehicleLicenseImage")));
        car.add("commercialInsurance", image(p.get("commercialInsuranceImage")));
        car.add("trafficAccidentInsurance", image(p.get("trafficAccidentInsuranceImage")));
        car.add("symbolAnnualTrial", image(p.get("symbolAnnualTrialImage")));
        JsonObject outlet = fleet.networkOf(car);
        Double lat = Values.doubleParam(p, "latitude");
        Double lng = Values.doubleParam(p, "longitude");
        car.addProperty("latitude", outlet != null ? outlet.get("latitude").getAsDouble() : lat == null ? 0 : lat);
        car.addProperty("longitude", outlet != null ? outlet.get("longitude").getAsDouble() : lng == null ? 0 : lng);
        fleet.cars.put(Fleet.str(car, "id"), car);
        return Reply.ok("提交成功", "");
    }

    /** carId (one of the user's cars), shangjiaStatus ("1" on line, "2" off line), userId, sessionid -> String (empty). */
    Reply setOnline(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        JsonObject car = ownCar(user, p.get("carId"));
        String status = p.get("shangjiaStatus");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new ApiError("上架状态错误");
        }
        car.addProperty("shangjiaStatus", status);
        return Reply.ok("1".equals(status) ? "上线成功" : "下线成功", "");
    }

    private JsonObject ownCar(User user, String id) {
        JsonObject car = fleet.car(id);
        if (car == null || !user.id.equals(Fleet.str(car, "userId"))) {
            throw new ApiError("车辆不存在");
        }
        return car;
    }

    private String nextCarId() {
        int max = 0;
        for (String id : fleet.cars.keySet()) {
            max = Math.max(max, Integer.parseInt(id));
        }
        return String.valueOf(max + 1);
    }

    /** [{image}] of a comma list of addresses. */
    private static JsonArray images(String list) {
        JsonArray out = new JsonArray();
        if (list != null) {
            for (String address : list.split(",")) {
                if (!address.trim().isEmpty()) {
                    out.add(image(address));
                }
            }
        }
        return out;
    }

    private static JsonObject image(String address) {
        JsonObject o = new JsonObject();
        o.addProperty("image", address == null ? "" : address.trim());
        return o;
    }
}
