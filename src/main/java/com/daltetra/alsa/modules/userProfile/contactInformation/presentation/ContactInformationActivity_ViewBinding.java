/*
 * Connects the activity's annotated view fields to the views in the inflated layout, and releases
 * them again. The constructor first lets the base binding handle the inherited fields, then looks
 * up each required view by id and checks its type. unbind reverses this: it clears every field it
 * set, refuses a second call, and then lets the base class release its own bindings.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360;

public class ContactInformationActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ContactInformationActivity target;

  public ContactInformationActivity_ViewBinding(ContactInformationActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before these.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has a different type. The
    // quoted field name is used in that error message.
    target.labelEmail = Utils.findRequiredViewAsType(source, R.id.textView_profile_contact_label_email, "field 'labelEmail'", AppCompatTextView.class);
    target.labelMobilePhone = Utils.findRequiredViewAsType(source, R.id.textView_profile_contact_label_phone, "field 'labelMobilePhone'", AppCompatTextView.class);
    target.labelPostalCode = Utils.findRequiredViewAsType(source, R.id.textView_profile_contact_label_postal_code, "field 'labelPostalCode'", AppCompatTextView.class);
    target.spinnerCountryContact = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_country, "field 'spinnerCountryContact'", SpinnerLayout.class);
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_province, "field 'spinnerProvince'", SpinnerLayout.class);
    target.inputLocation = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_location, "field 'inputLocation'", AppCompatEditText.class);
    target.inputRoadName = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_road_name, "field 'inputRoadName'", AppCompatEditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_number, "field 'inputNumber'", AppCompatEditText.class);
    target.inputFloorAndLetter = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_floor_apartment, "field 'inputFloorAndLetter'", AppCompatEditText.class);
    target.inputPostalCode = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_postal_code, "field 'inputPostalCode'", AppCompatEditText.class);
    target.spinnerPhonePrefix = Utils.findRequiredViewAsType(source, R.id.spinner_phone_prefix, "field 'spinnerPhonePrefix'", CountryCodePicker.class);
    target.inputMobilePhone = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_cell_phone, "field 'inputMobilePhone'", AppCompatEditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_profile_contact_email, "field 'inputEmail'", AppCompatEditText.class);
    target.buttonSaveContact = Utils.findRequiredViewAsType(source, R.id.textView_bar_opinions_survey_button, "field 'buttonSaveContact'", TransparentWithRedBorder360.class);
  }

  @Override
  public void unbind() {
    ContactInformationActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelEmail = null;
    target.labelMobilePhone = null;
    target.labelPostalCode = null;
    target.spinnerCountryContact = null;
    target.spinnerProvince = null;
    target.inputLocation = null;
    target.inputRoadName = null;
    target.inputNumber = null;
    target.inputFloorAndLetter = null;
    target.inputPostalCode = null;
    target.spinnerPhonePrefix = null;
    target.inputMobilePhone = null;
    target.inputEmail = null;
    target.buttonSaveContact = null;

    // Called last, so the base class releases its fields only after this class has cleared its
    // own.
    super.unbind();
  }
}
