package stubserver;

import com.google.gson.JsonElement;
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
 * rent-car order calls: the user's orders by status (paged, newest first), the orders on the
 * user's own cars, an order's detail, cancelling (under the cancel rule of the settings),
 * extending (relet), evaluating a finished order (the evaluation then shows in the car's
 * evaluations) or a finished carpool trip, and the rule pages the order screens open
 * (api/view/article/N.jhtml, from the data file's articles). Paths and parameter names are those
 * of the app's data/APIService.
 */
public class OrderApi {
    private final Store store;
    private final ApiServer server;
    private final Fleet fleet;
    private final Orders orders;
    private final CarpoolOrderApi carpool;

    OrderApi(Store store, ApiServer server, Fleet fleet, Orders orders, CarpoolOrderApi carpool) {
        this.store = store;
        this.server = server;
        this.fleet = fleet;
        this.orders = orders;
        this.carpool = carpool;
    }

    void addRoutes() {
        server.route("api/app_user/selfdrivingOrder/list.json", this::rentCarOrders);
        server.route("api/app_user/shareOrder/list.json", this::shareOrders);
        server.route("api/app_user/selfdrivingOrderDetails.json", this::rentCarOrderDetail);
        server.route("api/app_user/selfdrivingOrder/cancel.json", this::cancelRentOrder);
        server.route("api/app_user/relet/selfdrivingOrderSubmit.json", this::submitRentReletOrder);
        server.route("api/evaluate_info/list.json", this::orderEvaluateInfo);
        server.route("api/evaluate_info/save.json", this::submitEvaluateInfo);
        for (Map.Entry<String, JsonElement> e : store.data("articles").getAsJsonObject().entrySet()) {
            JsonObject article = e.getValue().getAsJsonObject();
            server.route("api/view/article/" + e.getKey() + ".jhtml", p -> article(article));
        }
    }

    /**
     * userId, sessionid, orderStatus, pageNumber, pageSize -> List<RentCarOrder>: the user's own
     * orders (of that status when given), newest first.
     */
    Reply rentCarOrders(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String status = p.get("orderStatus");
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order o : orders.orders.values()) {
            if (o.tenant == user && (status == null || status.isEmpty() || status.equals(o.status))) {
                list.add(o);
            }
        }
        return Reply.ok(listItems(list, p));
    }

    /** userId, sessionid, pageNumber, pageSize -> List<RentCarOrder>: the orders on the user's own cars, newest first. */
    Reply shareOrders(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order o : orders.orders.values()) {
            if (user.id.equals(o.ownerId)) {
                list.add(o);
            }
        }
        return Reply.ok(listItems(list, p));
    }

    private List<Object> listItems(List<Orders.Order> list, Map<String, String> p) {
        list.sort(Comparator.comparing((Orders.Order o) -> o.createTime).thenComparing(o -> Integer.parseInt(o.id)).reversed());
        List<Object> out = new ArrayList<>();
        for (Orders.Order o : Values.page(list, p, "pageNumber", "pageSize")) {
            JsonObject car = fleet.requireCar(o.carId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("sn", o.sn);
            m.put("orderStatus", o.status);
            m.put("transferStatus", o.transferStatus);
            m.put("invoiceStatus", o.invoiceStatus);
            m.put("image", firstPhoto(car));
            m.put("plateNumber", Fleet.str(car, "plateNumber"));
            m.put("carModels", Fleet.str(car, "carBrand") + " " + Fleet.str(car, "attachedModel"));
            m.put("gearType", Fleet.str(car, "gearType"));
            m.put("seating", Fleet.str(car, "seating"));
            m.put("starTime", Values.format(o.start));
            m.put("endTime", Values.format(o.end));
            m.put("pick_up_place", o.pickUpPlace);
            m.put("return_location", o.returnLocation);
            m.put("rentAmount", Values.money(o.rentAmount.add(o.reletAmount)));
            m.put("orderAmount", Values.money(o.orderAmount));
            m.put("createTime", Values.format(o.createTime));
            m.put("completeTime", Values.format(o.completeTime));
            out.add(m);
        }
        return out;
    }

    /**
     * userId, sessionid, orderId, type -> RentCarOrderDetail, for the order's tenant or the owner
     * of its car.
     */
    Reply rentCarOrderDetail(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Orders.Order o = orders.require(p.get("orderId"));
        if (o.tenant != user && !user.id.equals(o.ownerId)) {
            throw new ApiError("订单不存在");
        }
        JsonObject car = fleet.requireCar(o.carId);
        JsonObject network = fleet.networkOf(car);
        User owner = "0".equals(o.ownerId) ? null : store.userById(o.ownerId);

        Map<String, Object> vm = new LinkedHashMap<>();
        for (String key : new String[]{"carTypeId", "plateNumber", "carBrand", "attachedModel", "carModel", "gearType", "seating"}) {
            vm.put(key, Fleet.str(car, key));
        }
        vm.put("wangdainId", network == null ? -1 : Integer.parseInt(Fleet.str(network, "id")));
        vm.put("wangdainPhone", network == null ? "" : Fleet.str(network, "mobile"));
        vm.put("mobile", Fleet.str(car, "mobile"));
        vm.put("name", Fleet.str(car, "name"));

        Map<String, Object> appUser = new LinkedHashMap<>();
        appUser.put("mobile", owner == null ? Fleet.str(car, "mobile") : owner.mobile);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("sn", o.sn);
        m.put("carId", o.carId);
        m.put("carModels", Fleet.str(car, "carBrand") + " " + Fleet.str(car, "attachedModel"));
        m.put("rentType", o.rentType);
        m.put("orderStatus", o.status);
        m.put("transferStatus", o.transferStatus);
        m.put("depositState", o.depositState);
        m.put("starTime", Values.format(o.start));
        m.put("endTime", Values.format(o.end));
        m.put("pick_up_place", o.pickUpPlace);
        m.put("return_location", o.returnLocation);
        m.put("car_taking", o.carTaking);
        m.put("car_return_mode", o.carReturnMode);
        m.put("rentAmount", Values.money(o.rentAmount));
        m.put("reletAmount", Values.money(o.reletAmount));
        m.put("discountAmount", Values.money(o.discountAmount));
        m.put("useIntegral", Values.money(o.integralMoney));
        m.put("insuranceFee", Values.money(o.insuranceFee));
        m.put("orderAmount", Values.money(o.orderAmount));
        m.put("carOwner", owner != null ? owner.nickname : network != null ? Fleet.str(network, "name") : Fleet.str(car, "name"));
        m.put("carOwnerHuanXinId", owner == null ? "" : owner.huanXinId);
        m.put("tenantHuanXinId", o.tenant.huanXinId);
        m.put("crosstownUserId", "");
        m.put("handoverUserId", "");
        m.put("appUser", appUser);
        m.put("vehicleMounted", vm);
        return Reply.ok(m);
    }

    /**
     * userId, sessionid, orderId -> String (empty): the tenant cancels an unpaid or a paid but not
     * yet started order. A paid order is refunded in full when cancelled at least cancelFreeHours
     * before the pick-up time, else less cancelFeeRate of the rent (see the cancel rule page).
     */
    Reply cancelRentOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Orders.Order o = orders.requireOwn(user, p.get("orderId"));
        if (Orders.WAIT_PAY.equals(o.status)) {
            orders.cancel(o, BigDecimal.ZERO);
            return Reply.ok("订单已取消", "");
        }
        if (!Orders.APPOINTMENT.equals(o.status)) {
            throw new ApiError("该订单当前状态不能取消");
        }
        BigDecimal refund = o.orderAmount;
        long hoursBefore = Duration.between(LocalDateTime.now(), o.start).toHours();
        if (hoursBefore < fleet.settings.get("cancelFreeHours").getAsLong()) {
            BigDecimal fee = o.rentAmount.multiply(fleet.moneySetting("cancelFeeRate")).setScale(2, RoundingMode.HALF_UP);
            refund = refund.subtract(fee).max(BigDecimal.ZERO);
        }
        orders.cancel(o, refund);
        return Reply.ok("订单已取消，退款" + Values.money(refund) + "元将原路退回", "");
    }

    /**
     * userId, sessionid, id (the order's id), rentType, endTime (the new end), carId (the car's
     * id) -> RentReletOrder {orderId}: an unpaid extension of a running order from its end to the
     * new end, priced like a rental without deposit (no coupon is sent). Paying it (orderType "3")
     * moves the order's end and makes it "5" (续租).
     */
    Reply submitRentReletOrder(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Orders.Order o = orders.requireOwn(user, p.get("id"));
        if (!Orders.RENTING.equals(o.status) && !Orders.RELET.equals(o.status)) {
            throw new ApiError("只有租车中的订单可以续租");
        }
        if (!o.carId.equals(p.get("carId"))) {
            throw new ApiError("车辆与订单不符");
        }
        String rentType = required(p, "rentType", "请选择租车方式");
        if (!rentType.equals(o.rentType)) {
            throw new ApiError("续租方式须与原订单一致");
        }
        LocalDateTime newEnd = Values.time(p.get("endTime"), "请选择续租结束时间");
        if (!newEnd.isAfter(o.end)) {
            throw new ApiError("续租结束时间不能小于开始时间");
        }
        if (orders.busy(o.carId, o.end, newEnd, o, true)) {
            throw new ApiError("该车辆在所选时间段已被预订");
        }
        Orders.Quote q = orders.quote(user, fleet.requireCar(o.carId), rentType, o.end, newEnd, null, 0, null, false);
        Orders.Relet r = new Orders.Relet();
        r.id = orders.newId();
        r.order = o;
        r.newEnd = newEnd;
        r.quote = q;
        r.amount = q.orderAmount;
        orders.relets.put(r.id, r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", r.id);
        return Reply.ok("续租订单已提交", m);
    }

    /**
     * userId, sessionid, carId, orderId, orderType ("1" rent car, "2" carpool trip) -> EvaluateInfo:
     * the user's own evaluation of the order (userEvaluate {star, content}) once given; service and
     * driver evaluations are written by nobody here and stay out.
     */
    Reply orderEvaluateInfo(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String star;
        String content;
        if ("2".equals(p.get("orderType"))) {
            CarpoolOrderApi.Trip t = carpool.requireOwn(user, p.get("orderId"));
            star = t.evaluationStar;
            content = t.evaluationContent;
        } else {
            Orders.Order o = rentOrderToEvaluate(user, p);
            star = o.evaluationStar;
            content = o.evaluationContent;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (star != null) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("star", star);
            e.put("content", content);
            m.put("userEvaluate", e);
        }
        return Reply.ok(m);
    }

    /**
     * userId, sessionid, carId, orderId, orderNumber, orderType ("1" rent car, "2" carpool trip),
     * content, star (1-5), userType -> String (empty): the tenant evaluates a finished order once; it
     * is added to the car's evaluations under the user's nickname. The passenger evaluates a
     * finished trip ("3") once; it is then "6" (evaluated).
     */
    Reply submitEvaluateInfo(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        if ("2".equals(p.get("orderType"))) {
            CarpoolOrderApi.Trip t = carpool.requireOwn(user, p.get("orderId"));
            checkEvaluation(p, t.sn, t.evaluationStar, "3".equals(t.status));
            t.evaluationStar = p.get("star");
            t.evaluationContent = p.get("content").trim();
            t.status = "6";
            return Reply.ok("评价成功", "");
        }
        Orders.Order o = rentOrderToEvaluate(user, p);
        checkEvaluation(p, o.sn, o.evaluationStar, Orders.FINISH.equals(o.status));
        o.evaluationStar = p.get("star");
        o.evaluationContent = p.get("content").trim();
        fleet.addEvaluation(o.carId, user.nickname, Values.format(LocalDateTime.now()), o.evaluationContent, o.evaluationStar);
        return Reply.ok("评价成功", "");
    }

    /** Refuses the evaluation of the order numbered sn unless it is that order's first, of a finished order, with stars and text. */
    private static void checkEvaluation(Map<String, String> p, String sn, String givenStar, boolean finished) {
        String orderNumber = p.get("orderNumber");
        if (orderNumber != null && !orderNumber.isEmpty() && !orderNumber.equals(sn)) {
            throw new ApiError("订单号与订单不符");
        }
        if (givenStar != null) {
            throw new ApiError("您已评价过该订单");
        }
        if (!finished) {
            throw new ApiError("订单完成后才能评价");
        }
        if (!required(p, "star", "请选择评价星级").matches("[1-5]")) {
            throw new ApiError("请选择评价星级");
        }
        if (required(p, "content", "请输入评价内容").trim().isEmpty()) {
            throw new ApiError("请输入评价内容");
        }
    }

    /** The rent-car order (orderType "1") of the call, the user's own, for the car named. */
    private Orders.Order rentOrderToEvaluate(User user, Map<String, String> p) {
        if (!"1".equals(p.get("orderType"))) {
            throw new ApiError("订单类型错误");
        }
        Orders.Order o = orders.requireOwn(user, p.get("orderId"));
        String carId = p.get("carId");
        if (carId != null && !carId.isEmpty() && !carId.equals(o.carId)) {
            throw new ApiError("车辆与订单不符");
        }
        return o;
    }

    private static String firstPhoto(JsonObject car) {
        JsonElement photos = car.get("carPhoto");
        if (photos != null && photos.isJsonArray() && photos.getAsJsonArray().size() > 0) {
            return Fleet.str(photos.getAsJsonArray().get(0).getAsJsonObject(), "image");
        }
        return Fleet.str(car, "carImage");
    }

    /** A rule page: its title and paragraphs (the data file's article). */
    private static Reply article(JsonObject article) {
        StringBuilder body = new StringBuilder();
        String title = article.get("title").getAsString();
        body.append("<h3>").append(title).append("</h3>");
        for (JsonElement line : article.getAsJsonArray("paragraphs")) {
            body.append("<p>").append(line.getAsString()).append("</p>");
        }
        return Reply.raw("text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>"
                + title + "</title></head><body>" + body + "</body></html>");
    }
}
