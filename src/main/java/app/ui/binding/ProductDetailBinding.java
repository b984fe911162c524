/*
 * Binds a product detail layout with a ConstraintLayout root holding an ImageView, a ProgressBar,
 * a PriceTextView and eleven AppCompatTextViews. bind looks up the thirteen children by id in a
 * fixed order, casts the root into root, and passes all of them to the private constructor. The
 * first child it cannot find stops the lookups and raises a NullPointerException carrying that
 * id's resource name. rootView and root end up as the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public final class ProductDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView productImage;

  public final ProgressBar progressBar;

  public final AppCompatTextView titleText;

  /**
   * Typed as PriceTextView, so the view bind finds under id 2131363255 must be of that class; any
   * other class throws ClassCastException when the lookup result is assigned.
   */
  public final PriceTextView priceText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView stockText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView oldPriceText;

  public final AppCompatTextView brandText;

  public final AppCompatTextView sizeText;

  public final AppCompatTextView colorText;

  public final AppCompatTextView quantityText;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  public final ConstraintLayout root;

  private ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull PriceTextView priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView stockText, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView oldPriceText, @NonNull AppCompatTextView brandText,
      @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatTextView quantityText, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.stockText = stockText;
    this.discountText = discountText;
    this.oldPriceText = oldPriceText;
    this.brandText = brandText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.quantityText = quantityText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order and the first null breaks out at once; if both progressBar
      // and quantityText are missing, only progressBar's id appears in the message.
      id = 2131362464;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = 2131362987;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363241;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363255;
      PriceTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363273;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363314;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // These four lookups use consecutive ids, 2131363314 to 2131363317, but each is checked on
      // its own, and each failure reports its own id.
      id = 2131363315;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = 2131363316;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131363317;
      AppCompatTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = 2131363438;
      AppCompatTextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = 2131363457;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = 2131363466;
      AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = 2131363520;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Cast only after all thirteen lookups succeed, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The root goes in twice, as rootView and as root, so both fields refer to one view.
      return new ProductDetailBinding((ConstraintLayout) rootView, productImage, progressBar,
          titleText, priceText, subtitleText, descriptionText, stockText, discountText,
          oldPriceText, brandText, sizeText, colorText, quantityText, root);
    }
    // Only reached through a break; id still holds the value assigned before the lookup that
    // returned null, and getResourceName supplies the name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
