/*
 * Binds a list layout whose ConstraintLayout root holds a RecyclerView and an AppCompatTextView
 * for an empty state. bind finds the two children by id, then casts the root into container, and
 * passes all three to the private constructor. If a child is missing it throws a
 * NullPointerException naming that child's id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView emptyText;

  /**
   * Not looked up: bind stores the root view here, so it is the same object as rootView.
   */
  public final ConstraintLayout container;

  private ListWithEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView emptyText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both children are missing, the message names the
      // list rather than the text.
      id = 2131363016;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363307;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ListWithEmptyBinding((ConstraintLayout) rootView, recyclerView, emptyText,
          container);
    }
    // id still holds the last id tried, so the message names whichever child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
