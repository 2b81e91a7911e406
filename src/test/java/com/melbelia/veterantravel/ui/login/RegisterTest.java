/*
 * Exercises registration: requesting a code for a fresh number, registering with the code the
 * server issued, and then logging in with the new account. It also checks a wrong code refused by
 * the server, the screen's own input checks in their order, and the privacy link. Local checks are
 * read at once with toast(), while the server's refusal is awaited.
 */
package com.melbelia.veterantravel.ui.login;

import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering: a code from the server, then the account. */
public class RegisterTest extends AppTest {

    @Test
    public void registersWithTheIssuedCodeThenLoginOpens() {
        String mobile = newMobile();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.aty_input_phone, mobile);
        tap(register, R.id.aty_get_code_btn);
        TextView button = register.findViewById(R.id.aty_get_code_btn);
        // The disabled button marks the sent request. Its text then ends with the countdown suffix
        // instead of the plain label.
        waitUntil(() -> !button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));

        // The code is taken from the server for this number, so it is the one it issued.
        type(register, R.id.aty_input_code, server.smsCode(mobile));
        type(register, R.id.aty_input_password, "secret1");
        tap(register, R.id.aty_register_btn);
        assertStarts(register, LoginActivity.class);
        logIn(mobile, "secret1");
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        String mobile = newMobile();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.aty_input_phone, mobile);
        tap(register, R.id.aty_get_code_btn);
        TextView button = register.findViewById(R.id.aty_get_code_btn);
        waitUntil(() -> !button.isEnabled());
        // The code is chosen to differ from the issued one: it is 111111 when the server issued
        // 000000, and 000000 otherwise.
        String wrong = server.smsCode(mobile).equals("000000") ? "111111" : "000000";
        type(register, R.id.aty_input_code, wrong);
        type(register, R.id.aty_input_password, "secret1");
        tap(register, R.id.aty_register_btn);
        awaitToast("验证码错误");
    }

    @Test
    public void theScreenStopsBadInput() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        tap(register, R.id.aty_get_code_btn);
        assertEquals("请输入您的手机号码", toast());
        // Ten digits is non-empty but not a valid number, so the message differs from the
        // empty-field case above.
        type(register, R.id.aty_input_phone, "1390000000");
        tap(register, R.id.aty_get_code_btn);
        assertEquals("请输入正确的手机号码", toast());

        type(register, R.id.aty_input_phone, newMobile());
        // A five-digit code fails the code check first. Six digits pass it, and then the
        // five-character password falls under the six-character minimum.
        type(register, R.id.aty_input_code, "12345");
        tap(register, R.id.aty_register_btn);
        assertEquals("验证码输入错误", toast());
        type(register, R.id.aty_input_code, "123456");
        type(register, R.id.aty_input_password, "12345");
        tap(register, R.id.aty_register_btn);
        assertEquals("密码长度最少6位", toast());
        // None of the rejected inputs may move off the screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirPages() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        tap(register, R.id.aty_privacy);
        assertStarts(register, PrivacyActivity.class);
        // The privacy screen only has to set up without failing.
        Robolectric.setupActivity(PrivacyActivity.class);
    }
}
