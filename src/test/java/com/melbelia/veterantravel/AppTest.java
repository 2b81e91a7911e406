package com.melbelia.veterantravel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.frame.android.data.RetrofitHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.base.RefreshListener;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.ui.login.RegisterActivity;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API server stand-in, fresh for each test class, which the app
 * reaches through its settings (api.base.url, and the outside addresses it calls directly).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    private static Class<?> serverFor;

    @Before
    public void startServer() throws java.net.MalformedURLException {
        if (server != null && serverFor != getClass()) {
            // each test class starts from the data file again, at the same address
            int port = new java.net.URL(server.baseUrl()).getPort();
            server.stop();
            server = ApiServer.start(port);
            serverFor = getClass();
        }
        if (server == null) {
            server = ApiServer.start(0);
            serverFor = getClass();
        }
        // test classes with other shadows run in a sandbox of their own, with a server of its own
        System.setProperty(RetrofitHttp.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty("face.base.url", server.baseUrl());
        System.setProperty("reserve.url", server.baseUrl() + "api/index/submitReserverOrder");
        System.setProperty(BaseActivity.UPLOAD_HOST_PROPERTY, server.baseUrl().replaceAll("^http://|/$", ""));
    }

    /** Screens register in a static registry that outlives a test: start each test without them. */
    @After
    public void forgetScreens() throws ReflectiveOperationException {
        java.lang.reflect.Field listeners = RefreshListener.class.getDeclaredField("list");
        listeners.setAccessible(true);
        ((java.util.Set<?>) listeners.get(null)).clear();
    }

    /**
     * Taps a view and runs what the tap posts: ButterKnife's click guard re-arms itself through a
     * posted task, and a lost one would swallow the next test's taps.
     */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int mobiles;

    /** A mobile number no test has used yet in this run. */
    protected static String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 + mobiles++) % 100_000_000);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Posts form fields to the server stand-in, as an operator, a payment provider or a browser would: the answer's body. */
    protected static String post(String path, String... fields) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Such a call, which has to succeed (code 1): its answer. */
    protected static com.google.gson.JsonObject operator(String path, String... fields) {
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(post(path, fields)).getAsJsonObject();
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer;
    }

    /** Waits until the latest toast says this. */
    protected static void awaitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Waits for the screen to start another one and returns that intent (the system's permission requests are passed over). */
    protected static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    protected static void assertStarts(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    /** Registers a new user through the register screen, with the code the server sent. */
    protected static void signUp(String mobile, String password) {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.aty_input_phone, mobile);
        tap(register, R.id.aty_get_code_btn);
        // The app has heard the answer (its timer holds the button), so its toast cannot come later.
        waitUntil(() -> !register.findViewById(R.id.aty_get_code_btn).isEnabled());
        type(register, R.id.aty_input_code, server.smsCode(mobile));
        type(register, R.id.aty_input_password, password);
        tap(register, R.id.aty_register_btn);
        assertStarts(register, LoginActivity.class);
    }

    /** Logs in through the login screen; the login info is then saved. */
    protected static void logIn(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.aty_input_phone, mobile);
        type(login, R.id.aty_input_password, password);
        tap(login, R.id.aty_login_btn);
        assertStarts(login, MainActivity.class);
    }

    /** A new user, registered and logged in. */
    protected static String loggedInUser() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        logIn(mobile, "secret1");
        return mobile;
    }

    /** Runs the main looper until the condition holds: answers arrive on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
