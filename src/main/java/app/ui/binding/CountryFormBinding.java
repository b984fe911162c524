/*
 * Binds a ConstraintLayout-rooted form view to typed references: a Guideline, five EditLayout
 * inputs, a nested ConstraintLayout, a CountryCodePicker and a SpinnerLayout. bind resolves each
 * child by a fixed resource ID in one order and hands them to the private constructor, which
 * stores them in public final fields. Callers then reach the inputs through those fields, and no
 * other state is kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;

public final class CountryFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline divider;

  @NonNull
  public final EditLayout nameInput;

  @NonNull
  public final EditLayout surnameInput;

  @NonNull
  public final EditLayout emailInput;

  @NonNull
  public final EditLayout phoneInput;

  @NonNull
  public final EditLayout documentNumberInput;

  @NonNull
  public final ConstraintLayout r1;

  @NonNull
  public final CountryCodePicker countryCodeSelector;

  @NonNull
  public final SpinnerLayout documentTypeSpinner;

  /**
   * Arguments are positional: l1 to l5 fill nameInput, surnameInput, emailInput, phoneInput and
   * documentNumberInput in that order. Because all five are EditLayout, a reordered argument still
   * compiles and binds the wrong input.
   */
  private CountryFormBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline divider,
      @NonNull EditLayout l1, @NonNull EditLayout l2, @NonNull EditLayout l3,
      @NonNull EditLayout l4, @NonNull EditLayout l5, @NonNull ConstraintLayout r1,
      @NonNull CountryCodePicker r2, @NonNull SpinnerLayout r3) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameInput = l1;
    this.surnameInput = l2;
    this.emailInput = l3;
    this.phoneInput = l4;
    this.documentNumberInput = l5;
    this.r1 = r1;
    this.countryCodeSelector = r2;
    this.documentTypeSpinner = r3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131362395;
      // The Guideline is required like any other child, so a layout without it fails to bind.
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362541;
      EditLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = 2131362544;
      EditLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = 2131362562;
      EditLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = 2131362568;
      EditLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = 2131362574;
      EditLayout l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = 2131362669;
      ConstraintLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      // RegisterFormBinding looks up this ID and the spinner ID below for the same two widget
      // types.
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

      return new CountryFormBinding((ConstraintLayout) rootView, divider, l1, l2, l3, l4, l5, r1,
          r2, r3);
    }
    // getResourceName turns the numeric ID back into its resource name for the message. The thrown
    // exception is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
