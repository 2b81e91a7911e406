/*
 * Fills QRCodeActivity's five annotated view fields by resource id, with type checks and no click
 * listeners, and clears them again on unbind; a second unbind throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.CircleImageView;

public class QRCodeActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is null after unbind, which is how a repeated unbind is detected.
     */
    private QRCodeActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has another type, so binding stops at the first mismatch.
        target.atyUserImage = Utils.findRequiredViewAsType(source, R.id.aty_user_image, "field 'atyUserImage'", CircleImageView.class);
        target.atyUserName = Utils.findRequiredViewAsType(source, R.id.aty_user_name, "field 'atyUserName'", TextView.class);
        target.atyCodeImage = Utils.findRequiredViewAsType(source, R.id.aty_code_image, "field 'atyCodeImage'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears target first so a second call throws, then nulls all five fields.
        QRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyUserImage = null;
        target.atyUserName = null;
        target.atyCodeImage = null;
        target.userName = null;
        target.userPhone = null;
    }
}
