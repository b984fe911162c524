/*
 * ButterKnife binding for ConditionsBottomSheet that fills a name text, an observations layout and
 * an accept button, looked up by numeric resource ids. Each lookup throws if the view is missing
 * or has the wrong type. unbind clears the three fields and can run only once.
 */
package com.daltetra.alsa.modules.tickets.presentation.modals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;

public final class ConditionsBottomSheet_ViewBinding implements Unbinder {
  private ConditionsBottomSheet target;

  public ConditionsBottomSheet_ViewBinding(ConditionsBottomSheet target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, 2131363369, "field 'textName'", AppCompatTextView.class);
    target.viewObservations = Utils.findRequiredViewAsType(source, 2131363920, "field 'viewObservations'", LinearLayout.class);
    target.buttonAccept = Utils.findRequiredViewAsType(source, 2131362014, "field 'buttonAccept'", RedButton360.class);
  }

  @Override
  public void unbind() {
    ConditionsBottomSheet target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.viewObservations = null;
    target.buttonAccept = null;
  }
}
