/*
 * ButterKnife binding for TicketExtrasDialog that fills a close image and three text views, looked
 * up by numeric resource ids. Each lookup throws if the view is missing or has the wrong type.
 * unbind clears all four fields and can run only once.
 */
package com.daltetra.alsa.modules.tickets.presentation.modals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TicketExtrasDialog_ViewBinding implements Unbinder {
  private TicketExtrasDialog target;

  public TicketExtrasDialog_ViewBinding(TicketExtrasDialog target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, 2131362027, "field 'buttonClose'", ImageView.class);
    target.extrasEnum = Utils.findRequiredViewAsType(source, 2131362348, "field 'extrasEnum'", TextView.class);
    target.fareTitle = Utils.findRequiredViewAsType(source, 2131362353, "field 'fareTitle'", TextView.class);
    target.fareDesc = Utils.findRequiredViewAsType(source, 2131362352, "field 'fareDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketExtrasDialog target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.extrasEnum = null;
    target.fareTitle = null;
    target.fareDesc = null;
  }
}
