/*
 * Holds typed references to the views of one loyalty promotion row, built either by inflating the
 * loyalty_promo layout or by binding an existing root. inflate always inflates without attaching,
 * adds the result to the parent itself when asked, and then hands the inflated root to bind. bind
 * looks up the six required children in a fixed order and builds the binding only when every one
 * is present; otherwise it throws and no instance is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

/**
 * Typed handles to one loyalty promotion row of loyalty_promo: pictogram, texts and the
 * copy-code button.
 */
public final class LoyaltyPromoBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pictoImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView observationsText;

  @NonNull
  public final AppCompatTextView promoCodeText;

  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final AppCompatImageView copyIcon;

  private LoyaltyPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pictoImage, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView observationsText, @NonNull AppCompatTextView promoCodeText,
      @NonNull LinearLayout copyButton, @NonNull AppCompatImageView copyIcon) {
    this.rootView = rootView;
    this.pictoImage = pictoImage;
    this.descriptionText = descriptionText;
    this.observationsText = observationsText;
    this.promoCodeText = promoCodeText;
    this.copyButton = copyButton;
    this.copyIcon = copyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true requires a non-null parent, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static LoyaltyPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes inflate return the row's own root; with true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.loyalty_promo, parent, false);
    if (attachToParent) {
      // The row is added as the last child of parent, after inflation has used parent only to
      // build layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is not found.
   */
  @NonNull
  public static LoyaltyPromoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID of the child that
    // was missing; for example, when the first three children are found but the fourth is not, it
    // holds R.id.promoCodeText.
    missingId: {
      id = R.id.pictoImage;
      AppCompatImageView pictoImage = ViewBindings.findChildViewById(rootView, id);
      if (pictoImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.observationsText;
      AppCompatTextView observationsText = ViewBindings.findChildViewById(rootView, id);
      if (observationsText == null) {
        break missingId;
      }

      id = R.id.promoCodeText;
      AppCompatTextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.copyButton;
      LinearLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LoyaltyPromoBinding((ConstraintLayout) rootView, pictoImage, descriptionText,
          observationsText, promoCodeText, copyButton, copyIcon);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // readable name of the missing child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
