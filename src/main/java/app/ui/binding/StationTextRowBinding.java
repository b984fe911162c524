/*
 * Wraps an already inflated row layout and holds typed references to its three text views, found
 * by id under that root. The constructor is private, so bind is the only way to get an instance.
 * bind looks up each child in turn and either returns a binding whose getRoot is the view passed
 * in, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

/**
 * Typed handles to the station row of the checkout screen: departure, arrival and the swap button.
 */
public final class StationTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView departStationView;

  @NonNull
  public final AppCompatTextView arriveStationView;

  @NonNull
  public final AppCompatTextView swapStationsView;

  private StationTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView departStationView, @NonNull AppCompatTextView arriveStationView,
      @NonNull AppCompatTextView swapStationsView) {
    this.rootView = rootView;
    this.departStationView = departStationView;
    this.arriveStationView = arriveStationView;
    this.swapStationsView = swapStationsView;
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
  public static StationTextRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed, and the message below names that id.
    int id;
    missingId: {
      id = R.id.departStationView;
      AppCompatTextView departStationView = ViewBindings.findChildViewById(rootView, id);
      if (departStationView == null) {
        break missingId;
      }

      id = R.id.arriveStationView;
      AppCompatTextView arriveStationView = ViewBindings.findChildViewById(rootView, id);
      if (arriveStationView == null) {
        break missingId;
      }

      id = R.id.swapStationsView;
      AppCompatTextView swapStationsView = ViewBindings.findChildViewById(rootView, id);
      if (swapStationsView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StationTextRowBinding((ConstraintLayout) rootView, departStationView, arriveStationView,
          swapStationsView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using the
    // resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
