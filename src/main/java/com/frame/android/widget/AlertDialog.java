/*
 * Wraps an android.app.Dialog built from view_alert_dialog. The Builder's constructor finds the
 * title, message and two button views, the setters fill them in, and show() opens the dialog.
 * Setters can be called in any order before show(). A button shows only once its setter has been
 * called.
 */
package com.frame.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.frame.android.R;

/**
 * A message dialog with a title, a message and up to two buttons. A button's listener runs after
 * the dialog is dismissed; a null listener only dismisses it. An empty button text means the
 * usual "取消" / "确定".
 */
public class AlertDialog {

    public static class Builder {
        private final Dialog dialog;
        private final TextView title;
        private final TextView msg;
        private final TextView negative;
        private final TextView positive;

        public Builder(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
            title = (TextView) view.findViewById(R.id.txt_title);
            msg = (TextView) view.findViewById(R.id.txt_msg);
            negative = (TextView) view.findViewById(R.id.btn_neg);
            positive = (TextView) view.findViewById(R.id.btn_pos);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
            title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMsg(String text) {
            msg.setText(text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Sets only the back-key flag, not the one for touching outside.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            // setNegativeButton("", null) shows "取消", and a tap on it only dismisses.
            return button(negative, TextUtils.isEmpty(text) ? "取消" : text, listener);
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            return button(positive, TextUtils.isEmpty(text) ? "确定" : text, listener);
        }

        /**
         * Both button setters share this. A second call on the same button replaces its text and
         * click handler.
         */
        private Builder button(TextView button, String text, final View.OnClickListener listener) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                // The dismiss runs first, so the listener sees a dialog that is already closing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            return this;
        }

        public Dialog show() {
            dialog.show();
            return dialog;
        }
    }
}
