/*
 * Binds an existing pay-with-points section of the quick-buy summary to typed fields for its
 * container, header and list. bind looks up the three children in that order and builds the
 * binding only when each exists; the first missing one is reported by resource name in a
 * NullPointerException.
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
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

/**
 * Typed handles to the pay-with-points section of the quick-buy summary.
 */
public final class QuickBuyPointsPaymentBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final SpannableView pointsHeader;

  @NonNull
  public final RecyclerView pointsList;

  private QuickBuyPointsPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout pointsLayout,
      @NonNull SpannableView pointsHeader, @NonNull RecyclerView pointsList) {
    this.rootView = rootView;
    this.pointsLayout = pointsLayout;
    this.pointsHeader = pointsHeader;
    this.pointsList = pointsList;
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
  public static QuickBuyPointsPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups, so after a break it names the missing child; a
    // missing pointsList with the other two present yields its name.
    missingId: {
      id = R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.pointsHeader;
      SpannableView pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.pointsList;
      RecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new QuickBuyPointsPaymentBinding((ConstraintLayout) rootView, pointsLayout, pointsHeader, pointsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
