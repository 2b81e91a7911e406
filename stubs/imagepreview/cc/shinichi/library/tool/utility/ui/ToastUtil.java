package cc.shinichi.library.tool.utility.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the toast helper of the BigImageViewPager library (not served here): shows the
 * text as a short or long toast.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void _long(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
