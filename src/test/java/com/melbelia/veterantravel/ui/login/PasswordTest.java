/*
 * Covers resetting a forgotten password by SMS code and changing it while logged in, each against
 * the server. Mismatched repeat entries are caught on the screen with an immediate toast, while a
 * wrong old password is refused by the server and awaited. Both successful flows end by proving
 * the old password now fails through loginFails and the new one logs in. The change flow also
 * checks that the local login is cleared.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Intent;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.ui.user.ChangePasswordActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Resetting a forgotten password and changing it while logged in. */
public class PasswordTest extends AppTest {

    /**
     * Opens a fresh login screen for each attempt and waits for the server's wrong-password toast.
     * It shows that a replaced password no longer works.
     */
    private static void loginFails(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.aty_input_phone, mobile);
        type(login, R.id.aty_input_password, password);
        tap(login, R.id.aty_login_btn);
        awaitToast("密码错误");
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        ForgetPasswordActivity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        type(forget, R.id.aty_input_phone, mobile);
        // The current code is read before tapping so that the wait below can tell a newly issued
        // code from any earlier one.
        String before = server.smsCode(mobile);
        tap(forget, R.id.aty_get_code_btn);
        waitUntil(() -> !server.smsCode(mobile).equals(before));
        type(forget, R.id.aty_input_code, server.smsCode(mobile));
        tap(forget, R.id.aty_next_btn);
        // A correct code moves on to SetPasswordActivity. The screen is built from that same
        // intent so that any extras it carries reach it.
        Intent next = started(forget);
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());

        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        type(set, R.id.aty_input_password, "newpass1");
        // The repeat entry differs from the first, so the screen must refuse locally before
        // submitting.
        type(set, R.id.aty_input_password_again, "newpass2");
        tap(set, R.id.aty_submit_password_btn);
        assertEquals("两次密码不一致", toast());
        type(set, R.id.aty_input_password_again, "newpass1");
        tap(set, R.id.aty_submit_password_btn);
        assertStarts(set, LoginActivity.class);

        loginFails(mobile, "secret1");
        logIn(mobile, "newpass1");
    }

    @Test
    public void changingThePasswordLogsOutAndOnlyTheNewOneWorks() {
        // The later steps treat secret1 as this user's current password, both as the old password
        // typed here and in the failing login.
        String mobile = loggedInUser();
        ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        type(change, R.id.aty_input_password, "secret1");
        type(change, R.id.aty_input_new_password, "changed1");
        type(change, R.id.aty_input_new_password_again, "changed2");
        tap(change, R.id.aty_submit_password);
        assertEquals("两次输入密码不一致", toast());
        type(change, R.id.aty_input_new_password_again, "changed1");
        tap(change, R.id.aty_submit_password);
        assertStarts(change, LoginActivity.class);
        // A successful change leaves the app logged out, so the new password has to be used
        // through a fresh login.
        assertFalse(SharedPreferencesUtils.getInstance(change).isLogin());

        loginFails(mobile, "secret1");
        logIn(mobile, "changed1");
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        loggedInUser();
        ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        // The two new entries match, so the screen's own checks pass and only the server can judge
        // the old password.
        type(change, R.id.aty_input_password, "notmine");
        type(change, R.id.aty_input_new_password, "changed1");
        type(change, R.id.aty_input_new_password_again, "changed1");
        tap(change, R.id.aty_submit_password);
        awaitToast("原密码错误");
    }
}
