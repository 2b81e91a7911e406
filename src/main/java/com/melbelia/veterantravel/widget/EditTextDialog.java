/*
 * Builds a dialog with an optional title, text input and two buttons from an inflated layout. The
 * Builder constructor inflates the layout, hides all four parts and sizes the panel to 85% of the
 * screen width. Each setter fills one part and marks it to be shown, and create or show then makes
 * only the marked parts visible. The positive button passes the trimmed input to its listener
 * before dismissing.
 */
package com.melbelia.veterantravel.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

public class EditTextDialog {

    public static class Builder {
        private Context context;
        private Dialog dialog;
        private TextView txt_title;
        private TextView btn_neg;
        private TextView btn_pos;
        private EditText ed_text;
        private LinearLayout lLayout_bg;
        private Display display;
        /**
         * These flags are raised only by the setters and read only in setLayout. Nothing clears
         * them.
         */
        private boolean showTitle = false;
        private boolean showEdit = false;
        private boolean showPosBtn = false;
        private boolean showNegBtn = false;
        private OnBtnClickListener onBtnClickListener;

        public Builder(Context context) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            display = windowManager.getDefaultDisplay();
            View view = LayoutInflater.from(context).inflate(R.layout.view_edittextdialog, null);
            lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            // Each part stays GONE until its setter marks it and setLayout runs.
            txt_title.setVisibility(View.GONE);
            ed_text = (EditText) view.findViewById(R.id.ed_input_text);
            ed_text.setVisibility(View.GONE);
            btn_pos = (TextView) view.findViewById(R.id.btn_pos);
            btn_pos.setVisibility(View.GONE);
            btn_neg = (TextView) view.findViewById(R.id.btn_neg);
            btn_neg.setVisibility(View.GONE);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            // The width is 0.85 times the display width, truncated to an int. A 1080 px wide
            // display gives 918 px.
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        public Builder setCancelable(boolean cancelable){
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(String title) {
            showTitle = true;
            // An empty string falls back to a default label. null is not checked and goes to
            // setText unchanged.
            if ("".equals(title)) {
                txt_title.setText("标题");
            } else {
                txt_title.setText(title);
            }
            return this;
        }

        public Builder setEditHint(String hint) {
            showEdit = true;
            if ("".equals(hint)) {
                // The fallback hint is the same text as the title fallback.
                ed_text.setHint("标题");
            } else {
                ed_text.setHint(hint);
            }
            return this;
        }

        public Builder setPositiveButton(String text,
                                         final OnBtnClickListener listener) {
            showPosBtn = true;
            if ("".equals(text)) {
                btn_pos.setText("确定");
            } else {
                btn_pos.setText(text);
            }
            // Replaces any earlier click listener, so only the listener from the last call is
            // used.
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The input is trimmed before delivery. With a null listener the dialog
                        // still dismisses and the input is dropped.
                        String edText = ed_text.getText().toString().trim();
                        listener.onBtnClickListener(edText);
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        public Builder setNegativeButton(String text,
                                         final View.OnClickListener listener) {
            showNegBtn = true;
            if ("".equals(text)) {
                btn_neg.setText("取消");
            } else {
                btn_neg.setText(text);
            }
            btn_neg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the positive button, this dismisses the dialog before the listener
                    // runs.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        /**
         * Only makes parts visible. A part whose setter was never called keeps the GONE state from
         * the constructor.
         */
        private void setLayout() {
            if (showTitle) {
                txt_title.setVisibility(View.VISIBLE);
            }
            if (showEdit) {
                ed_text.setVisibility(View.VISIBLE);
            }
            if (showPosBtn) {
                btn_pos.setVisibility(View.VISIBLE);
            }
            if (showNegBtn) {
                btn_neg.setVisibility(View.VISIBLE);
            }
        }

        public Dialog create() {
            // Both create and show apply the visibility. create returns the dialog without showing
            // it.
            setLayout();
            return dialog;
        }

        public void show() {
            setLayout();
            dialog.show();
        }

        public OnBtnClickListener getOnBtnClickListener() {
            return onBtnClickListener;
        }

        public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
            this.onBtnClickListener = onBtnClickListener;
        }

        public interface OnBtnClickListener {
            void onBtnClickListener(String path);
        }
    }
}
