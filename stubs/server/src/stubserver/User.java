package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): one
 * registered user as the server keeps it, and the two shapes the app reads it in (the Login and
 * UserInfo beans; keys are the beans' field names).
 */
public class User {
    final String id;
    final String mobile;
    String password;
    String nickname;
    String avatar = "";
    /** "0" not verified, "1" under review, "2" verified, "3" rejected (as ui/user/RealNameActivity reads it). */
    String auditStatus = "0";
    int memberLvl;
    /** App users are type "3" (the value the app itself sends for them, e.g. ui/user/QRCodeActivity). */
    String userType = "3";
    /** The chat account; the app logs in to chat with it as name and password. */
    String huanXinId;
    String name = "";
    String driving = "";
    String idCard = "";
    String driverLicense = "";
    String userCredit = "";
    double integral;
    /** The current session, or null when logged out. */
    String sessionid;

    User(String id, String mobile, String password) {
        this.id = id;
        this.mobile = mobile;
        this.password = password;
        this.nickname = maskMobile(mobile);
        this.huanXinId = "user" + id;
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
        m.put("cardPhotoList", new ArrayList<>());
        m.put("licensePhotoList", new ArrayList<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("memberUserLvList", new ArrayList<>());
        m.put("data", data);
        return m;
    }
}
