/*
 * Drives the login screens against the server behind `server`: a password login whose session must
 * be stored, local checks on empty fields, a server refusal of a wrong password, an SMS-code login
 * that first fails and then succeeds, and the agreement link opening WebActivity. Each account
 * test starts from a newMobile number and signs it up before logging in. Messages checked on the
 * screen are read at once with toast(). Messages that depend on the server's answer are waited for
 * with awaitToast.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Intent;
import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in by password and by SMS code. */
public class LoginTest extends AppTest {

    @Test
    public void logsInWithPasswordAndKeepsTheSession() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        logIn(mobile, "secret1");
        // The session is read back only after logIn returns, so the login flow must already have
        // stored both the login flag and the account with its session id by then.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isLogin());
        Login login = prefs.getLoginInfo();
        assertEquals(mobile, login.getAccount());
        assertNotNull(login.getSessionid());
    }

    @Test
    public void aWrongPasswordGetsTheServerMessageAndEmptyFieldsAreStopped() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Both fields are empty, so the screen must refuse before any request. The phone check
        // comes first and the password check second, which is why the phone is typed before the
        // next tap.
        tap(login, R.id.aty_login_btn);
        assertEquals("请输入您的手机号码", toast());
        type(login, R.id.aty_input_phone, mobile);
        tap(login, R.id.aty_login_btn);
        assertEquals("请输入密码", toast());
        // secret2 differs from the signed-up secret1 only in content, so the screen passes it and
        // only the server can reject it; hence the awaited toast.
        type(login, R.id.aty_input_password, "secret2");
        tap(login, R.id.aty_login_btn);
        awaitToast("密码错误");
    }

    @Test
    public void logsInWithAnSmsCodeAndRefusesAWrongOne() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        CodeLoginActivity codeLogin = Robolectric.setupActivity(CodeLoginActivity.class);
        type(codeLogin, R.id.aty_input_phone, mobile);
        tap(codeLogin, R.id.aty_get_code);
        // The get-code button turning disabled is the sign that the request went out, so the
        // server holds a code for this number before it is read.
        waitUntil(() -> !codeLogin.findViewById(R.id.aty_get_code).isEnabled());
        String code = server.smsCode(mobile);
        // The typed code can never match the issued one: if the server issued 000000 the test
        // types 111111, and otherwise it types 000000.
        type(codeLogin, R.id.aty_input_code, code.equals("000000") ? "111111" : "000000");
        tap(codeLogin, R.id.aty_login_btn);
        awaitToast("验证码错误");

        // The same screen is reused after the refusal, so a correct code must still be accepted
        // after a failed attempt.
        type(codeLogin, R.id.aty_input_code, code);
        tap(codeLogin, R.id.aty_login_btn);
        assertStarts(codeLogin, MainActivity.class);
        assertTrue(SharedPreferencesUtils.getInstance(codeLogin).isLogin());
    }

    @Test
    public void theAgreementLinkOpensThePageWithItsTitle() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.secreat);
        Intent page = started(login);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("服务协议", ((TextView) web.findViewById(R.id.layout_title)).getText().toString());
        // The web view must load exactly the url extra carried by the intent that started it.
        assertEquals(page.getStringExtra("url"), org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) web.findViewById(R.id.aty_question_web)).getLastLoadedUrl());
    }
}
