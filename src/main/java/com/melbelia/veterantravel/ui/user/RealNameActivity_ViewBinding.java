/*
 * Connects RealNameActivity's annotated fields to views from its layout, and routes the four photo
 * views and the submit button to onViewClicked. Every lookup is a required one, so the constructor
 * must run after the activity's layout is set. unbind reverses the work, clearing the fields and
 * the listeners, and can succeed only once.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;

public class RealNameActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RealNameActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners after the activity fields are
     * cleared.
     */
    private View atyCardImageFrontView;
    private View atyCardImageBackView;
    private View atyDrivingLicenceFrontView;
    private View atyDrivingLicenceBackView;
    private View atySubmitView;

    @UiThread
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        // Uses the window's decor view as the search root, so the ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are looked up and cast in one step; the string names the field in the error
        // raised when the id is missing or has another type.
        target.atyInputName = Utils.findRequiredViewAsType(source, R.id.aty_input_name, "field 'atyInputName'", DrawEditView.class);
        target.atyInputCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_input_card_number, "field 'atyInputCardNumber'", DrawEditView.class);
        target.atyInputDrivingLicenceNumber = Utils.findRequiredViewAsType(source, R.id.aty_input_driving_licence_number, "field 'atyInputDrivingLicenceNumber'", DrawEditView.class);
        target.atyInputDrivingYears = Utils.findRequiredViewAsType(source, R.id.aty_input_driving_years, "field 'atyInputDrivingYears'", DrawEditView.class);
        target.atyZhimaCredit = Utils.findRequiredViewAsType(source, R.id.aty_zhima_credit, "field 'atyZhimaCredit'", DrawTextView.class);
        // Views that are both fields and click targets are found first, then cast, stored and
        // given a listener. The debouncing listener forwards a click to onViewClicked with the
        // clicked view, and that view's id picks the branch there.
        view = Utils.findRequiredView(source, R.id.aty_card_image_front, "field 'atyCardImageFront' and method 'onViewClicked'");
        target.atyCardImageFront = Utils.castView(view, R.id.aty_card_image_front, "field 'atyCardImageFront'", ImageView.class);
        atyCardImageFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_card_image_back, "field 'atyCardImageBack' and method 'onViewClicked'");
        target.atyCardImageBack = Utils.castView(view, R.id.aty_card_image_back, "field 'atyCardImageBack'", ImageView.class);
        atyCardImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_driving_licence_front, "field 'atyDrivingLicenceFront' and method 'onViewClicked'");
        target.atyDrivingLicenceFront = Utils.castView(view, R.id.aty_driving_licence_front, "field 'atyDrivingLicenceFront'", ImageView.class);
        atyDrivingLicenceFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_driving_licence_back, "field 'atyDrivingLicenceBack' and method 'onViewClicked'");
        target.atyDrivingLicenceBack = Utils.castView(view, R.id.aty_driving_licence_back, "field 'atyDrivingLicenceBack'", ImageView.class);
        atyDrivingLicenceBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_submit, "field 'atySubmit' and method 'onViewClicked'");
        target.atySubmit = Utils.castView(view, R.id.aty_submit, "field 'atySubmit'", TextView.class);
        atySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameActivity target = this.target;
        // A second call fails at once instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyInputName = null;
        target.atyInputCardNumber = null;
        target.atyInputDrivingLicenceNumber = null;
        target.atyInputDrivingYears = null;
        target.atyZhimaCredit = null;
        target.atyCardImageFront = null;
        target.atyCardImageBack = null;
        target.atyDrivingLicenceFront = null;
        target.atyDrivingLicenceBack = null;
        target.atySubmit = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that refer
        // back to the activity.
        atyCardImageFrontView.setOnClickListener(null);
        atyCardImageFrontView = null;
        atyCardImageBackView.setOnClickListener(null);
        atyCardImageBackView = null;
        atyDrivingLicenceFrontView.setOnClickListener(null);
        atyDrivingLicenceFrontView = null;
        atyDrivingLicenceBackView.setOnClickListener(null);
        atyDrivingLicenceBackView = null;
        atySubmitView.setOnClickListener(null);
        atySubmitView = null;
    }
}
