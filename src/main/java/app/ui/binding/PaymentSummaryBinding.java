/*
 * Wraps an already inflated payment summary view tree and exposes a pay button, text views,
 * containers, buttons, an image, a divider and a price text as seventeen required fields plus the
 * root. It has no inflate method, so it can only wrap a tree the caller already holds;
 * CoordinatorRecyclerBinding, for one, calls bind on its header child. bind checks sixteen IDs in
 * order, reuses the root as summaryContainer, and throws NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.wallet.button.PayButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButtonTransparent360;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PayButton payButton;

  /**
   * Same object as rootView, because bind assigns the root to it without a lookup.
   */
  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final ConstraintLayout totalContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Declared as a plain View, so no cast is applied when it is found.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RedButtonTransparent360 transparentButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final RedButton360 redButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final PriceTextView priceText;

  private PaymentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull PayButton payButton,
      @NonNull ConstraintLayout summaryContainer, @NonNull ConstraintLayout totalContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceLabel, @NonNull AppCompatTextView detailText,
      @NonNull LinearLayout footerLayout, @NonNull ImageView iconImage, @NonNull View dividerView,
      @NonNull RedButtonTransparent360 transparentButton, @NonNull ConstraintLayout bottomContainer,
      @NonNull RedButton360 redButton, @NonNull ConstraintLayout buttonContainer,
      @NonNull LinearLayout optionsLayout, @NonNull ConstraintLayout constraintContainer,
      @NonNull PriceTextView priceText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.summaryContainer = summaryContainer;
    this.totalContainer = totalContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceLabel = priceLabel;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.transparentButton = transparentButton;
    this.bottomContainer = bottomContainer;
    this.redButton = redButton;
    this.buttonContainer = buttonContainer;
    this.optionsLayout = optionsLayout;
    this.constraintContainer = constraintContainer;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // Every lookup first writes its ID into id, so leaving the block by break means id is the
    // first absent child's ID.
    missingId: {
      id = 2131362034;
      // The cast fails with ClassCastException if this ID resolves to a view that is not a
      // PayButton.
      PayButton payButton = (PayButton) ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // This step does no search: the root is cast and reused, so summaryContainer and rootView
      // refer to the same ConstraintLayout. A root of another type fails here, before any later
      // lookup runs.
      ConstraintLayout summaryContainer = (ConstraintLayout) rootView;

      id = 2131362961;
      ConstraintLayout totalContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = 2131363338;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363431;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363484;
      AppCompatTextView priceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131363503;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363774;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363778;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363855;
      // No cast is needed because the field is typed View, so any view type under this ID is
      // accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363859;
      RedButtonTransparent360 transparentButton = (RedButtonTransparent360) ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = 2131363866;
      ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131363916;
      RedButton360 redButton = (RedButton360) ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = 2131363961;
      ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131363972;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131364018;
      ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = 2131364021;
      PriceTextView priceText = (PriceTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups passed. The root cast repeats the one done for
      // summaryContainer.
      return new PaymentSummaryBinding((ConstraintLayout) rootView, payButton, summaryContainer,
          totalContainer, titleText, subtitleText, priceLabel, detailText, footerLayout, iconImage,
          dividerView, transparentButton, bottomContainer, redButton, buttonContainer, optionsLayout,
          constraintContainer, priceText);
    }
    // When called from CoordinatorRecyclerBinding.bind, this exception escapes that method too, so
    // the reported ID belongs to this inner layout rather than to the header include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
