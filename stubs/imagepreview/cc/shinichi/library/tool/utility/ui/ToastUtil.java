package cc.shinichi.library.tool.utility.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the toast helper of the BigImageViewPager library (not served here): shows the
 * text as a short or long toast. Callers also use it from worker threads (the rent order screen's
 * face check), so there the toast is handed to the main thread.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public void _long(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
        }
    }
}
