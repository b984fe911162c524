/*
 * Wraps an already inflated loyalty benefits view in a binding with one required child, a
 * ViewPager2. There is no inflate method here, so callers pass a root they inflated themselves to
 * bind, which either returns the binding or throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltetra.alsa.R;

/**
 * Typed handles to the benefits card of the loyalty detail: the plans pager.
 */
public final class LoyaltyCardBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerBenefits;

  private LoyaltyCardBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPagerBenefits) {
    this.rootView = rootView;
    this.viewPagerBenefits = viewPagerBenefits;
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
  public static LoyaltyCardBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, viewPagerBenefits is the only ID the error message can ever name.
      id = R.id.viewPagerBenefits;
      ViewPager2 viewPagerBenefits = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBenefits == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, not with
      // the missing-view error.
      return new LoyaltyCardBenefitsBinding((ConstraintLayout) rootView, viewPagerBenefits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
