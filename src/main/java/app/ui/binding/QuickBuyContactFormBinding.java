/*
 * Gives typed access to an existing contact form view of the quick-buy summary; the class offers
 * bind but no inflate. bind walks seven required children in a fixed order, from the name input
 * through the document number, and returns a binding only if each is found. The first absent child
 * stops the walk and is reported by resource name in a NullPointerException, so later children are
 * never looked up. Fields are final and set once in the private constructor, which only bind
 * calls.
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
import com.hbb20.CountryCodePicker;

/**
 * Typed handles to the contact form of the quick-buy summary: name, surname, email, phone with
 * its country code, and the identity document.
 */
public final class QuickBuyContactFormBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditLayout nameInput;

  @NonNull
  public final EditLayout surnameInput;

  @NonNull
  public final EditLayout emailInput;

  /**
   * A country code picker kept beside phoneInput; the binding only holds it and sets nothing on
   * it.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditLayout phoneInput;

  @NonNull
  public final SpinnerLayout documentTypeSpinner;

  @NonNull
  public final EditLayout documentNumberInput;

  private QuickBuyContactFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditLayout nameInput,
      @NonNull EditLayout surnameInput, @NonNull EditLayout emailInput,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditLayout phoneInput,
      @NonNull SpinnerLayout documentTypeSpinner, @NonNull EditLayout documentNumberInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.countryCodePicker = countryCodePicker;
    this.phoneInput = phoneInput;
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
  public static QuickBuyContactFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break id identifies the child that failed;
    // if emailInput is missing, the report names emailInput and the picker and later inputs are
    // skipped.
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

      id = R.id.emailInput;
      EditLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      // findChildViewById is generic, so the assignment casts the found view to CountryCodePicker;
      // a view of another type with this ID throws ClassCastException.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups found a view; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new QuickBuyContactFormBinding((ConstraintLayout) rootView, nameInput, surnameInput, emailInput,
          countryCodePicker, phoneInput, documentTypeSpinner, documentNumberInput);
    }
    // Runs only after a break; getResourceName converts the stored ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
