/*
 * Binds the three password fields of ChangePasswordActivity and routes clicks on the submit button
 * to its no-argument onViewClicked; unbind nulls the fields and removes that listener.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * The submit button has no field in the activity, so this reference is the only one kept for
     * removing its listener in unbind.
     */
    private View atySubmitPasswordView;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        target.atyInputPassword = Utils.findRequiredViewAsType(source, R.id.aty_input_password, "field 'atyInputPassword'", EditText.class);
        target.atyInputNewPassword = Utils.findRequiredViewAsType(source, R.id.aty_input_new_password, "field 'atyInputNewPassword'", EditText.class);
        target.atyInputNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.aty_input_new_password_again, "field 'atyInputNewPasswordAgain'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.aty_submit_password, "method 'onViewClicked'");
        atySubmitPasswordView = view;
        // The debouncing listener ignores a second tap until the main thread has handled its next
        // queued task, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Unbinding twice throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyInputPassword = null;
        target.atyInputNewPassword = null;
        target.atyInputNewPasswordAgain = null;

        atySubmitPasswordView.setOnClickListener(null);
        atySubmitPasswordView = null;
    }
}
