package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): face
 * recognition. Two parts:
 * <ul>
 * <li>the app's own calls about the user's state (selectFaceRecognition, updateFaceRecognition);</li>
 * <li>the outside face-verification service the rent screens call directly (its address is the
 * system property face.base.url, default https://appapi.joinwits.com/): registering a person
 * (mobile and password), logging in for a ticket, opening a verification page for a business
 * number (faceUrl?token=...), and asking the result of a business number. Its answers are not the
 * app's envelope but the service's own {"code", "message", "data"} ("100" is success), read by the
 * app's Face*ResBean/FaceCheckBean beans.</li>
 * </ul>
 * The verification page stands in for the camera check: it shows the person and a button; pressing
 * it captures the face. The result is then "1" (verified) when the name and id card the
 * verification was opened with are the user's verified real name ("2" while nothing is captured,
 * "3" when they differ).
 */
public class FaceApi {
    private static final String OK = "100";

    private final Store store;
    private final ApiServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Face service accounts: mobile -> password. */
    private final Map<String, String> accounts = new HashMap<>();
    /** Login tickets -> mobile. */
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, Verification> byToken = new HashMap<>();
    private final Map<String, Verification> byBizNo = new HashMap<>();

    /** One verification page: who is checked, and whether the face was captured. */
    private static class Verification {
        String bizNo;
        String token;
        User user;
        String realName;
        String idCard;
        String returnUrl;
        /** Opened by this server for a refused rent order (not through the service's calls). */
        boolean forOrder;
        boolean captured;

        /** "1" verified, "2" not captured yet, "3" captured but not the user's verified identity. */
        String result() {
            if (!captured) {
                return "2";
            }
            boolean match = "2".equals(user.auditStatus) && !user.name.isEmpty()
                    && user.name.equals(realName) && user.idCard.equalsIgnoreCase(idCard == null ? "" : idCard);
            return match ? "1" : "3";
        }
    }

    FaceApi(Store store, ApiServer server) {
        this.store = store;
        this.server = server;
    }

    void addRoutes() {
        server.route("api/app_user/selectFaceRecognition", this::selectFaceRecognition);
        server.route("api/app_user/updateFaceRecognition", this::updateFaceRecognition);
        server.route("api.v2.account.personRegister", this::personRegister);
        server.route("api.v1.account.userLogin", this::userLogin);
        server.route("api.v1.auth.getH5token", this::getH5token);
        server.route("api.v1.auth.queryFaceResult", this::queryFaceResult);
        server.route("face/h5", this::facePage);
        server.route("face/h5/submit", this::faceSubmit);
    }

    /**
     * A verification page for the user, opened by this server (a rent order refused with code
     * 1002 carries it); capturing the face there records the user's face recognition directly.
     */
    String pageFor(User user) {
        Verification v = open(user, UUID.randomUUID().toString(), user.name, user.idCard, "");
        v.forOrder = true;
        return server.baseUrl() + "face/h5?token=" + v.token;
    }

    private Verification open(User user, String bizNo, String realName, String idCard, String returnUrl) {
        Verification v = new Verification();
        v.bizNo = bizNo;
        v.token = UUID.randomUUID().toString().replace("-", "");
        v.user = user;
        v.realName = realName;
        v.idCard = idCard;
        v.returnUrl = returnUrl;
        byToken.put(v.token, v);
        byBizNo.put(bizNo, v);
        return v;
    }

    // ---- the app's calls

    /** userId, sessionid -> FaceRecognitionBean {auditStatus (int), faceRecognition (0/1), idCard, name}. */
    Reply selectFaceRecognition(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("auditStatus", Integer.parseInt(user.auditStatus));
        m.put("faceRecognition", user.faceRecognition);
        m.put("idCard", user.idCard);
        m.put("name", user.name);
        return Reply.ok(m);
    }

    /**
     * userId, faceRecognition, sessionid -> (no object). "1" is taken only when a verification of
     * this user has the result "1"; "0" clears it.
     */
    Reply updateFaceRecognition(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String value = p.get("faceRecognition");
        if ("0".equals(value)) {
            user.faceRecognition = 0;
            return Reply.ok("已更新", null);
        }
        if (!"1".equals(value)) {
            throw new ApiError("参数错误：faceRecognition");
        }
        if (verified(user)) {
            user.faceRecognition = 1;
            return Reply.ok("人脸识别认证成功", null);
        }
        throw new ApiError("人脸识别未通过");
    }

    /**
     * Whether a verification of this user has the result "1": the face service's own record, which
     * counts before the app reports it through updateFaceRecognition (the app sends that report and
     * the order that needs it at the same time).
     */
    boolean verified(User user) {
        for (Verification v : byToken.values()) {
            if (v.user == user && "1".equals(v.result())) {
                return true;
            }
        }
        return false;
    }

    // ---- the face-verification service (JSON bodies: head.*, data.*)

    /** data.userMobile, data.loginPwd -> {code, message}: "100" registered, "101" already registered. */
    Reply personRegister(Map<String, String> p) {
        String mobile = p.get("data.userMobile");
        String pwd = p.get("data.loginPwd");
        if (mobile == null || mobile.isEmpty() || pwd == null || pwd.isEmpty()) {
            return service("102", "手机号和密码不能为空", null);
        }
        if (accounts.containsKey(mobile)) {
            return service("101", "该手机号已注册", null);
        }
        accounts.put(mobile, pwd);
        return service(OK, "注册成功", null);
    }

    /** data.userMobile, data.loginPwd -> {code, message, data {ticket}}; "103" for a wrong account. */
    Reply userLogin(Map<String, String> p) {
        String mobile = p.get("data.userMobile");
        String pwd = p.get("data.loginPwd");
        if (mobile == null || pwd == null || !pwd.equals(accounts.get(mobile))) {
            return service("103", "账号或密码错误", null);
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ticket", ticket);
        return service(OK, "登录成功", data);
    }

    /**
     * head.ticket, data.bizNo, data.userId, data.realName, data.idCard, data.returnUrl ->
     * {code, message, data {faceUrl, token}}. The ticket must be a login of the user's own mobile.
     */
    Reply getH5token(Map<String, String> p) {
        User user = ticketUser(p);
        if (user == null) {
            return service("104", "ticket无效，请重新登录", null);
        }
        String bizNo = p.get("data.bizNo");
        if (bizNo == null || bizNo.isEmpty()) {
            return service("105", "业务流水号不能为空", null);
        }
        if (!user.id.equals(p.get("data.userId"))) {
            return service("106", "账号与用户不符", null);
        }
        Verification v = open(user, bizNo, p.get("data.realName"), p.get("data.idCard"), p.get("data.returnUrl"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("faceUrl", server.baseUrl() + "face/h5");
        data.put("token", v.token);
        return service(OK, "成功", data);
    }

    /** head.ticket, data.bizNo -> {code, message, data {result}}: "1" verified, "2" processing, "3" failed. */
    Reply queryFaceResult(Map<String, String> p) {
        User user = ticketUser(p);
        if (user == null) {
            return service("104", "ticket无效，请重新登录", null);
        }
        Verification v = byBizNo.get(p.get("data.bizNo"));
        if (v == null || v.user != user) {
            return service("107", "业务流水号不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", v.result());
        return service(OK, "成功", data);
    }

    private User ticketUser(Map<String, String> p) {
        String mobile = tickets.get(p.get("head.ticket"));
        return mobile == null ? null : store.userByMobile(mobile);
    }

    private Reply service(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) {
            m.put("data", data);
        }
        return Reply.raw("application/json; charset=UTF-8", gson.toJson(m));
    }

    // ---- the verification page

    /** token -> the page: the person being checked and a button that captures the face. */
    Reply facePage(Map<String, String> p) {
        Verification v = byToken.get(p.get("token"));
        if (v == null) {
            return html("人脸识别", "<p>链接已失效，请重新发起人脸识别。</p>");
        }
        return html("人脸识别", "<p>姓名：" + escape(v.realName) + "</p>"
                + "<p>身份证号：" + escape(mask(v.idCard)) + "</p>"
                + "<form method=\"post\" action=\"" + server.baseUrl() + "face/h5/submit\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + v.token + "\">"
                + "<button type=\"submit\">开始识别</button></form>");
    }

    /** token -> the face is captured; the page then links back to the verification's return address. */
    Reply faceSubmit(Map<String, String> p) {
        Verification v = byToken.get(p.get("token"));
        if (v == null) {
            return html("人脸识别", "<p>链接已失效，请重新发起人脸识别。</p>");
        }
        v.captured = true;
        String result = v.result();
        if (v.forOrder && "1".equals(result)) {
            v.user.faceRecognition = 1;
        }
        String text = "1".equals(result) ? "人脸识别成功" : "人脸识别失败：与实名信息不符";
        String back = v.returnUrl == null || v.returnUrl.isEmpty() ? ""
                : "<p><a href=\"" + escape(v.returnUrl) + "\">返回</a></p>";
        return html("人脸识别", "<p>" + text + "</p>" + back);
    }

    private static Reply html(String title, String body) {
        return Reply.raw("text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>"
                + title + "</title></head><body>" + body + "</body></html>");
    }

    private static String mask(String idCard) {
        if (idCard == null || idCard.length() < 8) {
            return idCard == null ? "" : idCard;
        }
        return idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
