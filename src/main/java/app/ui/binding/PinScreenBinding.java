/*
 * Binds the views of the pin_screen layout: a RedButton, a PinView, three text views, and the
 * included toolbar as an AppBarBinding. inflate inflates the layout and hands its root to bind.
 * bind finds each child by id in order and builds the binding through the private constructor, and
 * the first missing id ends the lookup in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class PinScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedButton submitButton;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppBarBinding toolbar;

  /**
   * Private, so instances come only from bind, where every argument has been checked for null
   * before this call.
   */
  private PinScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RedButton submitButton,
      @NonNull PinView pinView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView helpText,
      @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.pinView = pinView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.helpText = helpText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break reports the view that failed. If both edit_pin and
    // text_help are absent, the message names edit_pin, because it is checked first.
    missingId: {
      id = R.id.button_submit;
      RedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edit_pin;
      // The generic lookup casts to PinView at this assignment. A different view class at edit_pin
      // throws ClassCastException rather than the missing-id message.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_help;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // The include is found as a plain View first, so its absence is reported under view_toolbar
      // before AppBarBinding.bind wraps it.
      View view_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (view_toolbar == null) {
        break missingId;
      }
      AppBarBinding toolbar = AppBarBinding.bind(view_toolbar);

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new PinScreenBinding((ConstraintLayout) rootView, submitButton, pinView, titleText,
          descriptionText, helpText, toolbar);
    }
    // Reached only through a break. The message carries the package:id/entry name, for example one
    // ending in id/button_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
