/*
 * Binds an existing ConstraintLayout-rooted view to two text views and a ViewPager2. There is no
 * inflate method, so the view comes from the caller. bind checks the children by ID in order and
 * throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView label2;

  /**
   * This refers to the root object itself, not to a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout myContainer;

  @NonNull
  public final ViewPager2 pager;

  private PagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView label2, @NonNull ConstraintLayout myContainer,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.label = label;
    this.label2 = label2;
    this.myContainer = myContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131363259;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363260;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // Because the root doubles as myContainer, this cast runs before the pager lookup. A root
      // that is not a ConstraintLayout throws ClassCastException here even when the pager is also
      // missing.
      ConstraintLayout myContainer = (ConstraintLayout) rootView;

      id = 2131363933;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both the first and the fourth arguments are the root.
      return new PagerBinding((ConstraintLayout) rootView, label, label2, myContainer, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
