/*
 * Wraps an already inflated promotions card so callers reach its list and discounts container
 * through typed fields instead of repeated lookups. bind is the only way to build an instance: it
 * finds each required child under the given root and either returns a binding holding both, or
 * throws before any instance exists. Every field is final, so a binding keeps pointing at the
 * views it was bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

/**
 * Typed handles to the promotions card of the loyalty detail.
 */
public final class LoyaltyCardPromosBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promosList;

  @NonNull
  public final LinearLayout viewLoyaltyDiscounts;

  private LoyaltyCardPromosBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView promosList,
      @NonNull LinearLayout viewLoyaltyDiscounts) {
    this.rootView = rootView;
    this.promosList = promosList;
    this.viewLoyaltyDiscounts = viewLoyaltyDiscounts;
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
  public static LoyaltyCardPromosBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it naming the
    // child that was not found.
    missingId: {
      id = R.id.promosList;
      RecyclerView promosList = ViewBindings.findChildViewById(rootView, id);
      if (promosList == null) {
        break missingId;
      }

      id = R.id.viewLoyaltyDiscounts;
      LinearLayout viewLoyaltyDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (viewLoyaltyDiscounts == null) {
        break missingId;
      }

      // Runs only after both children are found; the cast throws ClassCastException when the root
      // is not a ConstraintLayout.
      return new LoyaltyCardPromosBinding((ConstraintLayout) rootView, promosList, viewLoyaltyDiscounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
