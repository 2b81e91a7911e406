/*
 * Inflates the share layout into a full-width PopupWindowBase whose three buttons each dismiss it
 * first. Send puts shareText, the share message followed by inviteLink, in an ACTION_SEND text
 * intent shown through a chooser. Copy puts inviteLink alone on the clipboard and shows a toast,
 * and cancel only closes. The link is rebuilt on every tap from the login info saved in
 * SharedPreferencesUtils, so it follows whichever user is logged in at that moment.
 */
package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

/**
 * Full-width bottom popup for inviting friends: sends the user's invitation link through the
 * system share sheet, or copies it to the clipboard. The link is the same one the QR code screen
 * encodes.
 */
public class SharePopupWindow extends PopupWindowBase {

    /**
     * Kept past construction for starting the chooser, reaching the clipboard and reading strings
     * and saved login info.
     */
    private final Activity activity;

    public SharePopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null));
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View content = getContentView();
        content.findViewById(R.id.popup_share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the base's dismiss listener, which also restores any dimming set
                // through backgroundAlpha.
                dismiss();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, shareText());
                SharePopupWindow.this.activity.startActivity(Intent.createChooser(send,
                        SharePopupWindow.this.activity.getString(R.string.appwidgets_share_send)));
            }
        });
        content.findViewById(R.id.popup_share_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ClipboardManager clipboard = (ClipboardManager) SharePopupWindow.this.activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the link is copied, without the message that the send button puts before
                // it.
                clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteLink()));
                MyApplication.showToast(SharePopupWindow.this.activity.getString(R.string.appwidgets_share_copied));
            }
        });
        content.findViewById(R.id.popup_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String shareText() {
        return activity.getString(R.string.appwidgets_share_text) + inviteLink();
    }

    /** The registration page carrying the current user's id as the inviter. */
    private String inviteLink() {
        // The user id comes from the saved login info at call time and becomes the sharing
        // parameter.
        return "http://travel-app.example/wap/user/register.jhtml?sharing="
                + SharedPreferencesUtils.getInstance(activity).getLoginInfo().getUserId() + "&userType=3";
    }
}
