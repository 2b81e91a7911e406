package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Params.required;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * account calls (codes, sign-up, log-in, passwords, the user's profile, the sign-up authorization
 * page), and the operator's review of a user's real name. Paths and parameter names are those of
 * the app's data/APIService.
 */
public class AccountApi {
    private final Store store;
    private final ApiServer server;

    AccountApi(Store store, ApiServer server) {
        this.store = store;
        this.server = server;
    }

    void addRoutes() {
        server.route("api/common/msgAPP.json", this::getMsgCode);
        server.route("api/auths/register.json", this::register);
        server.route("api/auths/login.json", this::login);
        server.route("api/auths/loginByCode.json", this::loginByCode);
        server.route("api/auths/resetPassword.json", this::forgetPassword);
        server.route("api/app_user/updatePassword.json", this::changePassword);
        server.route("api/app_user/view.json", this::getUserInfo);
        server.route("api/common/aliPayAppAuthPage.json", this::getAuthPage);
        server.route("api/common/aliPayAppAuth/confirm.json", this::getAuthPageInfo);
        server.route("api/app_user/userAuthentication/audit.json", this::auditRealName);
    }

    /** mobile -> String (empty); the code goes to the SMS log. */
    Reply getMsgCode(Map<String, String> p) {
        String mobile = required(p, "mobile", "请输入您的手机号码");
        if (!mobile.matches("\\d{11}")) {
            throw new ApiError("请输入正确的手机号码");
        }
        store.issueSmsCode(mobile);
        return Reply.ok("验证码已发送", "");
    }

    /**
     * mobile, vcode, password, sessionCode -> String (empty). sessionCode may be empty (the sign-up
     * screen sends "" when its authorization page did not load); a non-empty one must be one this
     * server issued.
     */
    Reply register(Map<String, String> p) {
        String mobile = required(p, "mobile", "请输入您的手机号码");
        String vcode = required(p, "vcode", "请输入该号码收到的验证码");
        String password = required(p, "password", "请设置密码");
        String sessionCode = p.get("sessionCode");
        if (sessionCode != null && !sessionCode.isEmpty() && !store.isAuthSessionCode(sessionCode)) {
            throw new ApiError("认证信息无效，请重新进入注册页面");
        }
        if (store.userByMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        store.useSmsCode(mobile, vcode);
        store.addUser(mobile, password);
        return Reply.ok("注册成功", "");
    }

    /** mobile, password -> Login with a new session. */
    Reply login(Map<String, String> p) {
        String mobile = required(p, "mobile", "请输入您的手机号码");
        String password = required(p, "password", "请输入密码");
        User user = store.userByMobile(mobile);
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        if (!user.password.equals(password)) {
            throw new ApiError("密码错误");
        }
        store.newSession(user);
        return Reply.ok("登录成功", user.toLogin());
    }

    /** mobile, code -> Login with a new session; only for registered mobiles (the screen links to sign-up). */
    Reply loginByCode(Map<String, String> p) {
        String mobile = required(p, "mobile", "请输入您的手机号码");
        String code = required(p, "code", "请输入该号码收到的验证码");
        User user = store.userByMobile(mobile);
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        store.useSmsCode(mobile, code);
        store.newSession(user);
        return Reply.ok("登录成功", user.toLogin());
    }

    /** mobile, vcode, password (the new one) -> String (empty); the user's session ends. */
    Reply forgetPassword(Map<String, String> p) {
        String mobile = required(p, "mobile", "请输入您的手机号码");
        String vcode = required(p, "vcode", "请输入该号码收到的验证码");
        String password = required(p, "password", "请输入新密码");
        User user = store.userByMobile(mobile);
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        store.useSmsCode(mobile, vcode);
        user.password = password;
        store.endSession(user);
        return Reply.ok("密码重置成功，请重新登录", "");
    }

    /**
     * oldPassword, newPassword, password (the new one again), userId, sessionid -> String (empty).
     * The session ends: the screen clears its login and goes to the login screen.
     */
    Reply changePassword(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        String oldPassword = required(p, "oldPassword", "请输入原密码");
        String newPassword = required(p, "newPassword", "请输入新密码");
        String again = required(p, "password", "请再次输入新密码");
        if (!user.password.equals(oldPassword)) {
            throw new ApiError("原密码错误");
        }
        if (!newPassword.equals(again)) {
            throw new ApiError("两次输入密码不一致");
        }
        user.password = newPassword;
        store.endSession(user);
        return Reply.ok("密码修改成功，请重新登录", "");
    }

    /** userId, sessionid -> UserInfo. */
    Reply getUserInfo(Map<String, String> p) {
        User user = store.requireUser(p, "userId");
        return Reply.ok(user.toUserInfo());
    }

    /**
     * (no fields) -> AuthPage {authUrl, sessionCode}. The "page" is this server's confirm call for
     * that code, so opening it confirms the code.
     */
    Reply getAuthPage(Map<String, String> p) {
        String sessionCode = store.issueAuthSessionCode();
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("authUrl", server.baseUrl() + "api/common/aliPayAppAuth/confirm.json?sessionCode=" + sessionCode);
        page.put("sessionCode", sessionCode);
        return Reply.ok(page);
    }

    /** sessionCode -> String (empty); only for a code getAuthPage issued. */
    Reply getAuthPageInfo(Map<String, String> p) {
        if (!store.isAuthSessionCode(p.get("sessionCode"))) {
            throw new ApiError("认证信息无效");
        }
        return Reply.ok("认证成功", "");
    }

    /**
     * id (the user's), auditStatus ("1" under review, "2" verified, "3" rejected), name, idCard
     * (optional: when sent they replace the user's) -> String (empty). What the platform's operator
     * does after a real-name submission, not the app (like payNotify, only a test or an operator
     * sends it).
     */
    Reply auditRealName(Map<String, String> p) {
        User user = store.userById(required(p, "id", "用户不存在"));
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        String status = required(p, "auditStatus", "参数错误：auditStatus");
        if (!status.matches("[123]")) {
            throw new ApiError("参数错误：auditStatus");
        }
        if (p.get("name") != null && !p.get("name").isEmpty()) {
            user.name = p.get("name");
        }
        if (p.get("idCard") != null && !p.get("idCard").isEmpty()) {
            user.idCard = p.get("idCard");
        }
        user.auditStatus = status;
        return Reply.ok("审核完成", "");
    }
}
