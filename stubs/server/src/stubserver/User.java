package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): one
 * registered user as the server keeps it, and the two shapes the app reads it in (the Login and
 * UserInfo beans; keys are the beans' field names).
 */
public class User {
    /** How times are written in payloads ("2019-05-01 09:30:00"). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final String id;
    final String mobile;
    String password;
    String nickname;
    String avatar = "";
    /** "0" not verified, "1" under review, "2" verified, "3" rejected (as ui/user/RealNameActivity reads it). */
    String auditStatus = "0";
    /** The member level's id, 0 for none (ids and names: data.json "memberLevels"). */
    int memberLvl;
    /** The member level's name, "" for none. */
    String memberLvlName = "";
    /** App users are type "3" (the value the app itself sends for them, e.g. ui/user/QRCodeActivity). */
    String userType = "3";
    /** The chat account; the app logs in to chat with it as name and password. */
    String huanXinId;
    String name = "";
    String driving = "";
    String idCard = "";
    String driverLicense = "";
    String userCredit = "";
    /** The ID card's photo addresses (front, back) and the driving licence's, as the real-name submission sent them. */
    final List<String> cardPhotos = new ArrayList<>();
    final List<String> licensePhotos = new ArrayList<>();
    /** The contact person (UserInfo.Relatives {name, tel, relationship}); null until one is set. */
    Map<String, Object> relatives;
    double integral;
    /** Points history, oldest first: PointBean rows {createTime, integral, remark, type 1 in / 2 out}. */
    final List<Map<String, Object>> integralRecords = new ArrayList<>();
    /** Wallet (the Wallet bean): the award account ("奖金") and the other balance ("其他"); money is their sum. */
    double awardMoney;
    double otherMoney;
    /** The violation deposit paid (the Wallet's cashPledge), 0 for none; renting another owner's car needs it. */
    double cashPledge;
    /** 1 once the user's face was recognized (FaceRecognitionBean.faceRecognition), 0 before. */
    int faceRecognition;
    /**
     * Account history, oldest first: AccountDetail rows {remark, time, type 1 in / 2 out, money}
     * plus "leixing", the account ("奖金" or "其他").
     */
    final List<Map<String, Object>> accountRecords = new ArrayList<>();
    /** The current session, or null when logged out. */
    String sessionid;

    User(String id, String mobile, String password) {
        this.id = id;
        this.mobile = mobile;
        this.password = password;
        this.nickname = maskMobile(mobile);
        this.huanXinId = "user" + id;
    }

    /** Adds (amount > 0) or takes (amount < 0) points and writes it to the points history. */
    void changeIntegral(double amount, String remark) {
        integral = round(integral + amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createTime", LocalDateTime.now().format(TIME));
        m.put("integral", BigDecimal.valueOf(Math.abs(amount)).stripTrailingZeros().toPlainString());
        m.put("remark", remark);
        m.put("type", amount >= 0 ? 1 : 2);
        integralRecords.add(m);
    }

    /**
     * Adds (amount > 0) or takes (amount < 0) money on the account "奖金" (awardMoney) or "其他"
     * (otherMoney) and writes it to the account history.
     */
    void changeAccount(String leixing, double amount, String remark) {
        if ("奖金".equals(leixing)) {
            awardMoney = round(awardMoney + amount);
        } else if ("其他".equals(leixing)) {
            otherMoney = round(otherMoney + amount);
        } else {
            throw new IllegalArgumentException("no account " + leixing);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("leixing", leixing);
        m.put("remark", remark);
        m.put("time", LocalDateTime.now().format(TIME));
        m.put("type", amount >= 0 ? "1" : "2");
        m.put("money", String.format("%.2f", Math.abs(amount)));
        accountRecords.add(m);
    }

    /** Rounded to cents. */
    static double round(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 13800138000 -> 138****8000; other lengths are kept as they are. */
    static String maskMobile(String mobile) {
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The Login bean: what the app stores after logging in. */
    Map<String, Object> toLogin() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sessionid", sessionid);
        m.put("userId", id);
        m.put("account", mobile);
        m.put("nickname", nickname);
        m.put("avatar", avatar);
        m.put("auditStatus", auditStatus);
        m.put("huanXinId", huanXinId);
        m.put("memberLvl", memberLvl);
        m.put("userType", userType);
        return m;
    }

    /**
     * The UserInfo bean. The screens call size() on both photo lists and read data.memberUserLvList
     * without null checks, so those are always present; relatives stays out until a contact is set
     * (the screens show their hints for a missing one).
     */
    Map<String, Object> toUserInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", avatar);
        m.put("nickname", nickname);
        m.put("name", name);
        m.put("driving", driving);
        m.put("idCard", idCard);
        m.put("driverLicense", driverLicense);
        m.put("auditStatus", auditStatus);
        m.put("userCredit", userCredit);
        m.put("integral", integral);
        m.put("cardPhotoList", photos(cardPhotos));
        m.put("licensePhotoList", photos(licensePhotos));
        if (relatives != null) {
            m.put("relatives", relatives);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> levels = new ArrayList<>();
        if (memberLvl != 0) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("gradeName", memberLvlName);
            levels.add(level);
        }
        data.put("memberUserLvList", levels);
        m.put("data", data);
        return m;
    }

    /** Photo addresses as the UserInfo's photo lists ([{image}]). */
    private static List<Map<String, Object>> photos(List<String> images) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String image : images) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image", image);
            list.add(m);
        }
        return list;
    }
}
