/*
 * Wraps an already inflated loyalty level card and holds its root plus nine typed children: seven
 * text views, an image and a progress bar, along with a nested ConstraintLayout. bind checks each
 * ID in the fixed order below, stops at the first one it cannot find, and reports that ID's
 * resource name. Otherwise it builds the binding with every reference set. This class has no
 * inflate method, so the root always comes from the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

/**
 * Typed handles to the level card of the loyalty detail: balance, level and eco-km progress.
 */
public final class LoyaltyCardLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView balanceText;

  /**
   * Distinct from rootView even though both have the same class. findChildViewById searches only
   * descendants, so this ID must be on a nested ConstraintLayout, not on the root.
   */
  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final AppCompatTextView currentEcokmsText;

  @NonNull
  public final AppCompatTextView ecoKmsInfoText;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final AppCompatTextView levelNameText;

  @NonNull
  public final AppCompatTextView maxEcokmsText;

  @NonNull
  public final ProgressBar progressBarEcokm;

  @NonNull
  public final AppCompatTextView tierText;

  /**
   * Private, so bind is the only source of instances. Six of the nine child parameters are
   * AppCompatTextViews, so a swapped argument still compiles but silently binds the wrong text.
   */
  private LoyaltyCardLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balanceText, @NonNull ConstraintLayout cardBackground,
      @NonNull AppCompatTextView currentEcokmsText, @NonNull AppCompatTextView ecoKmsInfoText,
      @NonNull AppCompatImageView levelImage, @NonNull AppCompatTextView levelNameText,
      @NonNull AppCompatTextView maxEcokmsText, @NonNull ProgressBar progressBarEcokm,
      @NonNull AppCompatTextView tierText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.cardBackground = cardBackground;
    this.currentEcokmsText = currentEcokmsText;
    this.ecoKmsInfoText = ecoKmsInfoText;
    this.levelImage = levelImage;
    this.levelNameText = levelNameText;
    this.maxEcokmsText = maxEcokmsText;
    this.progressBarEcokm = progressBarEcokm;
    this.tierText = tierText;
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
  public static LoyaltyCardLevelBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.balanceText;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      // Assigned as ConstraintLayout, so a view with this ID but of another class throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.currentEcokmsText;
      AppCompatTextView currentEcokmsText = ViewBindings.findChildViewById(rootView, id);
      if (currentEcokmsText == null) {
        break missingId;
      }

      id = R.id.ecoKmsInfoText;
      AppCompatTextView ecoKmsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ecoKmsInfoText == null) {
        break missingId;
      }

      id = R.id.levelImage;
      AppCompatImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.levelNameText;
      AppCompatTextView levelNameText = ViewBindings.findChildViewById(rootView, id);
      if (levelNameText == null) {
        break missingId;
      }

      id = R.id.maxEcokmsText;
      AppCompatTextView maxEcokmsText = ViewBindings.findChildViewById(rootView, id);
      if (maxEcokmsText == null) {
        break missingId;
      }

      id = R.id.progressBarEcokm;
      ProgressBar progressBarEcokm = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEcokm == null) {
        break missingId;
      }

      id = R.id.tierText;
      AppCompatTextView tierText = ViewBindings.findChildViewById(rootView, id);
      if (tierText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails at this cast only
      // after all nine lookups have passed.
      return new LoyaltyCardLevelBinding((ConstraintLayout) rootView, balanceText, cardBackground,
          currentEcokmsText, ecoKmsInfoText, levelImage, levelNameText, maxEcokmsText,
          progressBarEcokm, tierText);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources.
    // Otherwise, a missing progress bar gives a message ending in ":id/progressBarEcokm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
