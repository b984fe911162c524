/*
 * Binds an existing passenger form view of the quick-buy summary to typed fields for the name,
 * surname, document type and document number. bind looks these four children up in that order and
 * builds the binding only when each is found; the first missing one is reported by resource name
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;

/**
 * Typed handles to the passenger form of the quick-buy summary: name, surname and identity
 * document.
 */
public final class QuickBuyPassengerFormBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditLayout nameInput;

  @NonNull
  public final EditLayout surnameInput;

  @NonNull
  public final SpinnerLayout documentTypeSpinner;

  @NonNull
  public final EditLayout documentNumberInput;

  private QuickBuyPassengerFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditLayout nameInput,
      @NonNull EditLayout surnameInput, @NonNull SpinnerLayout documentTypeSpinner,
      @NonNull EditLayout documentNumberInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.documentTypeSpinner = documentTypeSpinner;
    this.documentNumberInput = documentNumberInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required child that is not found.
   */
  @NonNull
  public static QuickBuyPassengerFormBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break reports exactly that child; with
    // nameInput present but surnameInput absent, the message names surnameInput.
    missingId: {
      id = R.id.nameInput;
      EditLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      EditLayout surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      // The spinner is a SpinnerLayout rather than an EditLayout; a view of another type under
      // this ID makes the assignment throw ClassCastException.
      id = R.id.documentTypeSpinner;
      SpinnerLayout documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.documentNumberInput;
      EditLayout documentNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberInput == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new QuickBuyPassengerFormBinding((ConstraintLayout) rootView, nameInput, surnameInput,
          documentTypeSpinner, documentNumberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
