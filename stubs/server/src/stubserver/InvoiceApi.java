package stubserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server):
 * invoices for finished orders (a rent-car order, orderType "1", or a carpool trip, "2"): asking
 * for one (electronic, sent by email, or paper, mailed), after which the order shows it applied
 * for (invoice status "2"), and preparing the payment of a paper invoice's postage (POSTAGE, paid
 * like the other payments: PayApi). Paths and parameter names are those of the app's
 * data/APIService.
 */
public class InvoiceApi {
    /** What mailing a paper invoice costs. */
    static final BigDecimal POSTAGE = new BigDecimal("10.00");
    /** The title type that needs a tax number (the other is "个人/非企业单位"). */
    static final String COMPANY = "企业单位";

    private final Store store;
    private final ApiServer server;
    private final Orders orders;
    private final CarpoolOrderApi carpool;
    private final PayApi pay;
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();

    /** One invoice asked for. */
    static class Invoice {
        String id;
        User user;
        /** "1" electronic, "2" paper. */
        String invoiceType;
        String content;
        BigDecimal money;
        String upType;
        String up;
        String taxNumber;
        String remark;
        String email;
        String recipientsName;
        String recipientsPhone;
        String area;
        String address;
        String orderType;
        String orderId;
        LocalDateTime createTime;
    }

    InvoiceApi(Store store, ApiServer server, Orders orders, CarpoolOrderApi carpool, PayApi pay) {
        this.store = store;
        this.server = server;
        this.orders = orders;
        this.carpool = carpool;
        this.pay = pay;
    }

    void addRoutes() {
        server.route("api/app_user/saveInvoiceInfo.json", this::saveInvoiceInfo);
        server.route("api/order/postagePayment.json", this::postagePayment);
    }

    /**
     * userId, sessionid, invoiceType ("1" electronic, "2" paper), invoiceContent, invoiceMoney
     * (the order's amount), upType, invoiceUp, taxNumber (for a company), remark, email (electronic),
     * recipientsName, recipientsPhone, area, address (paper), orderType, orderId -> String: the new
     * invoice's id. Only for the user's finished order not yet invoiced.
     */
    Reply saveInvoiceInfo(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String orderType = p.get("orderType");
        String orderId = p.get("orderId");
        String status;
        BigDecimal amount;
        if ("1".equals(orderType)) {
            Orders.Order o = orders.requireOwn(user, orderId);
            status = o.invoiceStatus;
            amount = o.orderAmount;
        } else if ("2".equals(orderType)) {
            CarpoolOrderApi.Trip t = carpool.requireOwn(user, orderId);
            status = t.invoiceStatus;
            amount = t.amount;
        } else {
            throw new ApiError("订单类型错误");
        }
        if ("2".equals(status)) {
            throw new ApiError("该订单已申请开票");
        }
        if (!"1".equals(status)) {
            throw new ApiError("订单完成后才能开票");
        }
        Invoice i = new Invoice();
        i.user = user;
        i.orderType = orderType;
        i.orderId = orderId;
        i.money = Values.moneyParam(p, "invoiceMoney", "发票金额与订单不符");
        if (i.money == null || i.money.compareTo(amount) != 0) {
            throw new ApiError("发票金额与订单不符");
        }
        i.invoiceType = p.get("invoiceType");
        if (!"1".equals(i.invoiceType) && !"2".equals(i.invoiceType)) {
            throw new ApiError("请选择发票类型");
        }
        i.content = required(p, "invoiceContent", "请选择发票内容");
        i.upType = required(p, "upType", "请选择发票抬头类型");
        i.up = required(p, "invoiceUp", "请输入发票抬头");
        i.taxNumber = p.get("taxNumber");
        if (COMPANY.equals(i.upType)) {
            required(p, "taxNumber", "请输入税号");
        }
        i.remark = p.get("remark");
        if ("1".equals(i.invoiceType)) {
            i.email = required(p, "email", "请输入您的电子邮箱账号");
            if (!i.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError("请输入正确的电子邮箱");
            }
        } else {
            i.recipientsName = required(p, "recipientsName", "请输入收件人姓名");
            i.recipientsPhone = required(p, "recipientsPhone", "请输入收件人电话");
            i.area = required(p, "area", "请选择收件人所在城市");
            i.address = required(p, "address", "请输入收件人详细地址");
        }
        i.id = String.valueOf(invoices.size() + 1);
        i.createTime = LocalDateTime.now();
        invoices.put(i.id, i);
        if ("1".equals(orderType)) {
            orders.require(orderId).invoiceStatus = "2";
        } else {
            carpool.requireOwn(user, orderId).invoiceStatus = "2";
        }
        return Reply.ok("1".equals(i.invoiceType) ? "发票申请已提交" : "发票申请已提交，请支付邮费", i.id);
    }

    /**
     * userId, sessionid, payType ("1" Alipay, "2" WeChat), invoiceId -> an Alipay order string, or
     * WeChatInfo for "2": the payment of the user's paper invoice's postage, until one is paid.
     */
    Reply postagePayment(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Invoice i = invoices.get(p.get("invoiceId"));
        if (i == null || i.user != user) {
            throw new ApiError("发票不存在");
        }
        if (!"2".equals(i.invoiceType)) {
            throw new ApiError("电子发票无需支付邮费");
        }
        if (pay.paid("postage", i.id)) {
            throw new ApiError("邮费已支付");
        }
        return pay.preparePostage(user, i.id, POSTAGE, p.get("payType"));
    }
}
