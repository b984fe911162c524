/*
 * Binds an AdditionalServiceViewHolder to the views under a source view, wires two click
 * listeners, and undoes both in unbind. The constructor looks up each view by id and casts it to
 * the field's type. The description label and the add-extra switch must exist. The image, title,
 * footer and parent layout are optional and stay null when absent. The two clickable views are
 * also kept in their own fields, so unbind can still reach them after clearing the holder's
 * fields.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class AdditionalServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private AdditionalServiceViewHolder holder;

  private View viewLabelDescription;

  private View viewSwitchAddExtra;

  public AdditionalServiceViewHolder_ViewBinding(final AdditionalServiceViewHolder target,
      View source) {
    this.holder = target;

    View view;
    target.imgService = Utils.findOptionalViewAsType(source, R.id.image_service, "field 'imgService'", ImageView.class);
    target.labelTitle = Utils.findOptionalViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    // One lookup feeds both the field cast and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.label_description, "method 'onDescriptionClick'");
    target.labelDescription = Utils.castView(view, R.id.label_description, "field 'labelDescription'", TextView.class);
    viewLabelDescription = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run
    // again, so a fast double tap reaches onDescriptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDescriptionClick();
      }
    });
    target.labelFooter = Utils.findOptionalViewAsType(source, R.id.label_footer, "field 'labelFooter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_add_extra, "method 'onSwitchExtraClick'");
    target.switchAddExtra = Utils.castView(view, R.id.switch_add_extra, "field 'switchAddExtra'", SwitchCompat.class);
    viewSwitchAddExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchExtraClick();
      }
    });
    target.viewServiceParent = Utils.findOptionalViewAsType(source, R.id.view_service_parent, "field 'viewServiceParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdditionalServiceViewHolder target = holder;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.imgService = null;
    target.labelTitle = null;
    target.labelDescription = null;
    target.labelFooter = null;
    target.switchAddExtra = null;
    target.viewServiceParent = null;

    // Uses the separately kept views, because the holder's fields for these views are already null
    // at this point.
    viewLabelDescription.setOnClickListener(null);
    viewLabelDescription = null;
    viewSwitchAddExtra.setOnClickListener(null);
    viewSwitchAddExtra = null;
  }
}
