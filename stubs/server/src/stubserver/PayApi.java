package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * paying and wallet calls: preparing a payment (an Alipay order string, or WeChat's WeChatInfo)
 * for an order, an extension, the violation deposit or a hand-over fee; the deposit check;
 * withdrawals and refunds (extractSubmit); the bank card; coupons; red packets. (The wallet, its
 * history and rebates are VipApi's; money here moves through User.changeAccount, on the "其他"
 * balance.)
 *
 * Paying moves nothing by itself: the app never tells this server that a payment went through
 * (the payment SDKs answer the app only). A prepared payment counts once its provider confirms it
 * at api/order/payNotify.json (out_trade_no, trade_status, total_amount), the address given as
 * notify_url in the order string; until then the order stays unpaid ("0"). Hand-over fees are
 * charged by the hand-over staff (operator/transfer_car/excess). Paths and parameter names of the
 * app's calls are those of the app's data/APIService.
 */
public class PayApi {
    private final Store store;
    private final ApiServer server;
    private final Orders orders;
    private final CarpoolOrderApi carpool;
    private final JsonObject settings;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private int nextPayment = 1;
    /** Per user id: bank card {bankCard, bankName}. */
    private final Map<String, Map<String, Object>> bankCards = new LinkedHashMap<>();
    /** Per user id: red packets, given from the data file's redPackets the first time they are asked for. */
    private final Map<String, List<RedPacket>> redPackets = new LinkedHashMap<>();
    private long nextRedId = 1;
    /** Withdrawal and refund applications, oldest first. */
    private final List<Map<String, Object>> applications = new ArrayList<>();

    /** A prepared payment; paid once its provider confirms it. */
    private static class Payment {
        String payNo;
        User user;
        /** "order", "relet", "deposit", "excess" or "postage" (an invoice's, InvoiceApi). */
        String kind;
        String refId;
        BigDecimal amount;
        String payType;
        boolean paid;
    }

    private static class RedPacket {
        long redId;
        String redName;
        int amount;
        String createTime;
        boolean drawn;
    }

    PayApi(Store store, ApiServer server, Orders orders, CarpoolOrderApi carpool) {
        this.carpool = carpool;
        this.store = store;
        this.server = server;
        this.orders = orders;
        this.settings = store.data("payment").getAsJsonObject();
    }

    void addRoutes() {
        server.route("api/order/pay.json", this::pay);
        server.route("api/order/depositPayment.json", this::depositPayment);
        server.route("api/transfer_car/api/order/pay.json", this::payExcess);
        server.route("api/order/payNotify.json", this::payNotify);
        server.route("operator/transfer_car/excess", this::chargeExcess);
        server.route("api/app_user/isDepositPayment.json", this::isDepositPayment);
        server.route("api/app_user/extractSubmit.json", this::walletApply);
        server.route("api/app_user/getBankInfo.json", this::getBankCardInfo);
        server.route("api/app_user/updateBankInfo.json", this::updateBankInfo);
        server.route("api/app_user/getUserCoupon", this::getCouponList);
        server.route("api/list/red", this::getRed);
        server.route("api/update/red", this::updateRed);
    }

    // ---- preparing payments

    /**
     * userId, sessionid, payType ("1" or "4" Alipay, "2" WeChat), orderId, orderType ("1" a carpool
     * trip, "2" a rent order, "3" an extension) -> an Alipay order string, or WeChatInfo for payType "2".
     */
    Reply pay(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String orderType = required(p, "orderType", "订单类型错误");
        String id = required(p, "orderId", "订单不存在");
        if ("2".equals(orderType)) {
            Orders.Order o = orders.requireOwn(user, id);
            if (!Orders.WAIT_PAY.equals(o.status)) {
                throw new ApiError(Orders.CANCEL.equals(o.status) ? "订单已取消" : "订单已支付");
            }
            return prepare(user, "order", o.id, o.orderAmount, p.get("payType"), "租车订单" + o.sn);
        }
        if ("1".equals(orderType)) {
            CarpoolOrderApi.Trip t = carpool.requireOwn(user, id);
            if ("5".equals(t.status) || paid("trip", t.id)) {
                throw new ApiError("5".equals(t.status) ? "订单已取消" : "订单已支付");
            }
            return prepare(user, "trip", t.id, t.amount, p.get("payType"), "顺风车订单" + t.sn);
        }
        if ("3".equals(orderType)) {
            Orders.Relet r = orders.relets.get(id);
            if (r == null || r.order.tenant != user) {
                throw new ApiError("订单不存在");
            }
            if (r.paid) {
                throw new ApiError("订单已支付");
            }
            return prepare(user, "relet", r.id, r.amount, p.get("payType"), "续租订单" + r.order.sn);
        }
        throw new ApiError("订单类型错误");
    }

    /** userId, sessionid, payType -> the payment of the violation deposit (rentSettings cashPledge). */
    Reply depositPayment(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        if (user.cashPledge > 0) {
            throw new ApiError("您已缴纳违章押金");
        }
        BigDecimal amount = new BigDecimal(store.data("rentSettings").getAsJsonObject().get("cashPledge").getAsString());
        return prepare(user, "deposit", user.id, amount, p.get("payType"), "违章押金");
    }

    /**
     * userId, sessionid, payType, orderId, carId, transferId -> the payment of a hand-over fee
     * charged on the user's order.
     */
    Reply payExcess(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Orders.Excess e = orders.excesses.get(p.get("transferId"));
        if (e == null || e.order.tenant != user || !e.order.id.equals(p.get("orderId"))
                || !e.order.carId.equals(p.get("carId"))) {
            throw new ApiError("费用不存在");
        }
        if (e.paid) {
            throw new ApiError("费用已支付");
        }
        return prepare(user, "excess", e.transferId, e.amount, p.get("payType"), e.remark);
    }

    /**
     * What the hand-over staff sends, not the app (the app's hand-over calls are not served here):
     * orderSn, remark, amount -> TransferExcess {orderId, carId, orderSn, remaker, transferId,
     * orderAmount}: a fee charged on a paid order at a hand-over, in the shape the app's hand-over
     * confirmation hands to its payment screen (ui/pay/ExcessPayActivity).
     */
    Reply chargeExcess(Map<String, String> p) {
        Orders.Order o = orders.bySn(required(p, "orderSn", "订单不存在"));
        if (o == null) {
            throw new ApiError("订单不存在");
        }
        if (Orders.WAIT_PAY.equals(o.status) || Orders.CANCEL.equals(o.status)) {
            throw new ApiError("订单未支付或已取消");
        }
        BigDecimal amount = Values.moneyParam(p, "amount", "金额错误");
        if (amount == null || amount.signum() <= 0) {
            throw new ApiError("金额错误");
        }
        Orders.Excess e = orders.charge(o, required(p, "remark", "请填写费用说明"), amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("carId", o.carId);
        m.put("orderSn", o.sn);
        m.put("remaker", e.remark);
        m.put("transferId", e.transferId);
        m.put("orderAmount", Values.money(e.amount));
        return Reply.ok(m);
    }

    private Reply prepare(User user, String kind, String refId, BigDecimal amount, String payType, String subject) {
        boolean ali = "1".equals(payType) || "4".equals(payType);
        if (!ali && !"2".equals(payType)) {
            throw new ApiError("请选择支付方式");
        }
        Payment pay = new Payment();
        pay.payNo = "P" + (nextPayment++);
        pay.user = user;
        pay.kind = kind;
        pay.refId = refId;
        pay.amount = amount;
        pay.payType = payType;
        payments.put(pay.payNo, pay);
        Map<String, String> fields = new TreeMap<>();
        if (ali) {
            fields.put("app_id", settings.get("alipayAppId").getAsString());
            fields.put("out_trade_no", pay.payNo);
            fields.put("total_amount", Values.money(amount));
            fields.put("subject", subject);
            fields.put("notify_url", server.baseUrl() + "api/order/payNotify.json");
            fields.put("timestamp", Values.format(LocalDateTime.now()));
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> f : fields.entrySet()) {
                s.append(s.length() == 0 ? "" : "&").append(f.getKey()).append('=')
                        .append(URLEncoder.encode(f.getValue(), StandardCharsets.UTF_8));
            }
            s.append("&sign=").append(digest(s.toString()));
            return Reply.ok(s.toString());
        }
        fields.put("appid", settings.get("wechatAppId").getAsString());
        fields.put("partnerid", settings.get("wechatPartnerId").getAsString());
        fields.put("prepayid", pay.payNo);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", Long.toHexString(random.nextLong()));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(f.getValue());
        }
        Map<String, Object> info = new LinkedHashMap<>(fields);
        info.put("sign", digest(s.toString()));
        return Reply.ok(info);
    }

    /**
     * out_trade_no (the payment number: Alipay's out_trade_no, WeChat's prepayid), trade_status
     * (optional; when sent, "TRADE_SUCCESS", "TRADE_FINISHED" or "SUCCESS"), total_amount
     * (optional, must match) -> String (empty). What the payment providers call, not the app (the
     * billing stand-ins never pay, so only a test or an operator sends it): a paid rent order
     * becomes "1" (预约单) waiting to be picked up (transfer "3"), a paid extension extends its
     * order, a paid deposit is the user's deposit, a paid hand-over fee is settled, a paid
     * invoice postage is not asked for again (InvoiceApi). A second notice changes nothing.
     */
    Reply payNotify(Map<String, String> p) {
        Payment pay = payments.get(required(p, "out_trade_no", "支付单不存在"));
        if (pay == null) {
            throw new ApiError("支付单不存在");
        }
        String status = p.get("trade_status");
        if (status != null && !status.isEmpty()
                && !("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status) || "SUCCESS".equals(status))) {
            throw new ApiError("支付未成功");
        }
        BigDecimal total = Values.moneyParam(p, "total_amount", "金额错误");
        if (total != null && total.compareTo(pay.amount) != 0) {
            throw new ApiError("金额错误");
        }
        if (pay.paid) {
            return Reply.ok("已支付", "");
        }
        switch (pay.kind) {
            case "order": {
                Orders.Order o = orders.orders.get(pay.refId);
                if (!Orders.WAIT_PAY.equals(o.status)) {
                    throw new ApiError(Orders.CANCEL.equals(o.status) ? "订单已取消" : "订单已支付");
                }
                o.status = Orders.APPOINTMENT;
                o.transferStatus = Orders.TRANSFER_WAIT_PICK_UP;
                o.payTime = LocalDateTime.now();
                break;
            }
            case "relet": {
                Orders.Relet r = orders.relets.get(pay.refId);
                if (r.paid) {
                    throw new ApiError("订单已支付");
                }
                if (!r.order.active()) {
                    throw new ApiError("原订单已结束");
                }
                orders.applyRelet(r);
                break;
            }
            case "deposit":
                if (pay.user.cashPledge > 0) {
                    throw new ApiError("您已缴纳违章押金");
                }
                pay.user.cashPledge = pay.amount.doubleValue();
                break;
            case "postage":
            case "trip":
                // InvoiceApi and pay() ask paid() for these.
                break;
            default: {
                Orders.Excess e = orders.excesses.get(pay.refId);
                if (e.paid) {
                    throw new ApiError("费用已支付");
                }
                e.paid = true;
                break;
            }
        }
        pay.paid = true;
        return Reply.ok("支付成功", "");
    }

    /** The payment of a paper invoice's postage (InvoiceApi's postagePayment), prepared like the others. */
    Reply preparePostage(User user, String invoiceId, BigDecimal amount, String payType) {
        return prepare(user, "postage", invoiceId, amount, payType, "发票邮费");
    }

    /** Whether a payment of that kind for that id has been confirmed. */
    boolean paid(String kind, String refId) {
        for (Payment pay : payments.values()) {
            if (pay.paid && pay.kind.equals(kind) && pay.refId.equals(refId)) {
                return true;
            }
        }
        return false;
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- deposit and wallet

    /** userId, sessionid -> "1" when the violation deposit is paid; refused (code 0) when not. */
    Reply isDepositPayment(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        if (user.cashPledge <= 0) {
            throw new ApiError("您还未缴纳违章押金");
        }
        return Reply.ok("已缴纳违章押金", "1");
    }

    /**
     * userId, sessionid, extractType, extractMoney, extractAccount, trueName, payType, orderSn,
     * version -> String (empty). extractType "1": the violation deposit back to the Alipay account
     * extractAccount of trueName (not while an order is unfinished); "2": the vehicle deposit of
     * the finished order orderSn (then under review, depositState "1"); "3": extractMoney of the
     * "其他" balance (award money has to be moved there first) to the account extractAccount (a
     * bank card or an Alipay account).
     */
    Reply walletApply(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String type = required(p, "extractType", "提现类型错误");
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("userId", user.id);
        app.put("extractType", type);
        app.put("time", Values.format(LocalDateTime.now()));
        switch (type) {
            case "1": {
                String account = required(p, "extractAccount", "请输入支付宝账户");
                String name = required(p, "trueName", "请输入支付宝真实姓名");
                if (user.cashPledge <= 0) {
                    throw new ApiError("您还未缴纳违章押金");
                }
                for (Orders.Order o : orders.orders.values()) {
                    if (o.tenant == user && o.active()) {
                        throw new ApiError("您有未完成的租车订单，暂不能退押金");
                    }
                }
                app.put("money", Values.money(BigDecimal.valueOf(user.cashPledge)));
                app.put("account", account);
                app.put("trueName", name);
                user.cashPledge = 0;
                applications.add(app);
                return Reply.ok("退押金申请已提交，押金将退回您的支付宝账户", "");
            }
            case "2": {
                Orders.Order o = orders.bySn(required(p, "orderSn", "订单不存在"));
                if (o == null || o.tenant != user) {
                    throw new ApiError("订单不存在");
                }
                if (!Orders.FINISH.equals(o.status)) {
                    throw new ApiError("该订单还未完成，暂时不能退押金");
                }
                if ("1".equals(o.depositState)) {
                    throw new ApiError("已提交审核");
                }
                if ("2".equals(o.depositState)) {
                    throw new ApiError("押金已退");
                }
                o.depositState = "1";
                app.put("orderSn", o.sn);
                app.put("money", Values.money(o.vehicleDeposit));
                applications.add(app);
                return Reply.ok("退押金申请已提交审核", "");
            }
            case "3": {
                BigDecimal amount = Values.moneyParam(p, "extractMoney", "请输入正确的提现金额");
                if (amount == null) {
                    throw new ApiError("请填写金额");
                }
                if (amount.signum() <= 0 || amount.scale() > 2) {
                    throw new ApiError("请输入正确的提现金额");
                }
                String account = required(p, "extractAccount", "请填写提现账户");
                if (amount.doubleValue() > user.otherMoney) {
                    throw new ApiError(amount.doubleValue() > user.otherMoney + user.awardMoney ? "金额不足" : "余额不足，奖金请先转入余额");
                }
                user.changeAccount("其他", -amount.doubleValue(), "提现到" + account);
                app.put("money", Values.money(amount));
                app.put("account", account);
                app.put("trueName", p.get("trueName") == null ? "" : p.get("trueName"));
                applications.add(app);
                return Reply.ok("提现申请已提交", "");
            }
            default:
                throw new ApiError("提现类型错误");
        }
    }

    // ---- bank card

    /** userId, sessionid -> BankCard {bankCard, bankName}; both "" before one is added. */
    Reply getBankCardInfo(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Map<String, Object> card = bankCards.get(user.id);
        if (card == null) {
            card = new LinkedHashMap<>();
            card.put("bankCard", "");
            card.put("bankName", "");
        }
        return Reply.ok(card);
    }

    /** id (the user's id), sessionid, bankCard, bankName -> (no object): adds or replaces the user's card. */
    Reply updateBankInfo(Map<String, String> p) {
        User user = store.requireUser(p, "id");
        String name = required(p, "bankName", "请输入银行名称").trim();
        String number = required(p, "bankCard", "请输入银行卡号").replace(" ", "");
        if (!number.matches("\\d{10,19}")) {
            throw new ApiError("请输入正确的银行卡号");
        }
        boolean added = !bankCards.containsKey(user.id);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankCard", number);
        card.put("bankName", name);
        bankCards.put(user.id, card);
        return Reply.ok(added ? "添加成功" : "修改成功", null);
    }

    // ---- coupons

    /**
     * pageNumber, pageSize, userid, sessionid, status ("1" usable, "2" used, "3" expired) ->
     * List<Coupon> {id, endtime, couponInfo {name, money, timeType}}.
     */
    Reply getCouponList(Map<String, String> p) {
        User user = store.requireUser(p, "userid");
        String status = p.get("status") == null || p.get("status").isEmpty() ? "1" : p.get("status");
        List<Orders.HeldCoupon> list = new ArrayList<>();
        for (Orders.HeldCoupon c : orders.couponsOf(user)) {
            String s = c.orderId != null ? "2" : c.expired() ? "3" : "1";
            if (s.equals(status)) {
                list.add(c);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Orders.HeldCoupon c : Values.page(list, p, "pageNumber", "pageSize")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", c.name());
            info.put("money", c.template.get("money").getAsString());
            info.put("timeType", c.template.get("timeType").getAsInt());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("endtime", Values.format(c.endtime));
            m.put("couponInfo", info);
            out.add(m);
        }
        return Reply.ok(out);
    }

    // ---- red packets

    /** userId, sessionid, pageNo, pageSize (query) -> UseRedbean {amounts (claimed in all), list [RedBean]}. */
    Reply getRed(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        List<RedPacket> all = redPacketsOf(user);
        int claimed = 0;
        for (RedPacket r : all) {
            if (r.drawn) {
                claimed += r.amount;
            }
        }
        List<Object> list = new ArrayList<>();
        for (RedPacket r : Values.page(all, p, "pageNo", "pageSize")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("redName", r.redName);
            m.put("createTime", r.createTime);
            m.put("amount", r.amount);
            m.put("redId", r.redId);
            m.put("isDraw", r.drawn ? 2 : 1);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amounts", claimed);
        m.put("list", list);
        return Reply.ok(m);
    }

    /** redId, isDraw (2 = claim), sessionid -> 1: the red packet's amount goes to the "其他" balance. */
    Reply updateRed(Map<String, String> p) {
        User user = store.requireUser(p, null);
        String id = required(p, "redId", "红包不存在");
        if (!"2".equals(p.get("isDraw"))) {
            throw new ApiError("参数错误：isDraw");
        }
        for (RedPacket r : redPacketsOf(user)) {
            if (String.valueOf(r.redId).equals(id)) {
                if (r.drawn) {
                    throw new ApiError("红包已领取");
                }
                r.drawn = true;
                user.changeAccount("其他", r.amount, "领取红包：" + r.redName);
                return Reply.ok("领取成功", 1);
            }
        }
        throw new ApiError("红包不存在");
    }

    private List<RedPacket> redPacketsOf(User user) {
        List<RedPacket> list = redPackets.get(user.id);
        if (list == null) {
            list = new ArrayList<>();
            String now = Values.format(LocalDateTime.now());
            for (JsonElement e : store.data("redPackets").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                RedPacket r = new RedPacket();
                r.redId = nextRedId++;
                r.redName = o.get("redName").getAsString();
                r.amount = o.get("amount").getAsInt();
                r.createTime = now;
                list.add(r);
            }
            redPackets.put(user.id, list);
        }
        return list;
    }
}
