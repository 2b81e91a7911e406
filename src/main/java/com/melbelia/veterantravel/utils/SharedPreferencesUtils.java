package com.melbelia.veterantravel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.Phone;

/** The app's stored settings (one preferences file): login, guide flag, city, phone numbers and plain strings. */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "veterantravel";

    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_LOGIN_INFO = "login_info";
    private static final String KEY_IS_GUIDE = "is_guide";
    private static final String KEY_INTENT_TYPE = "intent_type";
    private static final String KEY_CITY = "city";
    private static final String KEY_PHONE = "phone";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A reader over the application's preferences file (Android keeps one copy of it). */
    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context.getApplicationContext());
    }

    /** Stores the login state and the user's login data (as JSON). */
    public void saveLoginInfo(boolean isLogin, Login login) {
        preferences.edit()
                .putBoolean(KEY_IS_LOGIN, isLogin)
                .putString(KEY_LOGIN_INFO, login == null ? null : gson.toJson(login))
                .commit();
    }

    /** The stored login data; an empty Login (all fields null) when nobody is logged in. */
    public Login getLoginInfo() {
        String json = preferences.getString(KEY_LOGIN_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return new Login();
        }
        Login login = gson.fromJson(json, Login.class);
        return login == null ? new Login() : login;
    }

    public boolean isLogin() {
        return preferences.getBoolean(KEY_IS_LOGIN, false);
    }

    /** Records whether the guide screens have been seen. */
    public void saveGuide(boolean isGuide) {
        preferences.edit().putBoolean(KEY_IS_GUIDE, isGuide).commit();
    }

    public boolean isGuide() {
        return preferences.getBoolean(KEY_IS_GUIDE, false);
    }

    /** Stores which payment flow is under way (e.g. "pay_invoice_postage"; "" for none). */
    public void saveIntentType(String intentType) {
        preferences.edit().putString(KEY_INTENT_TYPE, intentType).commit();
    }

    /** The stored city name, "" when none is stored. */
    public String getCity() {
        return preferences.getString(KEY_CITY, "");
    }

    /** Keeps the customer-service and emergency numbers (as JSON). */
    public void savePhone(Phone phone) {
        preferences.edit().putString(KEY_PHONE, gson.toJson(phone)).commit();
    }

    /** The stored service and emergency numbers; an empty Phone when none are stored. */
    public Phone getPhone() {
        String json = preferences.getString(KEY_PHONE, null);
        if (TextUtils.isEmpty(json)) {
            return new Phone();
        }
        Phone phone = gson.fromJson(json, Phone.class);
        return phone == null ? new Phone() : phone;
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** The string stored under key, "" when none is. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * The value stored under key, read with the type of defaultValue (String, Integer, Boolean,
     * Float or Long); defaultValue when nothing is stored.
     */
    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /** Removes everything stored, the login included. */
    public void clearAll() {
        preferences.edit().clear().commit();
    }
}
