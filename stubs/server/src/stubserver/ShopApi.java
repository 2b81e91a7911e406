package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * points shop the app calls through data/GoodApi at hdshop-api/... (categories, goods, the area
 * list, delivery addresses, ordering goods for points, goods orders). Goods, categories and areas
 * come from the data file ("shopClasses", "shopGoods", "shopAreas"). The shop's calls carry the
 * user's id, not a session. The member gift (a good with "memberGift": true, not listed in the
 * shop) is ordered like any good but costs no points and waits for the membership payment (see
 * VipApi).
 */
public class ShopApi {
    /** Order statuses as ui/order/fragment/GoodsOrderActivity asks for them ("2", "3"). */
    static final String WAIT_PAY = "1";
    static final String WAIT_SEND = "2";
    static final String SENT = "3";

    private static final DateTimeFormatter SN_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Store store;
    private final ApiServer server;
    private final Map<String, String> classNames = new LinkedHashMap<>();
    private final Map<String, Good> goods = new LinkedHashMap<>();
    private final List<Area> areas = new ArrayList<>();
    /** Addresses of all users, in the order added. */
    private final List<Address> addresses = new ArrayList<>();
    /** Orders of all users, in the order placed. */
    private final List<Order> orders = new ArrayList<>();
    private int nextAddressId = 1;
    private int nextOrderId = 1;

    ShopApi(Store store, ApiServer server) {
        this.store = store;
        this.server = server;
        for (JsonElement e : store.data("shopClasses").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            classNames.put(c.get("classId").getAsString(), c.get("className").getAsString());
        }
        for (JsonElement e : store.data("shopGoods").getAsJsonArray()) {
            Good g = new Good(e.getAsJsonObject());
            goods.put(g.id, g);
        }
        for (JsonElement e : store.data("shopAreas").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            areas.add(new Area(a.get("areaId").getAsLong(), a.get("parentId").getAsLong(), a.get("areaName").getAsString()));
        }
    }

    void addRoutes() {
        server.route("hdshop-api/api//goods/findHome", this::findHome);
        server.route("hdshop-api/api/store/getStoreGoods", this::getStoreGoods);
        server.route("hdshop-api/api/goods/findGoodsInfo", this::findGoodsInfo);
        server.route("hdshop-api/api/area/findAreaList", this::findAreaList);
        server.route("hdshop-api/api/addAddress", this::addAddress);
        server.route("hdshop-api/api/updateAddress", this::updateAddress);
        server.route("hdshop-api/api/findAddressList", this::findAddressList);
        server.route("hdshop-api/api/addOrder", this::addOrder);
        server.route("hdshop-api/api/getOrderList", this::getOrderList);
    }

    // ---- for VipApi: the member gift

    /** How many member gifts are left. */
    int giftStock() {
        int stock = 0;
        for (Good g : goods.values()) {
            if (g.memberGift) {
                stock += g.stock;
            }
        }
        return stock;
    }

    /** The user's member gift order of that number that still waits for its payment; refused otherwise. */
    Order giftOrder(User user, String orderSn) {
        for (Order o : orders) {
            if (o.sn.equals(orderSn) && o.user == user && o.good.memberGift) {
                if (!WAIT_PAY.equals(o.status)) {
                    throw new ApiError("该礼品订单已支付");
                }
                return o;
            }
        }
        throw new ApiError("礼品订单不存在");
    }

    /** The membership was paid: the gift goes to be sent. */
    void giftOrderPaid(Order order) {
        order.status = WAIT_SEND;
    }

    // ---- goods

    /**
     * sessionid -> {homeRecommend: [{classId, className, goodsListVo: [goods]}]}: the recommended
     * goods ("recommend" in the data file) of each category that has any.
     */
    Reply findHome(Map<String, String> p) {
        store.requireUser(p, null);
        List<Map<String, Object>> classes = new ArrayList<>();
        for (Map.Entry<String, String> c : classNames.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Good g : goods.values()) {
                if (g.classId.equals(c.getKey()) && g.recommend) {
                    list.add(g.toBean());
                }
            }
            if (!list.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("classId", c.getKey());
                m.put("className", c.getValue());
                m.put("goodsListVo", list);
                classes.add(m);
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("homeRecommend", classes);
        return Reply.ok(home);
    }

    /** storeId (the one store, 0), gcId (category id) -> {goodsList: [goods of the category]}. */
    Reply getStoreGoods(Map<String, String> p) {
        String classId = required(p, "gcId", "请选择商品分类");
        if (!classNames.containsKey(classId)) {
            throw new ApiError("商品分类不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Good g : goods.values()) {
            if (g.classId.equals(classId)) {
                list.add(g.toBean());
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsList", list);
        return Reply.ok(m);
    }

    /**
     * goodsId, userId -> the good {goodsId, goodsName, goodsImage, useIntegral, goodsImageMore (its
     * images, comma-separated), stock}.
     */
    Reply findGoodsInfo(Map<String, String> p) {
        requireUserById(p);
        Good g = goods.get(required(p, "goodsId", "商品不存在"));
        if (g == null) {
            throw new ApiError("商品不存在");
        }
        Map<String, Object> m = g.toBean();
        m.put("goodsImageMore", g.imageMore);
        m.put("stock", g.stock);
        return Reply.ok(m);
    }

    // ---- areas and addresses

    /** parentId (absent: the provinces) -> [AreaBean {areaId, areaName}], the areas right under it. */
    Reply findAreaList(Map<String, String> p) {
        long parentId = Values.intParam(p, "parentId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Area a : areas) {
            if (a.parentId == parentId) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("areaId", a.id);
                m.put("areaName", a.name);
                list.add(m);
            }
        }
        return Reply.ok(list);
    }

    /**
     * userId, person, mobPhone, provinceId, cityId, areaId (-1 for a level not picked), areaInfo,
     * address, zipCode, isDefault -> AddressBean of the new address (addressId a number).
     */
    Reply addAddress(Map<String, String> p) {
        User user = requireUserById(p);
        Address a = new Address(nextAddressId, user);
        fill(a, p);
        nextAddressId++;
        addresses.add(a);
        makeDefault(a);
        return Reply.ok("添加地址成功", a.toBean());
    }

    /** addressId and the fields of addAddress -> AddressBean; only the user's own address. */
    Reply updateAddress(Map<String, String> p) {
        User user = requireUserById(p);
        Address a = address(user, p.get("addressId"));
        fill(a, p);
        makeDefault(a);
        return Reply.ok("更新地址成功", a.toBean());
    }

    /** userId -> [AddressBean], the default address first, then the newest first. */
    Reply findAddressList(Map<String, String> p) {
        User user = requireUserById(p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Address a : Values.newestFirst(addresses)) {
            if (a.user == user) {
                if (a.isDefault) {
                    list.add(0, a.toBean());
                } else {
                    list.add(a.toBean());
                }
            }
        }
        return Reply.ok(list);
    }

    private void fill(Address a, Map<String, String> p) {
        String person = required(p, "person", "请输入联系人").trim();
        String mobPhone = required(p, "mobPhone", "请输入联系人电话").trim();
        String areaInfo = required(p, "areaInfo", "请选择省份城市").trim();
        String address = required(p, "address", "请输入详细地址").trim();
        if (person.isEmpty() || mobPhone.isEmpty() || areaInfo.isEmpty() || address.isEmpty()) {
            throw new ApiError("请填写完整的收货信息");
        }
        long provinceId = Values.intParam(p, "provinceId", -1);
        long cityId = Values.intParam(p, "cityId", -1);
        long areaId = Values.intParam(p, "areaId", -1);
        if (!isArea(provinceId, 0)) {
            throw new ApiError("请选择省份城市");
        }
        if ((cityId != -1 && !isArea(cityId, provinceId)) || (areaId != -1 && (cityId == -1 || !isArea(areaId, cityId)))) {
            throw new ApiError("所选地区有误");
        }
        a.person = person;
        a.mobPhone = mobPhone;
        a.provinceId = provinceId;
        a.cityId = cityId;
        a.areaId = areaId;
        a.areaInfo = areaInfo;
        a.address = address;
        String zipCode = p.get("zipCode");
        a.zipCode = zipCode == null ? "" : zipCode.trim();
        a.isDefault = "1".equals(p.get("isDefault"));
    }

    private boolean isArea(long id, long parentId) {
        for (Area a : areas) {
            if (a.id == id && a.parentId == parentId) {
                return true;
            }
        }
        return false;
    }

    /** A default address makes the user's others not default. */
    private void makeDefault(Address a) {
        if (!a.isDefault) {
            return;
        }
        for (Address other : addresses) {
            if (other.user == a.user && other != a) {
                other.isDefault = false;
            }
        }
    }

    private Address address(User user, String addressId) {
        for (Address a : addresses) {
            if (a.user == user && String.valueOf(a.id).equals(addressId)) {
                return a;
            }
        }
        throw new ApiError("收货地址不存在");
    }

    // ---- orders

    /**
     * userId, memberName, cityId, goodsId, goodsNum, addressId -> {orderId, orderSn, status,
     * goodsId, goodsNum, useIntegral, addressId}. A good costs its points times the number, taken
     * from the user's points at once; the order then waits to be sent ("2"). The member gift costs
     * nothing and waits for the membership payment ("1").
     */
    Reply addOrder(Map<String, String> p) {
        User user = requireUserById(p);
        Address address = address(user, required(p, "addressId", "请添加收货地址"));
        Good good = goods.get(required(p, "goodsId", "商品不存在"));
        if (good == null) {
            throw new ApiError("商品不存在");
        }
        int num = Values.intParam(p, "goodsNum", 1);
        if (num < 1) {
            throw new ApiError("购买数量有误");
        }
        if (good.stock < num) {
            throw new ApiError(good.memberGift ? "会员礼品已领完" : "库存不足");
        }
        double points = good.points * num;
        if (user.integral < points) {
            throw new ApiError("积分不足");
        }
        Order o = new Order();
        o.id = nextOrderId++;
        LocalDateTime now = LocalDateTime.now();
        o.sn = "SP" + now.format(SN_TIME) + String.format("%04d", o.id);
        o.user = user;
        o.good = good;
        o.num = num;
        o.points = points;
        o.address = address;
        o.memberName = p.get("memberName");
        o.createTime = now.format(User.TIME);
        o.status = good.memberGift ? WAIT_PAY : WAIT_SEND;
        good.stock -= num;
        if (points > 0) {
            user.changeIntegral(-points, "积分兑换：" + good.name + (num > 1 ? " x" + num : ""));
        }
        orders.add(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("orderSn", o.sn);
        m.put("status", o.status);
        m.put("goodsId", good.id);
        m.put("goodsNum", num);
        m.put("useIntegral", Good.pointsText(points));
        m.put("addressId", address.id);
        return Reply.ok(good.memberGift ? "下单成功" : "兑换成功", m);
    }

    /**
     * userId, status ("1" waiting for payment, "2" waiting to be sent, "3" sent; absent: all),
     * page, rows -> [{goodsVoList: [{goodsId, goodsName, goodsImage, useIntegral (the points
     * paid), createTimeString}]}], one entry per order, newest first.
     */
    Reply getOrderList(Map<String, String> p) {
        User user = requireUserById(p);
        String status = p.get("status");
        List<Order> mine = new ArrayList<>();
        for (Order o : Values.newestFirst(orders)) {
            if (o.user == user && (status == null || status.isEmpty() || status.equals(o.status))) {
                mine.add(o);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : Values.page(mine, p, "page", "rows")) {
            Map<String, Object> item = o.good.toBean();
            item.put("useIntegral", Good.pointsText(o.points));
            item.put("createTimeString", o.createTime);
            List<Map<String, Object>> goodsVoList = new ArrayList<>();
            goodsVoList.add(item);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsVoList", goodsVoList);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** The user named by "userId" (the shop's calls carry no session). */
    private User requireUserById(Map<String, String> p) {
        User user = store.userById(p.get("userId"));
        if (user == null) {
            throw new ApiError("用户不存在，请重新登录");
        }
        return user;
    }

    /** One of the goods, as the data file has it; stock goes down as orders take it. */
    private static class Good {
        final String id;
        final String classId;
        final String name;
        final String image;
        final String imageMore;
        final double points;
        final boolean recommend;
        final boolean memberGift;
        int stock;

        Good(JsonObject g) {
            id = g.get("goodsId").getAsString();
            classId = g.get("classId").getAsString();
            name = g.get("goodsName").getAsString();
            image = g.get("goodsImage").getAsString();
            imageMore = g.get("goodsImageMore").getAsString();
            points = g.get("useIntegral").getAsDouble();
            recommend = g.has("recommend") && g.get("recommend").getAsBoolean();
            memberGift = g.has("memberGift") && g.get("memberGift").getAsBoolean();
            stock = g.get("stock").getAsInt();
        }

        /** The goodbean of HomegoodsRespon: {goodsId, goodsName, goodsImage, useIntegral}. */
        Map<String, Object> toBean() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsId", id);
            m.put("goodsName", name);
            m.put("goodsImage", image);
            m.put("useIntegral", pointsText(points));
            return m;
        }

        /** 300.0 -> "300", 2.5 -> "2.5". */
        static String pointsText(double points) {
            return java.math.BigDecimal.valueOf(points).stripTrailingZeros().toPlainString();
        }
    }

    /** One area of the area list; parentId 0 for a province. */
    private static class Area {
        final long id;
        final long parentId;
        final String name;

        Area(long id, long parentId, String name) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }
    }

    /** A delivery address of one user. */
    private static class Address {
        final int id;
        final User user;
        String person;
        String mobPhone;
        long provinceId;
        long cityId;
        long areaId;
        String areaInfo;
        String address;
        String zipCode;
        boolean isDefault;

        Address(int id, User user) {
            this.id = id;
            this.user = user;
        }

        /** AddressBean's fields plus isDefault ("1" or "0"). */
        Map<String, Object> toBean() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("addressId", id);
            m.put("person", person);
            m.put("mobPhone", mobPhone);
            m.put("provinceId", provinceId);
            m.put("cityId", cityId);
            m.put("areaId", areaId);
            m.put("areaInfo", areaInfo);
            m.put("address", address);
            m.put("zipCode", zipCode);
            m.put("isDefault", isDefault ? "1" : "0");
            return m;
        }
    }

    /** One order of one good. */
    static class Order {
        int id;
        String sn;
        User user;
        Good good;
        int num;
        double points;
        Address address;
        String memberName;
        String createTime;
        String status;
    }
}
