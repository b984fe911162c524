/*
 * Binds an existing payment section of the quick-buy summary to typed fields for the payment type
 * spinner and selector, an info text, and the promotions row with its check box. bind finds the
 * five children in field order and returns a binding only when each lookup succeeds; otherwise it
 * throws NullPointerException naming the first missing child by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.dorravo.inputs.spinner.SpinnerLayout;

/**
 * Typed handles to the payment section of the quick-buy summary.
 */
public final class QuickBuyPaymentSectionBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerLayout paymentTypeSpinner;

  @NonNull
  public final FrameLayout paymentTypeSelector;

  @NonNull
  public final AppCompatTextView paymentInfoText;

  @NonNull
  public final LinearLayout promotionsLayout;

  /**
   * A platform CheckBox; the binding only holds it, so its checked state stays in the view and is
   * neither read nor stored here.
   */
  @NonNull
  public final CheckBox promotionsCheck;

  private QuickBuyPaymentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerLayout paymentTypeSpinner, @NonNull FrameLayout paymentTypeSelector,
      @NonNull AppCompatTextView paymentInfoText, @NonNull LinearLayout promotionsLayout,
      @NonNull CheckBox promotionsCheck) {
    this.rootView = rootView;
    this.paymentTypeSpinner = paymentTypeSpinner;
    this.paymentTypeSelector = paymentTypeSelector;
    this.paymentInfoText = paymentInfoText;
    this.promotionsLayout = promotionsLayout;
    this.promotionsCheck = promotionsCheck;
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
  public static QuickBuyPaymentSectionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps to the error code with id set to that check's ID; if
    // paymentInfoText is absent, the spinner and selector have already been found, but the message
    // names paymentInfoText.
    missingId: {
      id = R.id.paymentTypeSpinner;
      SpinnerLayout paymentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.paymentTypeSelector;
      FrameLayout paymentTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSelector == null) {
        break missingId;
      }

      id = R.id.paymentInfoText;
      AppCompatTextView paymentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoText == null) {
        break missingId;
      }

      id = R.id.promotionsLayout;
      LinearLayout promotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLayout == null) {
        break missingId;
      }

      id = R.id.promotionsCheck;
      CheckBox promotionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (promotionsCheck == null) {
        break missingId;
      }

      // Runs only when all five children exist; the cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new QuickBuyPaymentSectionBinding((ConstraintLayout) rootView, paymentTypeSpinner,
          paymentTypeSelector, paymentInfoText, promotionsLayout, promotionsCheck);
    }
    // Converts the numeric ID left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
