/*
 * Binds the password form layout through R constants rather than raw integers, exposing a button,
 * two EditLayout inputs, a strength meter, a hint text and a footer wrapped as an AppBarBinding.
 * inflate reads the layout through the given inflater and always delegates to bind, which resolves
 * each child by ID in sequence. Lookups use the generic findChildViewById, so each target type is
 * inferred from the local variable instead of an explicit cast.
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
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.textviews.AlsaTextView;

import nu.zalnono.gustav.passwordstrengthmeter.PasswordStrengthMeter;

public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedButton button;

  @NonNull
  public final EditLayout firstInput;

  @NonNull
  public final EditLayout secondInput;

  @NonNull
  public final PasswordStrengthMeter strengthMeter;

  @NonNull
  public final AlsaTextView hintText;

  @NonNull
  public final AppBarBinding footer;

  private PasswordFormBinding(@NonNull ConstraintLayout rootView, @NonNull RedButton button,
      @NonNull EditLayout firstInput, @NonNull EditLayout secondInput,
      @NonNull PasswordStrengthMeter strengthMeter, @NonNull AlsaTextView hintText,
      @NonNull AppBarBinding footer) {
    this.rootView = rootView;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.strengthMeter = strengthMeter;
    this.hintText = hintText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root. The manual addView attaches it
    // only on request, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break jumps past the return to the throw, with id holding the last ID set, which is the
    // one not found.
    missingId: {
      id = R.id.button;
      // The generic call infers RedButton from the assignment, so a view of another type under
      // this ID still throws ClassCastException.
      RedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstInput;
      EditLayout firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditLayout secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.strengthMeter;
      PasswordStrengthMeter strengthMeter = ViewBindings.findChildViewById(rootView, id);
      if (strengthMeter == null) {
        break missingId;
      }

      // The hint text is looked up under R.id.textView, so renaming that ID in the layout breaks
      // this step.
      id = R.id.textView;
      AlsaTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is the app bar layout that holds the toolbar.
      AppBarBinding binding_footer = AppBarBinding.bind(footer);

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all six children are present.
      return new PasswordFormBinding((ConstraintLayout) rootView, button, firstInput, secondInput,
          strengthMeter, hintText, binding_footer);
    }
    // For example, if strengthMeter is absent, id equals R.id.strengthMeter here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
