/*
 * Connects a PersonalInfoActivity to its layout. The constructor looks up each view by resource id
 * under a root view and stores 22 of them in the activity's fields. It also puts a click listener
 * on 13 views, and each listener forwards the click to the activity's single onViewClicked method.
 * Every clicked view is also kept in a private field, so unbind can later clear the activity's
 * fields and detach every listener. Construction happens once per binding, and unbind may run only
 * once after it; a second unbind throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.StatusLayout;

/**
 * Returned as an Unbinder, so the caller only needs unbind to release the bindings; the 13 view
 * fields below are its only record of which views carry listeners.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null as the sign that the
     * bindings are already cleared.
     */
    private PersonalInfoActivity target;

    /**
     * One field per clickable view, declared in the order the views are bound; the last five have
     * no activity field, so these fields are the only way unbind can reach them.
     */
    private View view2131230981;
    private View view2131230991;
    private View view2131230968;
    private View view2131230852;
    private View view2131230928;
    private View view2131230963;
    private View view2131230964;
    private View view2131230992;
    private View view2131231172;
    private View view2131231041;
    private View view2131230848;
    private View view2131230926;
    private View view2131230862;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs, or the first required lookup fails with an exception.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root that contains all the ids works as source; target is final because each anonymous
     * listener captures it and calls back into it.
     */
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view: found by id, cast into the activity
        // field where there is one, saved in its private field, then given a listener.
        View view;
        // Fails with an IllegalStateException naming the field if the id is absent from source or
        // the view is not a CircleImageView, so a layout mismatch stops binding at the first bad
        // view.
        target.atyUserImage = Utils.findRequiredViewAsType(source, R.id.aty_user_image, "field 'atyUserImage'", CircleImageView.class);
        // The description names both the field and the click method, so an error for this id
        // reports both uses; the same view object then goes to castView for the typed field.
        view = Utils.findRequiredView(source, R.id.aty_input_nickname, "field 'atyInputNickname' and method 'onViewClicked'");
        target.atyInputNickname = Utils.castView(view, R.id.aty_input_nickname, "field 'atyInputNickname'", DrawTextView.class);
        view2131230981 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; the
        // clicked view is passed on, so onViewClicked must tell the 13 sources apart from that
        // argument, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same find, cast to DrawTextView, remember and listen steps as the nickname view; the
        // next three clickable text views repeat them too.
        view = Utils.findRequiredView(source, R.id.aty_input_real_name, "field 'atyInputRealName' and method 'onViewClicked'");
        target.atyInputRealName = Utils.castView(view, R.id.aty_input_real_name, "field 'atyInputRealName'", DrawTextView.class);
        view2131230991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_input_driving_years, "field 'atyInputDrivingYears' and method 'onViewClicked'");
        target.atyInputDrivingYears = Utils.castView(view, R.id.aty_input_driving_years, "field 'atyInputDrivingYears'", DrawTextView.class);
        view2131230968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_card_number, "field 'atyCardNumber' and method 'onViewClicked'");
        target.atyCardNumber = Utils.castView(view, R.id.aty_card_number, "field 'atyCardNumber'", DrawTextView.class);
        view2131230852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views of the card section: bound with a type check but given no listener,
        // so unbind only has to null their activity fields.
        target.atyCardImageAuthenticationGo = Utils.findRequiredViewAsType(source, R.id.aty_card_image_authentication_go, "field 'atyCardImageAuthenticationGo'", TextView.class);
        target.atyCardImageFront = Utils.findRequiredViewAsType(source, R.id.aty_card_image_front, "field 'atyCardImageFront'", ImageView.class);
        target.llCardInfoFront = Utils.findRequiredViewAsType(source, R.id.ll_card_info_front, "field 'llCardInfoFront'", LinearLayout.class);
        target.atyCardImageBack = Utils.findRequiredViewAsType(source, R.id.aty_card_image_back, "field 'atyCardImageBack'", ImageView.class);
        target.llCardInfoBack = Utils.findRequiredViewAsType(source, R.id.ll_card_info_back, "field 'llCardInfoBack'", LinearLayout.class);
        // The licence number view is clickable like the card number; the licence image views and
        // layouts that follow are display-only like the card ones.
        view = Utils.findRequiredView(source, R.id.aty_driving_licence_number, "field 'atyDrivingLicenceNumber' and method 'onViewClicked'");
        target.atyDrivingLicenceNumber = Utils.castView(view, R.id.aty_driving_licence_number, "field 'atyDrivingLicenceNumber'", DrawTextView.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.atyDrivingLicenceImageAuthenticationGo = Utils.findRequiredViewAsType(source, R.id.aty_driving_licence_image_authentication_go, "field 'atyDrivingLicenceImageAuthenticationGo'", TextView.class);
        target.atyDrivingLicenceFront = Utils.findRequiredViewAsType(source, R.id.aty_driving_licence_front, "field 'atyDrivingLicenceFront'", ImageView.class);
        target.llDrivingLicenceInfoFront = Utils.findRequiredViewAsType(source, R.id.ll_driving_licence_info_front, "field 'llDrivingLicenceInfoFront'", LinearLayout.class);
        target.atyDrivingLicenceBack = Utils.findRequiredViewAsType(source, R.id.aty_driving_licence_back, "field 'atyDrivingLicenceBack'", ImageView.class);
        target.llDrivingLicenceInfoSecond = Utils.findRequiredViewAsType(source, R.id.ll_driving_licence_info_second, "field 'llDrivingLicenceInfoSecond'", LinearLayout.class);
        // The three contact views repeat the clickable DrawTextView pattern, each with its own
        // private field for unbind.
        view = Utils.findRequiredView(source, R.id.aty_input_contact_name, "field 'atyInputContactName' and method 'onViewClicked'");
        target.atyInputContactName = Utils.castView(view, R.id.aty_input_contact_name, "field 'atyInputContactName'", DrawTextView.class);
        view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_input_contact_phone, "field 'atyInputContactPhone' and method 'onViewClicked'");
        target.atyInputContactPhone = Utils.castView(view, R.id.aty_input_contact_phone, "field 'atyInputContactPhone'", DrawTextView.class);
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_input_relationship, "field 'atyInputRelationship' and method 'onViewClicked'");
        target.atyInputRelationship = Utils.castView(view, R.id.aty_input_relationship, "field 'atyInputRelationship'", DrawTextView.class);
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // StatusLayout and the two LinearLayouts are display-only as well and close the run of
        // activity field bindings.
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.ll_show_1 = Utils.findRequiredViewAsType(source, R.id.ll_show_1, "field 'll_show_1'", LinearLayout.class);
        target.ll_show_2 = Utils.findRequiredViewAsType(source, R.id.ll_show_2, "field 'll_show_2'", LinearLayout.class);
        // From here on, views are bound for clicks only: the description names just the method,
        // the activity gets no field, and the private field is the only reference unbind has.
        view = Utils.findRequiredView(source, R.id.aty_select_image, "method 'onViewClicked'");
        view2131231172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_my_account, "method 'onViewClicked'");
        view2131231041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_card_image, "method 'onViewClicked'");
        view2131230848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_driving_licence_image, "method 'onViewClicked'");
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_change_password, "method 'onViewClicked'");
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target into a local and clears the field before anything else, so a repeated call hits
     * the null check instead of unbinding twice; it then nulls the 22 activity fields and detaches
     * the 13 listeners.
     */
    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so after unbinding it no longer reaches
        // the view tree through these fields.
        target.atyUserImage = null;
        target.atyInputNickname = null;
        target.atyInputRealName = null;
        target.atyInputDrivingYears = null;
        target.atyCardNumber = null;
        target.atyCardImageAuthenticationGo = null;
        target.atyCardImageFront = null;
        target.llCardInfoFront = null;
        target.atyCardImageBack = null;
        target.llCardInfoBack = null;
        target.atyDrivingLicenceNumber = null;
        target.atyDrivingLicenceImageAuthenticationGo = null;
        target.atyDrivingLicenceFront = null;
        target.llDrivingLicenceInfoFront = null;
        target.atyDrivingLicenceBack = null;
        target.llDrivingLicenceInfoSecond = null;
        target.atyInputContactName = null;
        target.atyInputContactPhone = null;
        target.atyInputRelationship = null;
        target.statusLayout = null;
        target.ll_show_1 = null;
        target.ll_show_2 = null;

        // Removing each listener matters because the anonymous listener holds target; nulling the
        // private field afterwards also drops this binding's reference to the view.
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131230968.setOnClickListener(null);
        view2131230968 = null;
        view2131230852.setOnClickListener(null);
        view2131230852 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131231172.setOnClickListener(null);
        view2131231172 = null;
        view2131231041.setOnClickListener(null);
        view2131231041 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
    }
}
