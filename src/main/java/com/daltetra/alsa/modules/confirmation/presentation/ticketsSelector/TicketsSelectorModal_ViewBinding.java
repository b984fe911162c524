/*
 * Extends the base two-button modal binding with the passengers container. The constructor lets
 * the base bind its views first, then looks up layout_passengers. unbind clears this field before
 * delegating to the base unbind.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class TicketsSelectorModal_ViewBinding extends TwoButtonsModal_ViewBinding {
  private TicketsSelectorModal target;

  public TicketsSelectorModal_ViewBinding(TicketsSelectorModal target, View source) {
    super(target, source);
    this.target = target;

    target.layoutPassengers = Utils.findRequiredViewAsType(source, R.id.layout_passengers, "field 'layoutPassengers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketsSelectorModal target = this.target;
    // The throw comes before super.unbind, so a second call stops here without reaching the base
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPassengers = null;

    super.unbind();
  }
}
