/*
 * Looks up the submit button and the two input fields of BackCashActivity by id, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class BackCashActivity_ViewBinding implements Unbinder {
    private BackCashActivity target;

    /**
     * Uses the window's decor view as the root to search, so the layout must already be set on the
     * activity.
     */
    public BackCashActivity_ViewBinding(BackCashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BackCashActivity_ViewBinding(BackCashActivity target, View source) {
        this.target = target;

        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        target.ali_num = Utils.findRequiredViewAsType(source, R.id.ali_num, "field 'ali_num'", EditText.class);
        target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    }

    @Override
    public void unbind() {
        BackCashActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commit = null;
        target.ali_num = null;
        target.input_name = null;

    }
}
