/*
 * Binds a detail layout whose LinearLayout root holds a FrameLayout, three LinearLayout rows and
 * five AppCompatTextViews used as labels and values. bind resolves nine children by id in a fixed
 * order, casting the root into rootLayout partway through, and passes them all to the private
 * constructor. The first missing child stops the lookup and raises a NullPointerException naming
 * it. rootView and rootLayout hold the same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameDetailRowsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout frame;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView valueOne;

  public final LinearLayout thirdRow;

  public final AppCompatTextView labelTwo;

  /**
   * Not found by id; it is the root passed to bind, cast to LinearLayout, so it equals getRoot().
   */
  public final LinearLayout rootLayout;

  public final AppCompatTextView valueTwo;

  public final AppCompatTextView valueThree;

  private FrameDetailRowsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView valueOne,
      @NonNull LinearLayout thirdRow, @NonNull AppCompatTextView labelTwo,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView valueThree) {
    this.rootView = rootView;
    this.frame = frame;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.thirdRow = thirdRow;
    this.labelTwo = labelTwo;
    this.rootLayout = rootLayout;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new binding or throws, never null. The root must be a LinearLayout and must contain
   * every child id listed below; findChildViewById returns null for an id it cannot find, and that
   * null ends the labeled block.
   */
  public static FrameDetailRowsBinding bind(@NonNull View rootEl) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order, so the error reports the earliest missing child; for
      // example, with both labelOne and valueThree missing, the message names labelOne's id.
      id = 2131363873;
      FrameLayout frame = ViewBindings.findChildViewById(rootEl, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131363875;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootEl, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131363876;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootEl, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131363906;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootEl, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363929;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootEl, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131363939;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootEl, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131363941;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootEl, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The root cast happens here, after labelTwo and before valueTwo, so a non-LinearLayout root
      // throws ClassCastException only once the first seven lookups pass.
      LinearLayout rootLayout = (LinearLayout) rootEl;

      id = 2131363976;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootEl, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131364020;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootEl, id);
      if (valueThree == null) {
        break missingId;
      }

      return new FrameDetailRowsBinding((LinearLayout) rootEl, frame, firstRow, secondRow, labelOne,
          valueOne, thirdRow, labelTwo, rootLayout, valueTwo, valueThree);
    }
    // id keeps the value set just before the failed lookup, which getResourceName converts into a
    // name for the exception text.
    String missingId = rootEl.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
