/*
 * Binds an existing journey header view of the quick-buy summary to typed fields for its date
 * texts, layout containers and extras row. bind resolves seven children in the order the fields
 * are declared and constructs the binding only after every lookup succeeds. Any missing child ends
 * the search at once and raises NullPointerException with that child's resource name, so a
 * partially filled binding is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

/**
 * Typed handles to the journey header of the quick-buy summary: dates, the resume headers and
 * the extras row.
 */
public final class QuickBuyJourneyHeaderBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout resumeContainer;

  @NonNull
  public final AppCompatTextView departureDateText;

  @NonNull
  public final AppCompatTextView seatDateText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout extrasLayout;

  /**
   * Typed only as View, so any view class with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View extrasDivider;

  private QuickBuyJourneyHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout resumeContainer, @NonNull AppCompatTextView departureDateText,
      @NonNull AppCompatTextView seatDateText, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout extrasLayout, @NonNull View extrasDivider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.resumeContainer = resumeContainer;
    this.departureDateText = departureDateText;
    this.seatDateText = seatDateText;
    this.detailsLayout = detailsLayout;
    this.extrasLayout = extrasLayout;
    this.extrasDivider = extrasDivider;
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
  public static QuickBuyJourneyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error code below, with id still
    // holding the ID just tried; for example, a missing seatDateText leaves id equal to
    // R.id.seatDateText.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.resumeContainer;
      LinearLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.departureDateText;
      AppCompatTextView departureDateText = ViewBindings.findChildViewById(rootView, id);
      if (departureDateText == null) {
        break missingId;
      }

      id = R.id.seatDateText;
      AppCompatTextView seatDateText = ViewBindings.findChildViewById(rootView, id);
      if (seatDateText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.extrasLayout;
      LinearLayout extrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (extrasLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the six earlier children are all present.
      id = R.id.extrasDivider;
      View extrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (extrasDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only here, after every child is found, and throws
      // ClassCastException for a root of any other type.
      return new QuickBuyJourneyHeaderBinding((ConstraintLayout) rootView, headerLayout, resumeContainer,
          departureDateText, seatDateText, detailsLayout, extrasLayout, extrasDivider);
    }
    // Reachable only through a break; the numeric ID is turned into a resource name so the message
    // identifies the child in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
