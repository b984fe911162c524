/*
 * Binds a ConstraintLayout-rooted passenger form to a Guideline, three EditLayout inputs and a
 * SpinnerLayout. bind finds them by fixed IDs in a set order, throws on the first one that is
 * absent, and passes them to the private constructor, which fills the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;

public final class FormSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline divider;

  @NonNull
  public final EditLayout passengerNameInput;

  @NonNull
  public final EditLayout passengerSurnameInput;

  @NonNull
  public final EditLayout passengerDocumentNumberInput;

  @NonNull
  public final SpinnerLayout passengerDocumentTypeSpinner;

  /**
   * l1, l2 and l3 map by position to the name, surname and document number inputs. All three are
   * EditLayout, so a swapped argument compiles and binds the wrong view.
   */
  private FormSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline divider,
      @NonNull EditLayout l1, @NonNull EditLayout l2, @NonNull EditLayout l3,
      @NonNull SpinnerLayout r1) {
    this.rootView = rootView;
    this.divider = divider;
    this.passengerNameInput = l1;
    this.passengerSurnameInput = l2;
    this.passengerDocumentNumberInput = l3;
    this.passengerDocumentTypeSpinner = r1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // CountryFormBinding looks up this same Guideline ID, but the input and spinner IDs below
      // differ from that class's.
      id = 2131362395;
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362543;
      EditLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = 2131362561;
      EditLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = 2131362567;
      EditLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = 2131363161;
      SpinnerLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root cast throws
      // ClassCastException for a root of any other type.
      return new FormSpinnerBinding((ConstraintLayout) rootView, divider, l1, l2, l3, r1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
