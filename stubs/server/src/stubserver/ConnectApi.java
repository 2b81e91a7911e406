package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * hand-over of a shared car between its owner and the tenant ("transfer_car"). The owner lists the
 * paid orders on the car waiting to be picked up (transfer "3") and those out with the tenant
 * (transfer "1"), and records the pick-up inspection (time, mileage, oil, photos; record status "1")
 * and later the return inspection (status "3"). The tenant confirms each: the pick-up ("2") starts
 * the rental (order "2", transfer "1"), the return ("4") ends it (order "3", transfer "2"). Driving
 * more than the car's daily mileage per rented day, or bringing it back with less oil, costs
 * extra (rentSettings overMileagePrice per km, oilPrice per litre): the return is then refused
 * with code 1002 and the fee (a TransferExcess, paid through the pay calls) until it is paid.
 * Paths and parameter names are those of the app's data/APIService.
 */
public class ConnectApi {
    /** The list's tabs (ui/connect/ConnectActivity): waiting to be picked up, and out with the tenant. */
    private static final String PENDING = "PENDING_ORDERS";
    private static final String TRANSACTION = "TRANSACTION";

    private final Store store;
    private final ApiServer server;
    private final Fleet fleet;
    private final Orders orders;
    /** Hand-over records by order id. */
    private final Map<String, Transfer> transfers = new LinkedHashMap<>();

    /** The hand-over record of one order (the app's ConnectDetail). */
    private static class Transfer {
        String id;
        Orders.Order order;
        /** "1" pick-up to confirm, "2" picked up, "3" return to confirm, "4" returned. */
        String status;
        Inspection pickUp;
        Inspection handIn;
        Orders.Excess excess;
    }

    /** What the owner recorded at a pick-up or a return. */
    private static class Inspection {
        String time;
        BigDecimal mileage;
        String mileageImage;
        BigDecimal oil;
        String oilImage;
        List<String> images = new ArrayList<>();
        String remark;
        String inspector;
    }

    ConnectApi(Store store, ApiServer server, Fleet fleet, Orders orders) {
        this.store = store;
        this.server = server;
        this.fleet = fleet;
        this.orders = orders;
    }

    void addRoutes() {
        server.route("api/transfer_car/orderList.json", this::connectCars);
        server.route("api/transfer_car/view.json", this::connectCarDetail);
        server.route("api/transfer_car/save.json", p -> inspect(p, true));
        server.route("api/transfer_car/crosstown.json", p -> inspect(p, false));
        server.route("api/transfer_car/confirm.json", this::affirmConnectCar);
    }

    /**
     * transferStatus (PENDING_ORDERS or TRANSACTION), userType, userId, sessionid, pageNumber,
     * pageSize -> List<ConnectCar>: the orders on the user's own cars waiting to be picked up, or
     * out with the tenant, newest first.
     */
    Reply connectCars(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String tab = p.get("transferStatus");
        if (!PENDING.equals(tab) && !TRANSACTION.equals(tab)) {
            throw new ApiError("参数错误：transferStatus");
        }
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order o : orders.orders.values()) {
            if (user.id.equals(o.ownerId) && (PENDING.equals(tab) ? waitingPickUp(o) : withTenant(o))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Orders.Order o) -> o.createTime).thenComparing(o -> Integer.parseInt(o.id)).reversed());
        List<Object> out = new ArrayList<>();
        for (Orders.Order o : Values.page(list, p, "pageNumber", "pageSize")) {
            Transfer t = transfers.get(o.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("carId", o.carId);
            m.put("carModels", carModels(o));
            m.put("createTime", Values.format(o.createTime));
            m.put("orderSn", o.sn);
            m.put("orderid", o.id);
            m.put("pickUpUserName", t == null || t.pickUp == null ? "" : t.pickUp.inspector);
            m.put("crosstownUserName", t == null || t.handIn == null ? "" : t.handIn.inspector);
            m.put("transferStatus", o.transferStatus);
            m.put("userName", tenantName(o));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** userId, sessionid, orderid -> ConnectDetail: the order's hand-over record, for its tenant or the car's owner. */
    Reply connectCarDetail(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Orders.Order o = orders.require(p.get("orderid"));
        if (o.tenant != user && !user.id.equals(o.ownerId)) {
            throw new ApiError("订单不存在");
        }
        Transfer t = transfer(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("orderid", o.id);
        m.put("sn", o.sn);
        m.put("carid", o.carId);
        m.put("status", t.status);
        m.put("userid", o.tenant.id);
        m.put("userName", tenantName(o));
        m.put("pick_up_place", o.pickUpPlace);
        m.put("return_location", o.returnLocation);
        m.put("startime", t.pickUp.time);
        m.put("starcarmileage", t.pickUp.mileage.toPlainString());
        m.put("starmileageimage", t.pickUp.mileageImage);
        m.put("staroilmass", t.pickUp.oil.toPlainString());
        m.put("staroilmassimage", t.pickUp.oilImage);
        m.put("pickUpUserName", t.pickUp.inspector);
        m.put("pickUpDotName", t.pickUp.inspector);
        m.put("pickUpCarImage", images(t, t.pickUp, "1"));
        m.put("remark", t.pickUp.remark);
        if (t.handIn != null) {
            m.put("endtime", t.handIn.time);
            m.put("endcarmileage", t.handIn.mileage.toPlainString());
            m.put("endmileageimage", t.handIn.mileageImage);
            m.put("endoilmass", t.handIn.oil.toPlainString());
            m.put("endoilmassimage", t.handIn.oilImage);
            m.put("crosstownUserName", t.handIn.inspector);
            m.put("crosstownDotName", t.handIn.inspector);
            m.put("crosstownCarImage", images(t, t.handIn, "2"));
            m.put("crosstownRemark", t.handIn.remark);
            m.put("remark", t.handIn.remark);
        }
        return Reply.ok(m);
    }

    /**
     * The owner's inspection: userid, sessionid, sn, carid, orderid, userType, then for a pick-up
     * (save.json) startime, starcarmileage, starmileageimage, staroilmass, staroilmassimage, and for
     * a return (crosstown.json) endtime, endcarmileage, endmileageimage, endoilmass,
     * endoilmassimage; imgList (the car's photos, comma separated), remark -> String (empty). Until
     * the tenant confirms it (and before a fee was charged on the return), a new inspection
     * replaces the last one.
     */
    Reply inspect(Map<String, String> p, boolean pickUp) {
        User user = store.requireUser(p, "userid");
        Orders.Order o = orders.require(p.get("orderid"));
        if (!user.id.equals(o.ownerId)) {
            throw new ApiError("订单不存在");
        }
        if (!o.sn.equals(p.get("sn")) || !o.carId.equals(p.get("carid"))) {
            throw new ApiError("订单信息不符");
        }
        Transfer t = transfers.get(o.id);
        if (pickUp ? !waitingPickUp(o) : !withTenant(o) || t == null) {
            throw new ApiError(pickUp ? "该订单当前不能接车" : "该订单当前不能交车");
        }
        if (!pickUp && t.excess != null) {
            throw new ApiError("已产生超额费用，不能修改交车信息");
        }
        String prefix = pickUp ? "star" : "end";
        Inspection i = new Inspection();
        i.time = Values.format(Values.time(p.get(pickUp ? "startime" : "endtime"), "请选择时间"));
        i.mileage = amount(p, prefix + "carmileage", "请输入里程");
        i.mileageImage = required(p, prefix + "mileageimage", "请上传里程图片");
        i.oil = amount(p, prefix + "oilmass", "请输入油量");
        i.oilImage = required(p, prefix + "oilmassimage", "请上传油表图片");
        for (String s : required(p, "imgList", "请上传车辆外观图片").split(",")) {
            if (!s.trim().isEmpty()) {
                i.images.add(s.trim());
            }
        }
        i.remark = p.get("remark") == null ? "" : p.get("remark");
        i.inspector = user.name.isEmpty() ? user.nickname : user.name;
        if (pickUp) {
            if (t == null) {
                t = new Transfer();
                t.id = orders.newId();
                t.order = o;
                transfers.put(o.id, t);
            }
            t.pickUp = i;
            t.status = "1";
            return Reply.ok("接车信息已提交，等待租客确认", "");
        }
        if (i.mileage.compareTo(t.pickUp.mileage) < 0) {
            throw new ApiError("交车里程不能小于出车里程");
        }
        t.handIn = i;
        t.status = "3";
        return Reply.ok("交车信息已提交，等待租客确认", "");
    }

    /**
     * userId, sessionid, orderid, status ("2" the pick-up, "4" the return) -> TransferExcess (none
     * on success): the tenant confirms the owner's record. A return with extra costs not yet paid
     * is refused with code 1002 and the fee.
     */
    Reply affirmConnectCar(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Orders.Order o = orders.require(p.get("orderid"));
        if (o.tenant != user) {
            throw new ApiError("订单不存在");
        }
        Transfer t = transfer(o);
        String status = p.get("status");
        if ("2".equals(status)) {
            if (!"1".equals(t.status)) {
                throw new ApiError("已确认接车");
            }
            t.status = "2";
            o.status = Orders.RENTING;
            o.transferStatus = "1";
            return Reply.ok("已确认接车", null);
        }
        if (!"4".equals(status)) {
            throw new ApiError("参数错误：status");
        }
        if (!"3".equals(t.status)) {
            throw new ApiError("4".equals(t.status) ? "已确认交车" : "车主尚未提交交车信息");
        }
        if (t.excess == null) {
            t.excess = excess(t);
        }
        if (t.excess != null && !t.excess.paid) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.id);
            m.put("carId", o.carId);
            m.put("orderSn", o.sn);
            m.put("remaker", t.excess.remark);
            m.put("transferId", t.excess.transferId);
            m.put("orderAmount", Values.money(t.excess.amount));
            throw new ApiError(1002, "还车产生超额费用，请先支付", m);
        }
        t.status = "4";
        o.status = Orders.FINISH;
        o.transferStatus = "2";
        o.completeTime = LocalDateTime.now();
        return Reply.ok("已确认交车", null);
    }

    /**
     * The fee of the return, or null when none: kilometres over the car's daily mileage times the
     * rented days (a started day counts whole), and litres of oil missing against the pick-up.
     */
    private Orders.Excess excess(Transfer t) {
        Orders.Order o = t.order;
        JsonObject car = fleet.requireCar(o.carId);
        long days = Math.max(1, (Duration.between(o.start, o.end).toMinutes() + 24 * 60 - 1) / (24 * 60));
        BigDecimal allowed = new BigDecimal(Fleet.str(car, "dailyMileage").isEmpty() ? "0" : Fleet.str(car, "dailyMileage"))
                .multiply(BigDecimal.valueOf(days));
        BigDecimal overKm = t.handIn.mileage.subtract(t.pickUp.mileage).subtract(allowed).max(BigDecimal.ZERO);
        BigDecimal missingOil = t.pickUp.oil.subtract(t.handIn.oil).max(BigDecimal.ZERO);
        BigDecimal amount = overKm.multiply(fleet.moneySetting("overMileagePrice"))
                .add(missingOil.multiply(fleet.moneySetting("oilPrice"))).setScale(2, RoundingMode.HALF_UP);
        if (amount.signum() == 0) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        if (overKm.signum() > 0) {
            parts.add("超出里程" + overKm.stripTrailingZeros().toPlainString() + "公里");
        }
        if (missingOil.signum() > 0) {
            parts.add("油量不足" + missingOil.stripTrailingZeros().toPlainString() + "升");
        }
        Orders.Excess e = new Orders.Excess();
        e.transferId = orders.newId();
        e.order = o;
        e.remark = String.join("，", parts);
        e.amount = amount;
        orders.excesses.put(e.transferId, e);
        return e;
    }

    private Transfer transfer(Orders.Order o) {
        Transfer t = transfers.get(o.id);
        if (t == null) {
            throw new ApiError("暂无交接车信息");
        }
        return t;
    }

    /** Paid and waiting to be picked up. */
    private static boolean waitingPickUp(Orders.Order o) {
        return Orders.APPOINTMENT.equals(o.status) && Orders.TRANSFER_WAIT_PICK_UP.equals(o.transferStatus);
    }

    /** Picked up, to be handed in. */
    private static boolean withTenant(Orders.Order o) {
        return (Orders.RENTING.equals(o.status) || Orders.RELET.equals(o.status)) && "1".equals(o.transferStatus);
    }

    private String carModels(Orders.Order o) {
        JsonObject car = fleet.requireCar(o.carId);
        return Fleet.str(car, "carBrand") + " " + Fleet.str(car, "attachedModel");
    }

    private static String tenantName(Orders.Order o) {
        return o.tenant.name.isEmpty() ? o.tenant.nickname : o.tenant.name;
    }

    private static BigDecimal amount(Map<String, String> p, String name, String message) {
        BigDecimal v = Values.moneyParam(p, name, message);
        if (v == null || v.signum() < 0) {
            throw new ApiError(message);
        }
        return v;
    }

    /** The record's photos as ConnectDetail.CarImageBean {id, image, transferid, type}. */
    private static List<Object> images(Transfer t, Inspection i, String type) {
        List<Object> out = new ArrayList<>();
        for (int n = 0; n < i.images.size(); n++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id + "-" + type + "-" + (n + 1));
            m.put("image", i.images.get(n));
            m.put("transferid", t.id);
            m.put("type", type);
            out.add(m);
        }
        return out;
    }
}
