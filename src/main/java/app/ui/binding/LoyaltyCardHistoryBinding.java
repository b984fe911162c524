/*
 * Wraps an already inflated loyalty history view so that its list, its section container and its
 * view-all text are held as final typed fields. bind checks the three children in field order and
 * throws on the first ID that is absent. Callers must supply the inflated root, because this class
 * has no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

/**
 * Typed handles to the eco-km history card of the loyalty detail.
 */
public final class LoyaltyCardHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout historySection;

  @NonNull
  public final AppCompatTextView viewAllText;

  /**
   * Private, so bind is the only path in and all three references are non-null after construction.
   */
  private LoyaltyCardHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView historyList,
      @NonNull LinearLayout historySection, @NonNull AppCompatTextView viewAllText) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.historySection = historySection;
    this.viewAllText = viewAllText;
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
  public static LoyaltyCardHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several of the three views are absent, only historyList is reported, because it is
      // checked first. Reordering these blocks changes which ID appears in the error.
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.historySection;
      LinearLayout historySection = ViewBindings.findChildViewById(rootView, id);
      if (historySection == null) {
        break missingId;
      }

      id = R.id.viewAllText;
      AppCompatTextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root of any class other than
      // ConstraintLayout throws ClassCastException here.
      return new LoyaltyCardHistoryBinding((ConstraintLayout) rootView, historyList, historySection,
          viewAllText);
    }
    // For an absent view-all text, the message ends in ":id/viewAllText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
