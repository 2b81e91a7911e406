package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): what
 * the platform's staff do in their own console, which the app never calls: approving a user's
 * real name, listing a user's own car for rent, handing a paid order's car to its tenant and
 * taking it back at the end, and a driver taking a passenger's carpool trip. Paths start with
 * "operator/"; they take no session.
 */
public class OperatorApi {
    private final Store store;
    private final ApiServer server;
    private final Fleet fleet;
    private final Orders orders;
    private final CarpoolOrderApi carpool;

    OperatorApi(Store store, ApiServer server, Fleet fleet, Orders orders, CarpoolOrderApi carpool) {
        this.store = store;
        this.server = server;
        this.fleet = fleet;
        this.orders = orders;
        this.carpool = carpool;
    }

    void addRoutes() {
        server.route("operator/user/approveRealName", this::approveRealName);
        server.route("operator/car/listOwnerCar", this::listOwnerCar);
        server.route("operator/order/handOver", this::handOver);
        server.route("operator/order/takeBack", this::takeBack);
        server.route("operator/carpool/takeTrip", this::takeCarpoolTrip);
    }

    /** mobile, name, idCard -> (no object): the user's real name is verified (auditStatus "2"). */
    Reply approveRealName(Map<String, String> p) {
        User user = user(p);
        user.name = required(p, "name", "请输入姓名");
        user.idCard = required(p, "idCard", "请输入身份证号");
        user.auditStatus = "2";
        return Reply.ok("实名认证已通过", null);
    }

    /**
     * mobile, carId (a car of the fleet of the same make), plateNumber -> {id}: the user's own car,
     * checked and listed for rent under the user (no service outlet; the owner hands it over).
     */
    Reply listOwnerCar(Map<String, String> p) {
        User owner = user(p);
        JsonObject car = fleet.requireCar(p.get("carId")).deepCopy();
        int id = 1;
        while (fleet.cars.containsKey(String.valueOf(id))) {
            id++;
        }
        car.addProperty("id", String.valueOf(id));
        car.addProperty("userId", owner.id);
        car.addProperty("plateNumber", required(p, "plateNumber", "请输入车牌号"));
        car.addProperty("wangdainId", "-1");
        car.addProperty("name", owner.nickname);
        car.addProperty("mobile", owner.mobile);
        fleet.cars.put(String.valueOf(id), car);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(id));
        return Reply.ok("车辆已上架", m);
    }

    /** orderId -> (no object): the paid order's car goes to its tenant: 租车中 ("2"), to be handed in (transfer "1"). */
    Reply handOver(Map<String, String> p) {
        Orders.Order o = orders.require(p.get("orderId"));
        if (!Orders.APPOINTMENT.equals(o.status)) {
            throw new ApiError("只有已支付的预约单可以交车");
        }
        o.status = Orders.RENTING;
        o.transferStatus = "1";
        return Reply.ok("已交车给租客", null);
    }

    /**
     * orderId -> (no object): the car is back: the order is finished ("3"), handed in (transfer
     * "2"), and can be invoiced.
     */
    Reply takeBack(Map<String, String> p) {
        Orders.Order o = orders.require(p.get("orderId"));
        if (!Orders.RENTING.equals(o.status) && !Orders.RELET.equals(o.status)) {
            throw new ApiError("只有租车中的订单可以还车");
        }
        o.status = Orders.FINISH;
        o.transferStatus = "2";
        o.completeTime = LocalDateTime.now();
        o.invoiceStatus = "1";
        return Reply.ok("已还车", null);
    }

    /**
     * userTripId, and the driver: name, mobile, plateNumber, carBrand, carColour, seats (the car's free seats),
     * latitude, longitude (where the driver is) -> (no object): the driver takes the waiting trip.
     */
    Reply takeCarpoolTrip(Map<String, String> p) {
        CarpoolOrderApi.Driver d = new CarpoolOrderApi.Driver();
        d.name = required(p, "name", "请输入司机姓名");
        d.mobile = required(p, "mobile", "请输入司机手机号");
        d.plateNumber = required(p, "plateNumber", "请输入车牌号");
        d.carBrand = required(p, "carBrand", "请输入车辆品牌");
        d.carColour = required(p, "carColour", "请输入车身颜色");
        d.seatsLeft = Values.intParam(p, "seats", 4);
        Double lat = Values.doubleParam(p, "latitude");
        Double lng = Values.doubleParam(p, "longitude");
        if (!Values.hasPoint(lat, lng)) {
            throw new ApiError("请输入司机位置");
        }
        d.lat = lat;
        d.lng = lng;
        carpool.take(required(p, "userTripId", "订单不存在"), d);
        return Reply.ok("司机已接单", null);
    }

    private User user(Map<String, String> p) {
        User user = store.userByMobile(required(p, "mobile", "用户不存在"));
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }
}
