/*
 * Binds a form layout with a LinearLayout root holding a switch row, a spinner row with a
 * SpinnerLayout, a SwitchCompat and three AppCompatTextViews. bind looks up seven children by id
 * in a fixed order, takes the root itself as rootLayout, then looks up actionText, and hands
 * everything to the private constructor. It throws on the first child it cannot find. rootView and
 * rootLayout end up as the same LinearLayout, so either reaches the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.inputs.spinner.SpinnerLayout;

public final class FormSpinnerBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final RelativeLayout switchRow;

  public final LinearLayout spinnerRow;

  public final SpinnerLayout spinner;

  public final SwitchCompat toggle;

  public final AppCompatTextView titleText;

  public final AppCompatTextView hintText;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  public final LinearLayout rootLayout;

  public final AppCompatTextView actionText;

  private FormSpinnerBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout switchRow, @NonNull LinearLayout spinnerRow,
      @NonNull SpinnerLayout spinner, @NonNull SwitchCompat toggle,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView hintText,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.switchRow = switchRow;
    this.spinnerRow = spinnerRow;
    this.spinner = spinner;
    this.toggle = toggle;
    this.titleText = titleText;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSpinnerBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362225;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362673;
      RelativeLayout switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      id = 2131362676;
      LinearLayout spinnerRow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRow == null) {
        break missingId;
      }

      id = 2131363152;
      SpinnerLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131363213;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131363492;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363836;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first seven children are found, and before actionText is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131363980;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new FormSpinnerBinding2((LinearLayout) rootView, contentLayout, switchRow, spinnerRow,
          spinner, toggle, titleText, hintText, rootLayout, actionText);
    }
    // Only reached through a break, with id left at the failed lookup; for example, if toggle is
    // missing, id is 2131363213 and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
