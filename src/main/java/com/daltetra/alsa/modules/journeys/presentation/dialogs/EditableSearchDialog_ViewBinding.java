/*
 * Looks up each view that EditableSearchDialog uses by its id in the source view, casts it to the
 * declared type and assigns it to the dialog's matching field. unbind later clears all thirteen
 * fields, so the dialog holds no views after teardown. The constructor must get the inflated
 * layout that holds every id. A missing view, or a view of another type, fails here at bind time,
 * not later when a field is used.
 */
package com.daltetra.alsa.modules.journeys.presentation.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class EditableSearchDialog_ViewBinding implements Unbinder {
  private EditableSearchDialog target;

  /**
   * Every field is assigned before the constructor returns, so the dialog can use all of them
   * right after binding.
   */
  public EditableSearchDialog_ViewBinding(EditableSearchDialog target, View source) {
    this.target = target;

    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.buttonBack, "field 'buttonBack'", TextView.class);
    target.inputOrigin = Utils.findRequiredViewAsType(source, R.id.inputOrigin, "field 'inputOrigin'", TextView.class);
    target.inputDestination = Utils.findRequiredViewAsType(source, R.id.inputDestination, "field 'inputDestination'", TextView.class);
    // Bound as a TextView, so the layout's imgReverse view must be a TextView or a subclass.
    target.imgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'imgReverse'", TextView.class);
    target.inputOutboundDate = Utils.findRequiredViewAsType(source, R.id.inputOutboundDate, "field 'inputOutboundDate'", TextView.class);
    target.inputReturnDate = Utils.findRequiredViewAsType(source, R.id.inputReturnDate, "field 'inputReturnDate'", TextView.class);
    // Among these fields, imageRemoveReturnDate is the ImageView.
    target.imageRemoveReturnDate = Utils.findRequiredViewAsType(source, R.id.imageRemoveReturnDate, "field 'imageRemoveReturnDate'", ImageView.class);
    target.inputPassengers = Utils.findRequiredViewAsType(source, R.id.inputPassengers, "field 'inputPassengers'", TextView.class);
    target.inputPromotionalCode = Utils.findRequiredViewAsType(source, R.id.inputPromotionalCode, "field 'inputPromotionalCode'", TextView.class);
    target.inputPromotionalCodeSelected = Utils.findRequiredViewAsType(source, R.id.inputPromotionalCodeSelected, "field 'inputPromotionalCodeSelected'", TextView.class);
    // The promotion-code container is bound as a LinearLayout, so its child layout can be reached
    // through this field.
    target.containerPromotionCodeSelected = Utils.findRequiredViewAsType(source, R.id.containerPromotionCodeSelected, "field 'containerPromotionCodeSelected'", LinearLayout.class);
    // Bound as a TextView, unlike imageRemoveReturnDate, so the layout's view must match that
    // type.
    target.imageRemovePromoCode = Utils.findRequiredViewAsType(source, R.id.imageRemovePromoCode, "field 'imageRemovePromoCode'", TextView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", TextView.class);
  }

  @Override
  public void unbind() {
    EditableSearchDialog target = this.target;
    // Guards against a double unbind: target is null only after an earlier call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a later unbind hits the guard
    // above.
    this.target = null;

    target.buttonBack = null;
    target.inputOrigin = null;
    target.inputDestination = null;
    target.imgReverse = null;
    target.inputOutboundDate = null;
    target.inputReturnDate = null;
    target.imageRemoveReturnDate = null;
    target.inputPassengers = null;
    target.inputPromotionalCode = null;
    target.inputPromotionalCodeSelected = null;
    target.containerPromotionCodeSelected = null;
    target.imageRemovePromoCode = null;
    target.buttonSave = null;
  }
}
