/*
 * Inflates or binds a ConstraintLayout layout holding six AppCompatTextView labels and two nested
 * ConstraintLayouts. The constructor receives the labels as l1T, l1V, l2T, l2V, l3T and l3V and
 * stores them in label1 to label6 in that order. inflate adds the root to parent only on request
 * and then calls bind, the single place where children are found and checked.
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

public final class TextRowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout r2;

  /**
   * Mapping is positional: l2T becomes label3 and l3V becomes label6, r1 fills container1, and r2
   * keeps its name. All label arguments share one type, so a swap compiles silently.
   */
  private TextRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView l1T, @NonNull AppCompatTextView l1V,
      @NonNull AppCompatTextView l2T, @NonNull AppCompatTextView l2V,
      @NonNull AppCompatTextView l3T, @NonNull AppCompatTextView l3V,
      @NonNull ConstraintLayout r1, @NonNull ConstraintLayout r2) {
    this.rootView = rootView;
    this.label1 = l1T;
    this.label2 = l1V;
    this.label3 = l2T;
    this.label4 = l2V;
    this.label5 = l3T;
    this.label6 = l3V;
    this.container1 = r1;
    this.r2 = r2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which bind
    // needs in order to search the children.
    View root = inflater.inflate(2131558637, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in ascending ID order, and the block exits at the first failure. If the label5
      // and container1 views were both absent, only the l3T ID would be reported.
      id = 2131363289;
      AppCompatTextView l1T = ViewBindings.findChildViewById(rootView, id);
      if (l1T == null) {
        break missingId;
      }

      id = 2131363314;
      AppCompatTextView l1V = ViewBindings.findChildViewById(rootView, id);
      if (l1V == null) {
        break missingId;
      }

      id = 2131363318;
      AppCompatTextView l2T = ViewBindings.findChildViewById(rootView, id);
      if (l2T == null) {
        break missingId;
      }

      id = 2131363357;
      AppCompatTextView l2V = ViewBindings.findChildViewById(rootView, id);
      if (l2V == null) {
        break missingId;
      }

      id = 2131363383;
      AppCompatTextView l3T = ViewBindings.findChildViewById(rootView, id);
      if (l3T == null) {
        break missingId;
      }

      id = 2131363409;
      AppCompatTextView l3V = ViewBindings.findChildViewById(rootView, id);
      if (l3V == null) {
        break missingId;
      }

      id = 2131363867;
      ConstraintLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = 2131363883;
      ConstraintLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      // The instance is built only after all eight children are found, and the root cast is the
      // last check.
      return new TextRowsBinding((ConstraintLayout) rootView, l1T, l1V, l2T, l2V, l3T, l3V, r1, r2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
