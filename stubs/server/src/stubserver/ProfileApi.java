package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * personal centre's calls: changing the profile (avatar, nickname, name, driving years), the
 * contact person, and submitting the real name for review (it is then "1", under review, until
 * the staff approve it: OperatorApi's operator/user/approveRealName). Paths and parameter names
 * are those of the app's data/APIService.
 */
public class ProfileApi {
    private final Store store;
    private final ApiServer server;

    ProfileApi(Store store, ApiServer server) {
        this.store = store;
        this.server = server;
    }

    void addRoutes() {
        server.route("api/app_user/update.json", this::updateUserInfo);
        server.route("api/app_user/updateUserRelatives.json", this::updateContactInfo);
        server.route("api/app_user/userAuthentication.json", this::realName);
    }

    /**
     * avatar, nickname, name, driving, id, sessionid -> UserInfo: each field sent non-empty
     * replaces the user's; empty or missing ones stay as they were.
     */
    Reply updateUserInfo(Map<String, String> p) {
        User user = store.requireUser(p, "id");
        user.avatar = given(p, "avatar", user.avatar);
        user.nickname = given(p, "nickname", user.nickname);
        user.name = given(p, "name", user.name);
        user.driving = given(p, "driving", user.driving);
        return Reply.ok("修改成功", user.toUserInfo());
    }

    /**
     * userId, name, tel, relationship, sessionid -> String (empty): the contact person; the screen
     * sends all three each time, "" for those not set yet, which keep their value. A tel must be a
     * mobile number.
     */
    Reply updateContactInfo(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String tel = p.get("tel");
        if (tel != null && !tel.isEmpty() && !tel.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号码");
        }
        Map<String, Object> relatives = user.relatives == null ? new LinkedHashMap<>() : user.relatives;
        for (String key : new String[]{"name", "tel", "relationship"}) {
            Object old = relatives.get(key);
            relatives.put(key, given(p, key, old == null ? "" : (String) old));
        }
        user.relatives = relatives;
        return Reply.ok("修改成功", "");
    }

    /**
     * id, sessionid, name, idCard (15 digits, or 17 and a digit or X), driverLicense, driving,
     * cardPhoto and licensePhoto ("front,back" addresses) -> String (empty): the user's real name
     * goes to review (auditStatus "1"). Refused while one is under review or once it is verified.
     */
    Reply realName(Map<String, String> p) {
        User user = store.requireUser(p, "id");
        if ("1".equals(user.auditStatus)) {
            throw new ApiError("您的实名认证正在审核中");
        }
        if ("2".equals(user.auditStatus)) {
            throw new ApiError("您的信息已认证");
        }
        String name = required(p, "name", "请输入真实姓名");
        String idCard = required(p, "idCard", "请输入身份证号");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new ApiError("请输入正确的身份证号码");
        }
        String driverLicense = required(p, "driverLicense", "请输入档案编号");
        String driving = required(p, "driving", "请输入驾龄");
        List<String> card = pair(p, "cardPhoto");
        List<String> licence = pair(p, "licensePhoto");
        user.name = name;
        user.idCard = idCard;
        user.driverLicense = driverLicense;
        user.driving = driving;
        user.cardPhotos.clear();
        user.cardPhotos.addAll(card);
        user.licensePhotos.clear();
        user.licensePhotos.addAll(licence);
        user.auditStatus = "1";
        return Reply.ok("提交成功，请等待审核", "");
    }

    /** The two addresses "front,back" of a photo parameter; anything else is refused. */
    private static List<String> pair(Map<String, String> p, String name) {
        String[] images = required(p, name, "请上传证件照片").split(",", -1);
        if (images.length != 2 || images[0].trim().isEmpty() || images[1].trim().isEmpty()) {
            throw new ApiError("请上传证件照片");
        }
        return List.of(images[0].trim(), images[1].trim());
    }

    /** The parameter when sent non-empty, else the old value. */
    private static String given(Map<String, String> p, String name, String old) {
        String value = p.get(name);
        return value == null || value.isEmpty() ? old : value;
    }
}
