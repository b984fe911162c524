/*
 * Looks up the six input views of OwnerDataActivity in a given root view and assigns them to its
 * fields, after the DetailsActivity binding has done its own lookups; unbind reverses this exactly
 * once.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import android.view.View;

import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;

public class OwnerDataActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private OwnerDataActivity target;

  /**
   * Each lookup uses Butterknife's findRequiredViewAsType, which throws if the id is missing or
   * the view has another type; the quoted field name appears in that error.
   */
  public OwnerDataActivity_ViewBinding(OwnerDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.owner_data_input_name, "field 'inputName'", EditLayout.class);
    target.inputSurnames = Utils.findRequiredViewAsType(source, R.id.owner_data_input_surname, "field 'inputSurnames'", EditLayout.class);
    target.spinnerTypeDocument = Utils.findRequiredViewAsType(source, R.id.owner_spinner_type_document, "field 'spinnerTypeDocument'", SpinnerLayout.class);
    target.inputIdentityNumber = Utils.findRequiredViewAsType(source, R.id.owner_data_input_identity_number, "field 'inputIdentityNumber'", EditLayout.class);
    target.datePickerBirth = Utils.findRequiredViewAsType(source, R.id.owner_data_datepicker_birth_date, "field 'datePickerBirth'", DatePickerInputView.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.owner_spinner_gender, "field 'spinnerGender'", SpinnerLayout.class);
  }

  @Override
  public void unbind() {
    OwnerDataActivity target = this.target;
    // A second unbind fails here because the first one cleared target; the fields are nulled
    // before the parent unbind, so this class releases its views first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputSurnames = null;
    target.spinnerTypeDocument = null;
    target.inputIdentityNumber = null;
    target.datePickerBirth = null;
    target.spinnerGender = null;

    super.unbind();
  }
}
