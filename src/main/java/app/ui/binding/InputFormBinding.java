/*
 * Gives typed access to a form layout made of three EditLayout inputs, one SpinnerLayout and an
 * included header. inflate inflates the layout resource without attaching it and delegates to
 * bind. bind can also be called on a tree that is already inflated. bind resolves the views in a
 * fixed order and either returns a fully populated holder or throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three inputs share the EditLayout type, so only their ids tell them apart. Swapping two
   * ids in bind would still compile and would bind the wrong field.
   */
  @NonNull
  public final EditLayout nameInput;

  @NonNull
  public final EditLayout emailInput;

  @NonNull
  public final EditLayout phoneInput;

  @NonNull
  public final SpinnerLayout countrySpinner;

  @NonNull
  public final AppBarBinding header;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditLayout nameInput,
      @NonNull EditLayout emailInput, @NonNull EditLayout phoneInput,
      @NonNull SpinnerLayout countrySpinner, @NonNull AppBarBinding header) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.countrySpinner = countrySpinner;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent even when it is left detached.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362560;
      // On a root that has none of these views, the error names this input's id, because it is the
      // first one tried.
      EditLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362566;
      EditLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362580;
      EditLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131363162;
      SpinnerLayout countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      // The header's inner views come from AppBarBinding.bind, working on the included root found
      // just above.
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      // Arguments follow the constructor's parameter order. Since three of them have the same
      // type, any reorder must keep bind and the constructor in step.
      return new InputFormBinding((ConstraintLayout) rootView, nameInput, emailInput, phoneInput,
          countrySpinner, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
