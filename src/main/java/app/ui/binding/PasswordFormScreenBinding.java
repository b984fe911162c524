/*
 * Binds a password screen layout with a transparent red button, two EditLayout fields, a
 * LinearLayout, a strength meter, a title text and an included app bar, all required and all
 * final. The two inflate overloads create the views and pass the root to bind, and bind can also
 * wrap a tree that is already inflated. bind checks the seven child IDs in a fixed order and
 * either returns a fully populated binding or throws NullPointerException for the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButtonTransparent360;

import nu.zalnono.gustav.passwordstrengthmeter.PasswordStrengthMeter;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordFormScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedButtonTransparent360 transparentButton;

  @NonNull
  public final EditLayout firstField;

  @NonNull
  public final EditLayout secondField;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final PasswordStrengthMeter strengthMeter;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppBarBinding includeBinding;

  private PasswordFormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedButtonTransparent360 transparentButton, @NonNull EditLayout firstField,
      @NonNull EditLayout secondField, @NonNull LinearLayout optionsLayout,
      @NonNull PasswordStrengthMeter strengthMeter, @NonNull AppCompatTextView titleText,
      @NonNull AppBarBinding includeBinding) {
    this.rootView = rootView;
    this.transparentButton = transparentButton;
    this.firstField = firstField;
    this.secondField = secondField;
    this.optionsLayout = optionsLayout;
    this.strengthMeter = strengthMeter;
    this.titleText = titleText;
    this.includeBinding = includeBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root and leaves parent untouched. addView
    // below attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(2131558435, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFormScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this labelled block with id set to that child's ID, which
    // skips the constructor call.
    missingId: {
      id = 2131362039;
      RedButtonTransparent360 transparentButton = (RedButtonTransparent360) ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = 2131362533;
      EditLayout firstField = (EditLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = 2131362564;
      EditLayout secondField = (EditLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      // This LinearLayout ID is the same integer that FormCheckboxBinding and PhoneFormBinding use
      // for their optionsLayout.
      id = 2131362706;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131362953;
      PasswordStrengthMeter strengthMeter = (PasswordStrengthMeter) ViewBindings.findChildViewById(rootView, id);
      if (strengthMeter == null) {
        break missingId;
      }

      id = 2131363330;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This included child uses the same ID as the app bar include in the other bindings here.
      // AppBarBinding.bind runs on it only after the null check.
      id = 2131363682;
      View includeBinding = ViewBindings.findChildViewById(rootView, id);
      if (includeBinding == null) {
        break missingId;
      }
      AppBarBinding binding_includeBinding = AppBarBinding.bind(includeBinding);

      // All seven children were found at this point. The root is cast to ConstraintLayout and
      // throws ClassCastException if it is any other type.
      return new PasswordFormScreenBinding((ConstraintLayout) rootView, transparentButton, firstField,
          secondField, optionsLayout, strengthMeter, titleText, binding_includeBinding);
    }
    // For example, with the strength meter absent, the fifth lookup breaks, id holds the meter's
    // ID, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
