package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * rent-car orders and what hangs on them, shared by the rent, order and pay calls: the price of a
 * rental (a Quote), the orders with their status (codes of the app's RentCarOrderStatus and
 * TransferStatus), extensions (relets), the hand-over fees other calls may charge on an order
 * (excesses), and the coupons each user holds and spends on orders.
 */
class Orders {
    // RentCarOrderStatus codes
    static final String WAIT_PAY = "0";
    static final String APPOINTMENT = "1";
    static final String RENTING = "2";
    static final String FINISH = "3";
    static final String CANCEL = "4";
    static final String RELET = "5";
    // TransferStatus codes: "0" to pay, "1" car with the tenant (to hand in), "2" handed in, "3" to pick up
    static final String TRANSFER_WAIT_PAY = "0";
    static final String TRANSFER_HANDED_IN = "2";
    static final String TRANSFER_WAIT_PICK_UP = "3";

    private final Store store;
    private final Fleet fleet;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Relet> relets = new LinkedHashMap<>();
    /** Hand-over fees by transfer id; charged by the car hand-over calls, paid through the pay calls. */
    final Map<String, Excess> excesses = new LinkedHashMap<>();
    private final Map<String, List<HeldCoupon>> coupons = new LinkedHashMap<>();
    private int nextId = 1;
    private int nextCouponId = 1;

    /** What a rental costs: the counts of each rent way and each amount (the app's RentAmount). */
    static class Quote {
        long sumHours;
        long days;
        long month;
        BigDecimal rentAmount;
        BigDecimal insuranceFee;
        BigDecimal serviceCharge;
        BigDecimal deposit;
        BigDecimal discountAmount;
        BigDecimal driverAmount;
        BigDecimal integralMoney;
        BigDecimal orderAmount;
        double myIntegral;
        double usableIntegral;
        double usedIntegral;
        HeldCoupon coupon;
    }

    /** One rent-car order. */
    static class Order {
        String id;
        String sn;
        User tenant;
        String carId;
        /** The car owner's user id ("0" for the platform's own cars). */
        String ownerId;
        String rentType;
        LocalDateTime start;
        LocalDateTime end;
        String carTaking;
        String pickUpPlace;
        String carReturnMode;
        String returnLocation;
        String returnCarServiceId;
        String driverDay;
        BigDecimal rentAmount;
        BigDecimal reletAmount = BigDecimal.ZERO;
        BigDecimal insuranceFee;
        BigDecimal serviceCharge;
        BigDecimal vehicleDeposit;
        BigDecimal discountAmount;
        BigDecimal driverAmount;
        BigDecimal integralMoney;
        double usedIntegral;
        BigDecimal orderAmount;
        BigDecimal refundAmount;
        HeldCoupon coupon;
        String status = WAIT_PAY;
        String transferStatus = TRANSFER_WAIT_PAY;
        /** Refund of the order's vehicle deposit: "0" not asked, "1" asked (under review), "2" refunded. */
        String depositState = "0";
        /** The app's InvoiceStatus: "0" not to be invoiced (not finished), "1" to be, "2" applied for. */
        String invoiceStatus = "0";
        /** The one-way special this order took, or null. */
        String offerId;
        LocalDateTime createTime;
        LocalDateTime payTime;
        LocalDateTime completeTime;
        /** The tenant's evaluation: star, content; null until evaluated. */
        String evaluationStar;
        String evaluationContent;

        boolean active() {
            return WAIT_PAY.equals(status) || APPOINTMENT.equals(status) || RENTING.equals(status) || RELET.equals(status);
        }
    }

    /** An extension of an order to a later end, paid on its own. */
    static class Relet {
        String id;
        Order order;
        LocalDateTime newEnd;
        Quote quote;
        BigDecimal amount;
        boolean paid;
    }

    /** A fee charged at a car hand-over (the app's TransferExcess). */
    static class Excess {
        String transferId;
        Order order;
        String remark;
        BigDecimal amount;
        boolean paid;
    }

    /** A coupon a user holds (the app's Coupon bean); spent by the order that used it. */
    static class HeldCoupon {
        String id;
        JsonObject template;
        LocalDateTime endtime;
        String orderId;

        String name() {
            return template.get("name").getAsString();
        }

        BigDecimal money() {
            return new BigDecimal(template.get("money").getAsString());
        }

        boolean expired() {
            return endtime.isBefore(LocalDateTime.now());
        }
    }

    Orders(Store store, Fleet fleet) {
        this.store = store;
        this.fleet = fleet;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** The order, or refused with "订单不存在". */
    Order require(String id) {
        Order order = id == null ? null : orders.get(id);
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    /** The user's own order, or refused with "订单不存在" (another user's order is not shown either). */
    Order requireOwn(User user, String id) {
        Order order = require(id);
        if (order.tenant != user) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    Order bySn(String sn) {
        for (Order o : orders.values()) {
            if (o.sn.equals(sn)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Whether the car is taken for any part of [start, end): by an active order (other than
     * except) or by a one-way special that moves it then.
     */
    boolean busy(String carId, LocalDateTime start, LocalDateTime end, Order except, boolean countOffers) {
        for (Order o : orders.values()) {
            if (o != except && o.carId.equals(carId) && o.active() && start.isBefore(o.end) && o.start.isBefore(end)) {
                return true;
            }
        }
        if (countOffers) {
            for (Fleet.Offer offer : fleet.offers.values()) {
                if (offer.carId.equals(carId) && start.isBefore(offer.endTime) && offer.starTime.isBefore(end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The price of renting the car from start to end the given way ("1" by the hour, "2" by the
     * day, "3" by the month; a started hour, day (24 h) or month (30 days) counts whole): rent at
     * the car's price, insurance per hour and the service charge of its type, the type's vehicle
     * deposit when withDeposit and the user is not the owner, a coupon of the user's, points
     * (integral) worth 1/integralPerYuan yuan each up to integralMaxRate of the rent, and a driver
     * for driverDays days.
     */
    Quote quote(User user, JsonObject car, String rentType, LocalDateTime start, LocalDateTime end,
                String couponId, double integral, BigDecimal driverDays, boolean withDeposit) {
        if (!end.isAfter(start)) {
            throw new ApiError("还车时间必须晚于取车时间");
        }
        Quote q = new Quote();
        long minutes = Duration.between(start, end).toMinutes();
        q.sumHours = Math.max(1, (minutes + 59) / 60);
        q.days = Math.max(1, (q.sumHours + 23) / 24);
        q.month = Math.max(1, (q.days + 29) / 30);
        switch (rentType == null ? "" : rentType) {
            case "1":
                q.rentAmount = price(car, "rentPrice").multiply(BigDecimal.valueOf(q.sumHours));
                break;
            case "2":
                q.rentAmount = price(car, "dayPrice").multiply(BigDecimal.valueOf(q.days));
                break;
            case "3":
                q.rentAmount = price(car, "monthPrice").multiply(BigDecimal.valueOf(q.month));
                break;
            default:
                throw new ApiError("请选择租车方式");
        }
        JsonObject info = fleet.typeInfo(car);
        q.insuranceFee = new BigDecimal(info.get("insurance").getAsString()).multiply(BigDecimal.valueOf(q.sumHours));
        q.serviceCharge = new BigDecimal(info.get("serviceCharge").getAsString());
        boolean own = Fleet.str(car, "userId").equals(user.id);
        q.deposit = withDeposit && !own ? new BigDecimal(info.get("deposit").getAsString()) : BigDecimal.ZERO;

        q.discountAmount = BigDecimal.ZERO;
        if (couponId != null && !couponId.isEmpty()) {
            HeldCoupon c = coupon(user, couponId);
            if (c == null) {
                throw new ApiError("优惠券不存在");
            }
            if (c.orderId != null) {
                throw new ApiError("优惠券已使用");
            }
            if (c.expired()) {
                throw new ApiError("优惠券已过期");
            }
            String wayName = "1".equals(rentType) ? "时租" : "2".equals(rentType) ? "日租" : "月租";
            String name = c.name();
            if ((name.contains("时租") || name.contains("日租") || name.contains("月租")) && !name.contains(wayName)) {
                throw new ApiError("当前优惠券类型与租赁类型不一致");
            }
            q.coupon = c;
            q.discountAmount = c.money().min(q.rentAmount);
        }

        int perYuan = fleet.settings.get("integralPerYuan").getAsInt();
        BigDecimal maxRate = fleet.moneySetting("integralMaxRate");
        q.myIntegral = user.integral;
        double byRent = q.rentAmount.subtract(q.discountAmount).multiply(maxRate).multiply(BigDecimal.valueOf(perYuan))
                .setScale(0, RoundingMode.DOWN).doubleValue();
        q.usableIntegral = Math.max(0, Math.min(Math.floor(user.integral), byRent));
        q.usedIntegral = Math.min(Math.max(0, Math.floor(integral)), q.usableIntegral);
        q.integralMoney = BigDecimal.valueOf(q.usedIntegral).divide(BigDecimal.valueOf(perYuan), 2, RoundingMode.DOWN);

        q.driverAmount = driverDays == null ? BigDecimal.ZERO : driverDays.multiply(fleet.moneySetting("driverDayPrice"));
        q.orderAmount = q.rentAmount.subtract(q.discountAmount).subtract(q.integralMoney).add(q.insuranceFee)
                .add(q.serviceCharge).add(q.deposit).add(q.driverAmount).max(BigDecimal.ZERO);
        return q;
    }

    private static BigDecimal price(JsonObject car, String field) {
        return new BigDecimal(Fleet.str(car, field));
    }

    /** A new unpaid order from a quote; the coupon and the points it uses are spent now. */
    Order create(User tenant, JsonObject car, Quote q, String rentType, LocalDateTime start, LocalDateTime end) {
        Order o = new Order();
        o.id = newId();
        o.createTime = LocalDateTime.now();
        o.sn = "ZC" + o.createTime.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.tenant = tenant;
        o.carId = Fleet.str(car, "id");
        o.ownerId = Fleet.str(car, "userId");
        o.rentType = rentType;
        o.start = start;
        o.end = end;
        o.rentAmount = q.rentAmount;
        o.insuranceFee = q.insuranceFee;
        o.serviceCharge = q.serviceCharge;
        o.vehicleDeposit = q.deposit;
        o.discountAmount = q.discountAmount;
        o.driverAmount = q.driverAmount;
        o.integralMoney = q.integralMoney;
        o.usedIntegral = q.usedIntegral;
        o.orderAmount = q.orderAmount;
        o.coupon = q.coupon;
        if (q.coupon != null) {
            q.coupon.orderId = o.id;
        }
        if (q.usedIntegral > 0) {
            tenant.changeIntegral(-q.usedIntegral, "租车订单" + o.sn + "抵扣");
        }
        orders.put(o.id, o);
        return o;
    }

    /**
     * Cancels the order: its car is free again (nothing is left to hand over), its coupon and
     * points go back to the tenant.
     */
    void cancel(Order o, BigDecimal refund) {
        o.status = CANCEL;
        o.transferStatus = TRANSFER_HANDED_IN;
        o.refundAmount = refund;
        o.completeTime = LocalDateTime.now();
        if (o.coupon != null) {
            o.coupon.orderId = null;
        }
        if (o.usedIntegral > 0) {
            o.tenant.changeIntegral(o.usedIntegral, "取消订单" + o.sn + "退回");
        }
        if (o.offerId != null) {
            fleet.offers.get(o.offerId).orderId = null;
        }
    }

    /** A paid extension: the order now ends later and its amounts grow by the extension's. */
    void applyRelet(Relet r) {
        Order o = r.order;
        r.paid = true;
        o.end = r.newEnd;
        o.reletAmount = o.reletAmount.add(r.quote.rentAmount);
        o.insuranceFee = o.insuranceFee.add(r.quote.insuranceFee);
        o.orderAmount = o.orderAmount.add(r.amount);
        o.status = RELET;
    }

    /** Charges a hand-over fee on the order, to be paid through the pay calls. */
    Excess charge(Order order, String remark, BigDecimal amount) {
        Excess e = new Excess();
        e.transferId = newId();
        e.order = order;
        e.remark = remark;
        e.amount = amount;
        excesses.put(e.transferId, e);
        return e;
    }

    /** The user's coupons, given from the data file's coupons the first time they are asked for. */
    List<HeldCoupon> couponsOf(User user) {
        List<HeldCoupon> list = coupons.get(user.id);
        if (list == null) {
            list = new ArrayList<>();
            coupons.put(user.id, list);
            for (JsonElement e : store.data("coupons").getAsJsonArray()) {
                give(user, e.getAsJsonObject(), e.getAsJsonObject().get("validDays").getAsInt());
            }
        }
        return list;
    }

    /** Adds a coupon (template: name, money, timeType) to the user's, valid to the end of the day days from today. */
    void give(User user, JsonObject template, int days) {
        HeldCoupon c = new HeldCoupon();
        c.id = String.valueOf(nextCouponId++);
        c.template = template;
        c.endtime = LocalDate.now().plusDays(days).atTime(23, 59, 59);
        couponsOf(user).add(c);
    }

    HeldCoupon coupon(User user, String id) {
        for (HeldCoupon c : couponsOf(user)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }
}
