package com.melbelia.veterantravel.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

/**
 * A dialog offering the service and emergency phone numbers, plus a cancel button. Each button
 * stays hidden until its setter is called; tapping one closes the dialog, then runs its listener
 * (a null listener only closes it).
 */
public class ContactNumberDialog {

    public static class Builder {
        private final Dialog dialog;
        private final TextView serviceButton;
        private final TextView contactButton;
        private final TextView cancelButton;

        public Builder(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact_number, null);
            serviceButton = (TextView) view.findViewById(R.id.contact_service_btn);
            contactButton = (TextView) view.findViewById(R.id.contact_emergency_btn);
            cancelButton = (TextView) view.findViewById(R.id.contact_cancel_btn);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** The service number row, e.g. "客服电话：400…". */
        public Builder setServiceButton(String text, View.OnClickListener listener) {
            return button(serviceButton, text, listener);
        }

        /** The emergency contact row. */
        public Builder setContactButton(String text, View.OnClickListener listener) {
            return button(contactButton, text, listener);
        }

        public Builder setCancelButton(String text, View.OnClickListener listener) {
            return button(cancelButton, text, listener);
        }

        private Builder button(TextView button, String text, final View.OnClickListener listener) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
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
