/*
 * Binds a LinearLayout-rooted registration form to typed references for a button, a date input,
 * seven EditLayout fields, a password strength meter, a sign-in button, a country picker, a title
 * spinner and a nested CheckBoxGroupBinding. bind walks fourteen fixed IDs in a set order and
 * stops at the first missing one. It builds the nested binding from the last child found, then
 * calls the private constructor. There is no inflate method, so the root view is passed in by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.gbuttons.GoogleSignInButton;
import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;

import nu.zalnono.gustav.passwordstrengthmeter.PasswordStrengthMeter;

public final class RegisterFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RedButton createAccountButton;

  @NonNull
  public final DatePickerInputView birthDateField;

  @NonNull
  public final EditLayout nameField;

  @NonNull
  public final EditLayout firstSurnameField;

  @NonNull
  public final EditLayout secondSurnameField;

  @NonNull
  public final EditLayout emailField;

  @NonNull
  public final EditLayout phoneNumberField;

  @NonNull
  public final EditLayout documentNumberField;

  @NonNull
  public final EditLayout passwordField;

  @NonNull
  public final PasswordStrengthMeter passwordStrengthMeter;

  @NonNull
  public final GoogleSignInButton googleSignInButton;

  @NonNull
  public final CountryCodePicker countryField;

  @NonNull
  public final SpinnerLayout titleSpinner;

  /**
   * This is a nested binding, not a View: its check boxes are reached through it, and its view
   * through getRoot.
   */
  @NonNull
  public final CheckBoxGroupBinding consentSection;

  /**
   * l1 to l7 fill the seven EditLayout fields by position, from nameField through passwordField.
   * Because they share a type, a reordered argument compiles and binds the wrong input.
   */
  private RegisterFormBinding(@NonNull LinearLayout rootView, @NonNull RedButton button,
      @NonNull DatePickerInputView date, @NonNull EditLayout l1, @NonNull EditLayout l2,
      @NonNull EditLayout l3, @NonNull EditLayout l4, @NonNull EditLayout l5,
      @NonNull EditLayout l6, @NonNull EditLayout l7, @NonNull PasswordStrengthMeter password,
      @NonNull GoogleSignInButton r1, @NonNull CountryCodePicker r2, @NonNull SpinnerLayout r3,
      @NonNull CheckBoxGroupBinding rSigns) {
    this.rootView = rootView;
    this.createAccountButton = button;
    this.birthDateField = date;
    this.nameField = l1;
    this.firstSurnameField = l2;
    this.secondSurnameField = l3;
    this.emailField = l4;
    this.phoneNumberField = l5;
    this.documentNumberField = l6;
    this.passwordField = l7;
    this.passwordStrengthMeter = password;
    this.googleSignInButton = r1;
    this.countryField = r2;
    this.titleSpinner = r3;
    this.consentSection = rSigns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131362031;
      RedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362252;
      DatePickerInputView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Lookups run in ascending ID order. If several views are absent, the one reported is the
      // first in this sequence, e.g. a missing nameField hides a missing passwordField.
      id = 2131362547;
      EditLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = 2131362548;
      EditLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = 2131362549;
      EditLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = 2131362551;
      EditLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = 2131362552;
      EditLayout l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = 2131362555;
      EditLayout l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = 2131362566;
      EditLayout l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = 2131362953;
      PasswordStrengthMeter password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = 2131363121;
      GoogleSignInButton r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      // CountryFormBinding looks up this ID and the spinner ID below for the same widget types.
      id = 2131363155;
      CountryCodePicker r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = 2131363160;
      SpinnerLayout r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = 2131364004;
      // This is fetched as a plain View because CheckBoxGroupBinding.bind does its own typed
      // lookups beneath it.
      View rSigns = ViewBindings.findChildViewById(rootView, id);
      if (rSigns == null) {
        break missingId;
      }
      // The nested bind runs nine more lookups under rSigns and throws its own
      // NullPointerException naming the missing inner ID. That exception passes straight through,
      // so the message below never names an inner view. rSigns must also be a ConstraintLayout for
      // the cast inside that bind.
      CheckBoxGroupBinding binding_rSigns = CheckBoxGroupBinding.bind(rSigns);

      // The root is cast to LinearLayout last, after every child and the nested group have been
      // bound.
      return new RegisterFormBinding((LinearLayout) rootView, button, date, l1, l2, l3, l4, l5, l6,
          l7, password, r1, r2, r3, binding_rSigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
