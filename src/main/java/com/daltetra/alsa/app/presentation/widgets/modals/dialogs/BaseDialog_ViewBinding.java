/*
 * Assigns BaseDialog's six bound views from the inflated content and nulls them on unbind.
 * ButterKnife.bind in inflateContentView creates it.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted name appears
    // in that message.
    target.buttonClose = Utils.findRequiredViewAsType(source, 2131362027, "field 'buttonClose'", ImageView.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, 2131362647, "field 'labelTitle'", TextView.class);
    target.labelBody = Utils.findRequiredViewAsType(source, 2131362596, "field 'labelBody'", TextView.class);
    target.imageBody = Utils.findRequiredViewAsType(source, 2131362442, "field 'imageBody'", ImageView.class);
    // Typed as a plain ViewGroup, so the layout may use any container for the button row.
    target.viewButtons = Utils.findRequiredViewAsType(source, 2131363803, "field 'viewButtons'", ViewGroup.class);
    target.customDialogContent = Utils.findRequiredViewAsType(source, 2131362247, "field 'customDialogContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.labelTitle = null;
    target.labelBody = null;
    target.imageBody = null;
    target.viewButtons = null;
    target.customDialogContent = null;
  }
}
