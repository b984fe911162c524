/*
 * Connects the registration layout to BusPlusRegistryActivity, following its BindView, OnClick and
 * OnCheckedChanged annotations. The constructor looks up every id in the given root view and fails
 * if any required view is missing or has the wrong type. It writes the views into the activity's
 * fields and installs listeners that forward clicks and checkbox changes to the activity's
 * methods. The views that carry listeners are kept here so unbind can detach them, clear the
 * activity's fields and then let the parent binding release its own views.
 */
package com.daltetra.alsa.modules.registry.presentation.busplus;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;

public class BusPlusRegistryActivity_ViewBinding  extends DetailsActivity_ViewBinding
{
    /**
     * Null after unbind, and used to detect a second unbind.
     */
    private BusPlusRegistryActivity target;
    /**
     * These views are kept only so unbind can remove the listeners installed on them.
     */
    private View viewCheckPrivacyPolicy;
    private View viewButtonCompleteBusPlus;
    private View viewButtonLater;
    private View viewCheckJalraVikPromotions;

    public BusPlusRegistryActivity_ViewBinding(BusPlusRegistryActivity target,View view) {
        // The parent binding handles the views DetailsActivity declares before this class binds
        // its own.
        super(target,view);
        this.target = target;

        // The quoted description goes into the exception message when the id is absent or its view
        // is not an EditLayout.
        target.inputName = Utils.findRequiredViewAsType(view, R.id.inputLayoutName, "field 'inputName'", EditLayout.class);
        target.inputSurname = Utils.findRequiredViewAsType(view, R.id.inputLayoutSurname, "field 'inputSurname'", EditLayout.class);
        target.inputSecondSurname = Utils.findRequiredViewAsType(view, R.id.inputLayoutSecondSurname, "field 'inputSecondSurname'", EditLayout.class);
        target.spinnerTypeDocument = Utils.findRequiredViewAsType(view, R.id.spinnerTypeDocument, "field 'spinnerTypeDocument'", SpinnerLayout.class);
        target.inputNumIdentity = Utils.findRequiredViewAsType(view, R.id.inputNumIdentity, "field 'inputNumIdentity'", EditLayout.class);
        target.datePickerBirth = Utils.findRequiredViewAsType(view, R.id.datePickerBirth, "field 'datePickerBirth'", DatePickerInputView.class);
        target.spinnerGender = Utils.findRequiredViewAsType(view, R.id.spinnerGender, "field 'spinnerGender'", SpinnerLayout.class);
        target.inputPassword = Utils.findRequiredViewAsType(view, R.id.inputPassword, "field 'inputPassword'", EditLayout.class);
        // The view is looked up once and then cast, because it is both the bound field and the
        // click source.
        View bound = Utils.findRequiredView(view, R.id.buttonCompleteBusPlus, "field 'buttonCompleteBusPlus' and method 'onCompleteBusPlusClicked'");
        target.buttonCompleteBusPlus = Utils.castView(bound, R.id.buttonCompleteBusPlus, "field 'buttonCompleteBusPlus'", RedButton.class);
        viewButtonCompleteBusPlus = bound;
        // DebouncingOnClickListener drops further clicks posted in the same frame, so a quick
        // double tap submits once.
        bound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCompleteBusPlusClicked();
            }
        });
        target.textPrivacyPolicy = Utils.findRequiredViewAsType(view, R.id.textPrivacyPolicy, "field 'textPrivacyPolicy'", TextView.class);
        target.llCheckboxAlsaPromotions = Utils.findRequiredViewAsType(view, R.id.llCheckboxAlsaPromotions, "field 'llCheckboxAlsaPromotions'", LinearLayout.class);
        // The view with this id must be a CompoundButton, or the cast below throws
        // ClassCastException.
        bound = Utils.findRequiredView(view,R.id.checkPrivacyPolicy,"method 'privacyPolicy'");
        viewCheckPrivacyPolicy = bound;
        ((CompoundButton)bound).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                target.privacyPolicy(checked);
            }
        });
        bound = Utils.findRequiredView(view,R.id.checkJalraVikPromotions,"method 'jalraVikPromotions'");
        viewCheckJalraVikPromotions = bound;
        ((CompoundButton)bound).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                target.jalraVikPromotions(checked);
            }
        });
        // The later button has no field; only its click listener is bound.
        viewButtonLater = Utils.findRequiredView(view,R.id.buttonLater,"method 'onButtonMoreLaterClicked'");
        viewButtonLater.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonMoreLaterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BusPlusRegistryActivity target = this.target;
        // Unbinding twice throws instead of silently succeeding.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.inputName = null;
        target.inputSurname = null;
        target.inputSecondSurname = null;
        target.spinnerTypeDocument = null;
        target.inputNumIdentity = null;
        target.datePickerBirth = null;
        target.spinnerGender = null;
        target.inputPassword = null;
        target.buttonCompleteBusPlus = null;
        target.textPrivacyPolicy = null;
        target.llCheckboxAlsaPromotions = null;

        // The listeners are removed so the views stop referencing the activity through the
        // anonymous listener classes.
        this.viewButtonCompleteBusPlus.setOnClickListener(null);
        this.viewButtonCompleteBusPlus = null;
        ((CompoundButton)this.viewCheckPrivacyPolicy).setOnCheckedChangeListener(null);
        this.viewCheckPrivacyPolicy = null;
        ((CompoundButton)this.viewCheckJalraVikPromotions).setOnCheckedChangeListener(null);
        this.viewCheckJalraVikPromotions = null;
        this.viewButtonLater.setOnClickListener(null);
        this.viewButtonLater = null;

        // The parent unbinds last, after this class has released its own views.
        super.unbind();
    }
}
