package com.melbelia.veterantravel.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/** Static helpers for money, dates, phone numbers, network state, app version and the loading dialog. */
public class ToolUtils {

    /** The server's date-time form; millionToDate writes it and dateToStamp reads it. */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A number given as text, to two decimals, e.g. "12.5" becomes "12.50". */
    public static String formatDecimal(String number) {
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number to two decimals, e.g. 2.5 becomes "2.50". */
    public static String formatDecimal(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss". */
    public static String millionToDate(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(millis));
    }

    /** Milliseconds since the epoch as "yyyy-MM-dd". */
    public static String millionToDateYMD(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** Milliseconds since the epoch as "yyyy-MM-dd HH:mm". */
    public static String millionToDateHM(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A "yyyy-MM-dd HH:mm:ss" string as milliseconds since the epoch; 0 if it cannot be read. */
    public static long dateToStamp(String date) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** The sum of two numbers given as text (a leading "-" subtracts). */
    public static String twoStringAdd(String a, String b) {
        return new BigDecimal(a.trim()).add(new BigDecimal(b.trim())).toPlainString();
    }

    /** The sum of three numbers given as text (a leading "-" subtracts). */
    public static String threeStringAdd(String a, String b, String c) {
        return new BigDecimal(a.trim()).add(new BigDecimal(b.trim())).add(new BigDecimal(c.trim())).toPlainString();
    }

    /** a minus b, both given as text. */
    public static String twoStringSubtract(String a, String b) {
        return new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim())).toPlainString();
    }

    /** A distance in meters as kilometers with two decimals and the "km" unit, e.g. 2500 gives "2.50km". */
    public static String meterToKilometer(double meter) {
        return formatDecimal(meter / 1000) + "km";
    }

    /** Calls the number straight away; the caller must hold the CALL_PHONE permission. */
    public static void dialPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A loading dialog, not yet shown: a spinner with the text under it (no text when it is empty).
     * It cannot be cancelled by the user; callers dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView text = new TextView(context);
        text.setText(msg);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding / 2, 0, 0);
        text.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Whether the text is a mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isTelPhoneNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    /** Whether there is a connected network. */
    public static boolean isConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the server's version (e.g. "1.2.0") is newer than this app's version name. */
    public static boolean isAPPUpdate(Context context, String serverVersion) {
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = getVersionName(context).trim().split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? versionPart(server[i]) : 0;
            int l = i < local.length ? versionPart(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /** The leading digits of one part of a version, 0 when there are none. */
    private static int versionPart(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    /** This app's version name from its manifest, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Starts a location client that reports one fix to the listener; the caller keeps it to stop it. */
    public static AMapLocationClient startOnceLocation(Context context, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }
}
