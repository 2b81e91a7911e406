package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server):
 * membership and what hangs on it. Member levels (data file "memberLevels") are bought through a
 * prepared payment that only the payment provider's notice (payNotify) completes, or paid for an
 * invited friend out of the award account (parentHelpChirldsReCharge). A new level brings its
 * points and gift pack, and pays the rewards of data file "memberAwards" to the buyer's inviter
 * (oneReward) and the inviter's inviter (twoReward), into their award accounts. Also here:
 * invitations (the sign-up page the invitation QR code opens), the team lists, rebates, the
 * performance ranking, the wallet, account and points histories. Paths and parameter names are
 * those of the app's data/APIService (api/memberLvl/getGiftSum: ui/user/VipTypeChooseActivity).
 */
public class VipApi {
    /** What selectUserAward and the ranking call a user without a level. */
    static final String NO_LEVEL_NAME = "普通会员";
    private static final DateTimeFormatter SN_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Store store;
    private final ApiServer server;
    private final ShopApi shop;
    private final MessageApi messages;
    private final Orders orders;
    /** The levels in the data file's order (cheapest first). */
    private final List<Level> levels = new ArrayList<>();
    private final List<JsonObject> awards = new ArrayList<>();
    /** Invitee id -> the user who invited them. */
    private final Map<String, User> inviters = new HashMap<>();
    /** User id -> the users they invited, in sign-up order. */
    private final Map<String, List<User>> invitees = new HashMap<>();
    /** Invitee id -> sign-up time. */
    private final Map<String, String> joinTimes = new HashMap<>();
    /** Every level bought, in order: what performance is made of. */
    private final List<Sale> sales = new ArrayList<>();
    /** Prepared membership payments by number. */
    private final Map<String, Recharge> recharges = new LinkedHashMap<>();
    /** "earner id/friend id" -> rewards the earner got through that invited friend: Rebate {time, money}. */
    private final Map<String, List<Map<String, Object>>> rebates = new HashMap<>();
    /** User id -> coupons of the gift packs received: Libaolist.AllInfo {discountCouponInfo}. */
    private final Map<String, List<Map<String, Object>>> giftPacks = new HashMap<>();
    private int nextRechargeId = 1;

    VipApi(Store store, ApiServer server, ShopApi shop, MessageApi messages, Orders orders) {
        this.store = store;
        this.server = server;
        this.shop = shop;
        this.messages = messages;
        this.orders = orders;
        for (JsonElement e : store.data("memberLevels").getAsJsonArray()) {
            levels.add(new Level(e.getAsJsonObject()));
        }
        for (JsonElement e : store.data("memberAwards").getAsJsonArray()) {
            awards.add(e.getAsJsonObject());
        }
    }

    void addRoutes() {
        server.route("wap/user/register.jhtml", this::registerByInvitation);
        server.route("api/memberLvl/getListMemberLvlList", this::getListMemberLvlList);
        server.route("api/memberLvl/memberLvlRecharge", this::memberLvlRecharge);
        server.route("api/memberLvl/payNotify", this::payNotify);
        server.route("api/memberLvl/parentHelpChirldsReCharge", this::reCharge);
        server.route("api/memberLvl/getGiftSum", this::getGiftSum);
        server.route("api/memberLvl/selectUserAward", this::selectUserAward);
        server.route("api/memberLvl/selectUserList", this::selectUserList);
        server.route("api/memberLvl/performanceRanking", this::performanceRanking);
        server.route("api/libao/getLibao", this::getLibao);
        server.route("api/app_user/myInvitedUserList.json", this::myInvitedUserList);
        server.route("api/app_user/rebate.json", this::rebate);
        server.route("api/app_user/getUserWallet", this::getUserWallet);
        server.route("api/app_user/awardChangeMoney.json", this::awardChangeMoney);
        server.route("api/fine_balance/list", this::accountList);
        server.route("api/app_user/getIntegralRecordList.json", this::getIntegral);
    }

    // ---- invitations

    /**
     * The sign-up page of the invitation link (ui/user/QRCodeActivity: register.jhtml?sharing=<the
     * inviter's user id>&userType=3): sharing, mobile, vcode, password -> String (empty). Signs up
     * like api/auths/register.json and records the inviter.
     */
    Reply registerByInvitation(Map<String, String> p) {
        User inviter = store.userById(p.get("sharing"));
        if (inviter == null) {
            throw new ApiError("邀请链接无效");
        }
        String mobile = required(p, "mobile", "请输入您的手机号码");
        String vcode = required(p, "vcode", "请输入该号码收到的验证码");
        String password = required(p, "password", "请设置密码");
        if (!mobile.matches("\\d{11}")) {
            throw new ApiError("请输入正确的手机号码");
        }
        if (store.userByMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        store.useSmsCode(mobile, vcode);
        User user = store.addUser(mobile, password);
        inviters.put(user.id, inviter);
        invitees.computeIfAbsent(inviter.id, k -> new ArrayList<>()).add(user);
        joinTimes.put(user.id, LocalDateTime.now().format(User.TIME));
        return Reply.ok("注册成功", "");
    }

    /**
     * sessionid, pageNumber, pageSize -> [InvitedUser {avatar, name, parentType, userId}], the
     * users the caller invited, newest first.
     */
    Reply myInvitedUserList(Map<String, String> p) {
        User user = store.requireUser(p, null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : Values.page(Values.newestFirst(direct(user)), p, "pageNumber", "pageSize")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", u.avatar);
            m.put("name", u.nickname);
            m.put("parentType", "直推");
            m.put("userId", u.id);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /**
     * userId (a friend the caller invited), sessionid, pageNumber, pageSize -> [Rebate {time,
     * money}]: the rewards the caller got through that friend (the friend's own levels and those of
     * the friend's invitees), newest first.
     */
    Reply rebate(Map<String, String> p) {
        User user = store.requireUser(p, null);
        User friend = store.userById(p.get("userId"));
        if (friend == null || inviters.get(friend.id) != user) {
            throw new ApiError("该用户不是您邀请的好友");
        }
        List<Map<String, Object>> all = rebates.getOrDefault(user.id + "/" + friend.id, new ArrayList<>());
        return Reply.ok(Values.page(Values.newestFirst(all), p, "pageNumber", "pageSize"));
    }

    /**
     * sessionid, grade (a level id, 0 for none), page, rows -> VIPFrendbean {list: [{avatar, name,
     * createTime, parentType}]}: the caller's invitees ("直推") and their invitees ("间推") who hold
     * that level, newest first.
     */
    Reply selectUserList(Map<String, String> p) {
        User user = store.requireUser(p, null);
        int grade = Values.intParam(p, "grade", 0);
        List<Map<String, Object>> team = new ArrayList<>();
        for (User d : direct(user)) {
            if (d.memberLvl == grade) {
                team.add(friend(d, "直推"));
            }
            for (User dd : direct(d)) {
                if (dd.memberLvl == grade) {
                    team.add(friend(dd, "间推"));
                }
            }
        }
        team.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createTime")).reversed());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", Values.page(team, p, "page", "rows"));
        return Reply.ok(result);
    }

    private Map<String, Object> friend(User u, String parentType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.avatar);
        m.put("name", u.nickname);
        m.put("createTime", joinTimes.get(u.id));
        m.put("parentType", parentType);
        return m;
    }

    /**
     * sessionid, grade -> UserAwardBean {id, name, fee (the caller's level; none: 0, "普通会员"),
     * memberLvl {name}, zhituiNum (users invited), bigDepart (the best team's sales: an invitee's
     * levels plus those of everyone below them), otherDepart (the other teams' sales together),
     * url (the member rights page)}. The level is the server's, whatever grade the app sends.
     */
    Reply selectUserAward(Map<String, String> p) {
        User user = store.requireUser(p, null);
        double best = 0;
        double total = 0;
        for (User d : direct(user)) {
            double team = salesTo(d, null, null) + salesBelow(d, null, null);
            best = Math.max(best, team);
            total += team;
        }
        Level level = level(user.memberLvl);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.memberLvl);
        m.put("name", levelName(user));
        m.put("fee", level == null ? 0 : level.fee);
        Map<String, Object> memberLvl = new LinkedHashMap<>();
        memberLvl.put("name", levelName(user));
        m.put("memberLvl", memberLvl);
        m.put("zhituiNum", direct(user).size());
        m.put("bigDepart", User.round(best));
        m.put("otherDepart", User.round(total - best));
        m.put("url", store.data("memberRightsUrl").getAsString());
        return Reply.ok(m);
    }

    /**
     * type ("昨日业绩" yesterday, "周业绩" this week from Monday, "月业绩" this month), sessionid ->
     * PerformanceRanking {memberName, achievement, rank, appUsers: [{mobile (masked), achievement,
     * memberUserLvList: [{gradeName}]}]}. A member's achievement is the levels bought in the period
     * by everyone below them (invitees and further down); members with any are ranked, best first.
     * The caller's rank is "未上榜" when they are not among them.
     */
    Reply performanceRanking(Map<String, String> p) {
        User user = store.requireUser(p, null);
        String type = required(p, "type", "请选择业绩类型");
        LocalDate today = LocalDate.now();
        LocalDateTime from;
        LocalDateTime to;
        switch (type) {
            case "昨日业绩":
                from = today.minusDays(1).atStartOfDay();
                to = today.atStartOfDay();
                break;
            case "周业绩":
                from = today.with(DayOfWeek.MONDAY).atStartOfDay();
                to = today.plusDays(1).atStartOfDay();
                break;
            case "月业绩":
                from = today.withDayOfMonth(1).atStartOfDay();
                to = today.plusDays(1).atStartOfDay();
                break;
            default:
                throw new ApiError("业绩类型有误");
        }
        List<User> ranked = new ArrayList<>();
        Map<String, Double> achievements = new HashMap<>();
        for (User u : store.users()) {
            double a = User.round(salesBelow(u, from, to));
            achievements.put(u.id, a);
            if (u.memberLvl != 0 && a > 0) {
                ranked.add(u);
            }
        }
        ranked.sort(Comparator.comparing((User u) -> achievements.get(u.id)).reversed());
        List<Map<String, Object>> appUsers = new ArrayList<>();
        for (User u : ranked) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("achievement", money(achievements.get(u.id)));
            List<Map<String, Object>> lv = new ArrayList<>();
            Map<String, Object> grade = new LinkedHashMap<>();
            grade.put("gradeName", u.memberLvlName);
            lv.add(grade);
            m.put("memberUserLvList", lv);
            m.put("mobile", User.maskMobile(u.mobile));
            appUsers.add(m);
        }
        int rank = ranked.indexOf(user);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("achievement", money(achievements.get(user.id)));
        result.put("appUsers", appUsers);
        result.put("memberName", levelName(user));
        result.put("rank", rank < 0 ? "未上榜" : String.valueOf(rank + 1));
        return Reply.ok(result);
    }

    // ---- levels

    /**
     * sessionid -> MemberLvlList {memberLvlList: [UserAwardBean {id, name, fee, award: [{awardId,
     * recommendId, recommendName, theRecommendedId, theRecommendName, oneReward, twoReward}]}]}:
     * the levels, cheapest first; a level's awards are what a member of it earns when an invitee
     * buys each level (oneReward), and what their inviter earns then (twoReward).
     */
    Reply getListMemberLvlList(Map<String, String> p) {
        store.requireUser(p, null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Level level : levels) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", level.id);
            m.put("name", level.name);
            m.put("fee", level.fee);
            List<Map<String, Object>> award = new ArrayList<>();
            for (JsonObject a : awards) {
                if (a.get("recommendId").getAsInt() == level.id) {
                    Level bought = level(a.get("theRecommendedId").getAsInt());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("awardId", a.get("awardId").getAsInt());
                    row.put("oneReward", a.get("oneReward").getAsInt());
                    row.put("recommendId", level.id);
                    row.put("recommendName", level.name);
                    row.put("theRecommendName", bought.name);
                    row.put("theRecommendedId", bought.id);
                    row.put("twoReward", a.get("twoReward").getAsInt());
                    award.add(row);
                }
            }
            m.put("award", award);
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("memberLvlList", list);
        return Reply.ok(result);
    }

    /**
     * sessionid, payType (1 Alipay, 2 WeChat), lvlId, and from the gift choice giftId (1 with the
     * gift, whose order orderSn was placed through the shop; 2 without) -> Object: for Alipay the
     * order string (out_trade_no = the payment's number), for WeChat a WeChatInfo {appid,
     * partnerid, prepayid, package, noncestr, timestamp, sign}. Only prepares the payment: the
     * level comes with payNotify.
     */
    Reply memberLvlRecharge(Map<String, String> p) {
        User user = store.requireUser(p, null);
        Level level = level(Values.intParam(p, "lvlId", 0));
        if (level == null) {
            throw new ApiError("会员级别不存在");
        }
        Level current = level(user.memberLvl);
        if (current != null && current.fee >= level.fee) {
            throw new ApiError("您已是" + current.name + "，无需购买该级别");
        }
        int payType = Values.intParam(p, "payType", 0);
        if (payType != 1 && payType != 2) {
            throw new ApiError("请选择支付方式");
        }
        ShopApi.Order gift = null;
        if (Values.intParam(p, "giftId", 0) == 1) {
            gift = shop.giftOrder(user, required(p, "orderSn", "请先填写礼品收货地址"));
        }
        Recharge r = new Recharge();
        r.sn = "VIP" + LocalDateTime.now().format(SN_TIME) + String.format("%04d", nextRechargeId++);
        r.user = user;
        r.level = level;
        r.payType = payType;
        r.gift = gift;
        recharges.put(r.sn, r);
        String amount = money(level.fee);
        if (payType == 1) {
            String order = "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + r.sn + "&total_amount=" + amount
                    + "&subject=" + "会员充值-" + level.name;
            return Reply.ok("下单成功", order);
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", "wxstub");
        pay.put("partnerid", "stub");
        pay.put("prepayid", "wx" + r.sn);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : pay.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        pay.put("sign", md5(signed.append("total_fee=").append(amount).toString()));
        return Reply.ok("下单成功", pay);
    }

    /**
     * The payment provider's notice that a prepared membership payment was paid (the billing
     * stand-ins never pay, so only a test or an operator sends it): orderSn (the payment's number)
     * -> String (empty). The buyer gets the level (unless they hold a better one by now), its
     * points and gift pack; the gift order, if any, goes to be sent; the rewards are paid. A second
     * notice changes nothing.
     */
    Reply payNotify(Map<String, String> p) {
        Recharge r = recharges.get(required(p, "orderSn", "订单不存在"));
        if (r == null) {
            throw new ApiError("订单不存在");
        }
        if (r.paid) {
            return Reply.ok("订单已支付", "");
        }
        r.paid = true;
        if (r.gift != null) {
            shop.giftOrderPaid(r.gift);
        }
        Level current = level(r.user.memberLvl);
        if (current == null || current.fee < r.level.fee) {
            giveLevel(r.user, r.level);
        }
        return Reply.ok("支付成功", "");
    }

    /**
     * lvlId, sessionid, mobile (a friend the caller invited) -> String (empty): the caller buys the
     * friend that level out of the caller's award account.
     */
    Reply reCharge(Map<String, String> p) {
        User user = store.requireUser(p, null);
        String mobile = required(p, "mobile", "请输入会员电话").trim();
        Level level = level(Values.intParam(p, "lvlId", 0));
        if (level == null) {
            throw new ApiError("请选择会员升级级别");
        }
        User friend = store.userByMobile(mobile);
        if (friend == null) {
            throw new ApiError("该手机号未注册");
        }
        if (inviters.get(friend.id) != user) {
            throw new ApiError("该会员不是您邀请的好友");
        }
        Level current = level(friend.memberLvl);
        if (current != null && current.fee >= level.fee) {
            throw new ApiError("该会员已是" + current.name);
        }
        if (user.awardMoney < level.fee) {
            throw new ApiError("奖金余额不足");
        }
        user.changeAccount("奖金", -level.fee, "为好友" + friend.nickname + "开通" + level.name);
        giveLevel(friend, level);
        return Reply.ok("升级成功", "");
    }

    /** (no fields; called through the shop client) -> the number of member gifts left; none left is refused. */
    Reply getGiftSum(Map<String, String> p) {
        int stock = shop.giftStock();
        if (stock <= 0) {
            throw new ApiError("会员礼品已领完");
        }
        return Reply.ok(stock);
    }

    /**
     * sessionid -> Libaolist {libaoList: [{discountCouponInfo: {name, money, startTime, endTime}}]}:
     * the coupons of the gift packs the user got with their levels.
     */
    Reply getLibao(Map<String, String> p) {
        User user = store.requireUser(p, null);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("libaoList", giftPacks.getOrDefault(user.id, new ArrayList<>()));
        return Reply.ok(result);
    }

    /**
     * Gives the user the level with its points and gift pack (its coupons also among the user's
     * coupons, for any rent way), records the sale, pays the rewards.
     */
    private void giveLevel(User user, Level level) {
        user.memberLvl = level.id;
        user.memberLvlName = level.name;
        if (level.integral > 0) {
            user.changeIntegral(level.integral, "开通" + level.name + "赠送积分");
        }
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> pack = giftPacks.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (JsonElement e : level.giftPack) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("name", c.get("name").getAsString());
            coupon.put("money", c.get("money").getAsString());
            coupon.put("startTime", today.toString());
            coupon.put("endTime", today.plusDays(c.get("days").getAsInt()).toString());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("discountCouponInfo", coupon);
            pack.add(info);
            JsonObject held = c.deepCopy();
            held.addProperty("timeType", 0);
            orders.give(user, held, c.get("days").getAsInt());
        }
        sales.add(new Sale(user, level.fee, LocalDateTime.now()));
        messages.send(user, "会员开通成功", "恭喜您成为" + level.name + "，赠送积分" + money(level.integral).replaceAll("\\.00$", "")
                + "，会员礼包已发放。");

        User inviter = inviters.get(user.id);
        if (inviter == null || inviter.memberLvl == 0) {
            return;
        }
        double one = reward(inviter.memberLvl, level.id, "oneReward");
        if (one > 0) {
            inviter.changeAccount("奖金", one, "直推好友" + user.nickname + "开通" + level.name + "奖励");
            addRebate(inviter, user, one);
            messages.send(inviter, "推荐奖励到账", "您邀请的好友" + user.nickname + "开通" + level.name + "，奖励" + money(one) + "元已存入奖金账户。");
        }
        User upper = inviters.get(inviter.id);
        if (upper == null || upper.memberLvl == 0) {
            return;
        }
        double two = reward(upper.memberLvl, level.id, "twoReward");
        if (two > 0) {
            upper.changeAccount("奖金", two, "间推好友" + user.nickname + "开通" + level.name + "奖励");
            addRebate(upper, inviter, two);
            messages.send(upper, "推荐奖励到账", "您团队的好友" + user.nickname + "开通" + level.name + "，奖励" + money(two) + "元已存入奖金账户。");
        }
    }

    private double reward(int recommendId, int boughtId, String which) {
        for (JsonObject a : awards) {
            if (a.get("recommendId").getAsInt() == recommendId && a.get("theRecommendedId").getAsInt() == boughtId) {
                return a.get(which).getAsDouble();
            }
        }
        return 0;
    }

    private void addRebate(User earner, User friend, double amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", LocalDateTime.now().format(User.TIME));
        m.put("money", money(amount));
        rebates.computeIfAbsent(earner.id + "/" + friend.id, k -> new ArrayList<>()).add(m);
    }

    // ---- wallet, accounts, points

    /**
     * userId, sessionid -> Wallet {money (awardMoney + otherMoney), awardMoney, otherMoney,
     * cashPledge}.
     */
    Reply getUserWallet(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("money", money(user.awardMoney + user.otherMoney));
        m.put("awardMoney", money(user.awardMoney));
        m.put("otherMoney", money(user.otherMoney));
        m.put("cashPledge", money(user.cashPledge));
        return Reply.ok(m);
    }

    /** sessionid, money -> String (empty): moves that much from the award account to the other balance. */
    Reply awardChangeMoney(Map<String, String> p) {
        User user = store.requireUser(p, null);
        double amount = User.round(Values.decimal(p, "money", "请输入要转换的奖金"));
        if (amount <= 0) {
            throw new ApiError("请输入要转换的奖金");
        }
        if (amount > user.awardMoney) {
            throw new ApiError("奖金余额不足");
        }
        user.changeAccount("奖金", -amount, "奖金转余额");
        user.changeAccount("其他", amount, "奖金转入");
        return Reply.ok("转换成功", "");
    }

    /**
     * sessionid, leixing (the account: "奖金" or "其他"), userId, type (1 in, 2 out;
     * absent or 0: both), userType, pageNumber, pageSize -> [AccountDetail {remark, time, type,
     * money}], newest first.
     */
    Reply accountList(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String leixing = p.get("leixing");
        String type = String.valueOf(Values.intParam(p, "type", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Values.newestFirst(user.accountRecords)) {
            if ((leixing == null || leixing.isEmpty() || leixing.equals(r.get("leixing")))
                    && ("0".equals(type) || type.equals(r.get("type")))) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.remove("leixing");
                rows.add(row);
            }
        }
        return Reply.ok(Values.page(rows, p, "pageNumber", "pageSize"));
    }

    /**
     * sessionid, pageNumber, pageSize, type (1 in, 2 out; absent: both) -> [PointBean {createTime,
     * integral, remark, type}], newest first.
     */
    Reply getIntegral(Map<String, String> p) {
        User user = store.requireUser(p, null);
        int type = Values.intParam(p, "type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Values.newestFirst(user.integralRecords)) {
            if (type == 0 || Integer.valueOf(type).equals(r.get("type"))) {
                rows.add(r);
            }
        }
        return Reply.ok(Values.page(rows, p, "pageNumber", "pageSize"));
    }

    // ---- helpers

    private List<User> direct(User user) {
        return invitees.getOrDefault(user.id, new ArrayList<>());
    }

    /** Sales to the user in [from, to) (null: no bound). */
    private double salesTo(User buyer, LocalDateTime from, LocalDateTime to) {
        double sum = 0;
        for (Sale s : sales) {
            if (s.buyer == buyer && (from == null || !s.time.isBefore(from)) && (to == null || s.time.isBefore(to))) {
                sum += s.fee;
            }
        }
        return sum;
    }

    /** Sales to everyone below that user (invitees, their invitees, ...) in [from, to). */
    private double salesBelow(User user, LocalDateTime from, LocalDateTime to) {
        double sum = 0;
        for (User d : direct(user)) {
            sum += salesTo(d, from, to) + salesBelow(d, from, to);
        }
        return sum;
    }

    private Level level(int id) {
        for (Level level : levels) {
            if (level.id == id) {
                return level;
            }
        }
        return null;
    }

    private static String levelName(User user) {
        return user.memberLvl == 0 ? NO_LEVEL_NAME : user.memberLvlName;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A member level as the data file has it. */
    private static class Level {
        final int id;
        final String name;
        final double fee;
        final double integral;
        final List<JsonElement> giftPack = new ArrayList<>();

        Level(JsonObject l) {
            id = l.get("id").getAsInt();
            name = l.get("name").getAsString();
            fee = l.get("fee").getAsDouble();
            integral = l.get("integral").getAsDouble();
            for (JsonElement e : l.get("giftPack").getAsJsonArray()) {
                giftPack.add(e);
            }
        }
    }

    /** A level bought: who, for how much, when. */
    private static class Sale {
        final User buyer;
        final double fee;
        final LocalDateTime time;

        Sale(User buyer, double fee, LocalDateTime time) {
            this.buyer = buyer;
            this.fee = fee;
            this.time = time;
        }
    }

    /** A prepared membership payment. */
    private static class Recharge {
        String sn;
        User user;
        Level level;
        int payType;
        ShopApi.Order gift;
        boolean paid;
    }
}
