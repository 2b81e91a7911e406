/*
 * Builds a bottom sheet from the view_action_sheet layout. The Builder's constructor creates the
 * dialog and wires its cancel row. The setters fill in the title, the cancel behaviour and the
 * item list, and show() turns the collected texts into rows and opens the dialog. Items pile up in
 * a list until show(), so rows appear in the order of the addSheetItem calls. Because show()
 * rebuilds every row from that list, calling it again lists each item once.
 */
package com.frame.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A sheet of text items at the bottom of the screen, with an optional title and a cancel row.
 * Tapping an item dismisses the sheet and hands its index and text to the OnItemClickListener.
 */
public class ActionSheetDialog {

    public static class Builder {

        /** Told which item was tapped. */
        public interface OnItemClickListener {
            void onItemClick(int position, String item);
        }

        private final Context context;
        private final Dialog dialog;
        private final TextView title;
        private final LinearLayout itemsLayout;
        /**
         * Texts gathered by addSheetItem; only show() reads them, making one row per entry.
         */
        private final List<String> items = new ArrayList<>();
        /**
         * Stays null until setOnItemClickListener; a tapped row then only dismisses the sheet.
         */
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
            title = (TextView) view.findViewById(R.id.sheet_title);
            itemsLayout = (LinearLayout) view.findViewById(R.id.sheet_items);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            // The cancel row only dismisses; it never reaches the OnItemClickListener.
            view.findViewById(R.id.sheet_cancel).setOnClickListener(v -> dialog.dismiss());
            Window window = dialog.getWindow();
            // getWindow may return null; the sheet then keeps the window's default placement, size
            // and animation.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.AnimBottom);
            }
        }

        public Builder setTitle(String text) {
            title.setText(text);
            // The title's visibility also decides the first row's top margin in show().
            title.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            // Touching outside follows the same flag as the back key.
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public Builder addSheetItem(String[] texts) {
            // Appends rather than replaces: a call with {"A"} and then one with {"B"} give rows A
            // and B at positions 0 and 1.
            items.addAll(Arrays.asList(texts));
            return this;
        }

        public Builder addSheetItem(List<String> texts) {
            items.addAll(texts);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            // Drops the rows of an earlier show() so they are not added twice.
            itemsLayout.removeAllViews();
            int rowHeight = dp(48);
            for (int i = 0; i < items.size(); i++) {
                // Final copies, so each row's click lambda reports its own index and text.
                final int position = i;
                final String item = items.get(i);
                TextView row = new TextView(context);
                row.setText(item);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setTextColor(context.getResources().getColor(R.color.text_color));
                row.setBackgroundColor(context.getResources().getColor(R.color.white));
                row.setOnClickListener(v -> {
                    // The dismiss comes first, so the listener runs with the sheet already
                    // closing.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(position, item);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
                // A 1px gap lets the sheet's grey background show as a line between rows.
                params.topMargin = i == 0 && title.getVisibility() != View.VISIBLE ? 0 : 1;
                itemsLayout.addView(row, params);
            }
            dialog.show();
            return dialog;
        }

        private int dp(int value) {
            // Converts dp to pixels with the screen's display metrics; at density 3.0, 48 gives
            // 144, and the cast drops any fraction.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
