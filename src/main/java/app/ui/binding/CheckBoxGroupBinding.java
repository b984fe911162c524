/*
 * Binds a ConstraintLayout-rooted view to typed references for three check boxes, three text views
 * and three nested ConstraintLayouts. bind is the only way to build an instance. It looks up each
 * child by a fixed resource ID in a set order, and the private constructor only stores what bind
 * found. RegisterFormBinding calls bind on one of its own children to nest this group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final CheckBox commercialCheckbox;

  @NonNull
  public final CheckBox marketingCheckbox;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView loyaltyText;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final ConstraintLayout loyaltyContainer;

  @NonNull
  public final ConstraintLayout r2;

  @NonNull
  public final ConstraintLayout r3;

  /**
   * Arguments map to the public fields by position, so l1V becomes loyaltyText and r1 becomes
   * loyaltyContainer. Reordering this list or the call in bind silently swaps fields of the same
   * type.
   */
  private CheckBoxGroupBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull TextView l1T, @NonNull TextView l1V,
      @NonNull TextView l2T, @NonNull ConstraintLayout r1, @NonNull ConstraintLayout r2,
      @NonNull ConstraintLayout r3) {
    this.rootView = rootView;
    this.privacyCheckbox = cb1;
    this.commercialCheckbox = cb2;
    this.marketingCheckbox = cb3;
    this.termsText = l1T;
    this.loyaltyText = l1V;
    this.promotionText = l2T;
    this.loyaltyContainer = r1;
    this.r2 = r2;
    this.r3 = r3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup skip the return with one break. When it does, id
    // still holds the ID that was just searched for.
    missingId: {
      id = 2131362151;
      // The generic result is cast to CheckBox on assignment. A view with this ID but of another
      // type therefore throws ClassCastException instead of giving null.
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = 2131362166;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = 2131362175;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = 2131363246;
      TextView l1T = ViewBindings.findChildViewById(rootView, id);
      if (l1T == null) {
        break missingId;
      }

      id = 2131363360;
      TextView l1V = ViewBindings.findChildViewById(rootView, id);
      if (l1V == null) {
        break missingId;
      }

      id = 2131363432;
      TextView l2T = ViewBindings.findChildViewById(rootView, id);
      if (l2T == null) {
        break missingId;
      }

      id = 2131363766;
      ConstraintLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = 2131363821;
      ConstraintLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = 2131363894;
      ConstraintLayout r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CheckBoxGroupBinding((ConstraintLayout) rootView, cb1, cb2, cb3, l1T, l1V, l2T,
          r1, r2, r3);
    }
    // This runs only after a break. Lookups go in ascending ID order, so if both the second and
    // third check boxes were absent, only the second one's ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
