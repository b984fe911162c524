/*
 * Binds a list layout with a ConstraintLayout root holding a RecyclerView and two
 * AppCompatTextViews, one named header and one footer. bind finds the three children by id in a
 * fixed order, casts the root into container and builds the binding through the private
 * constructor. A missing child stops the lookups and throws a NullPointerException with that id's
 * resource name. container and rootView refer to the same root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView headerText;

  public final AppCompatTextView footerText;

  /**
   * Filled by casting the root passed to bind, not by an id lookup, so it equals getRoot().
   */
  public final ConstraintLayout container;

  private ListWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.footerText = footerText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id the error names when more than one child is absent: the list
      // first, then header, then footer.
      id = 2131363020;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363336;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131363471;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Done only after all three lookups succeed, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ListWithHeaderBinding((ConstraintLayout) rootView, recyclerView, headerText,
          footerText, container);
    }
    // id is the value assigned just before the lookup that returned null, e.g. 2131363336 if only
    // headerText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
