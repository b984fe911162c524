/*
 * Looks up each view the change-ticket layout must contain and stores it in the activity's fields,
 * and clears those fields again on unbind. The parent binding covers the views of the base details
 * screen.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.modules.changeTicket.presentation.view.ChangeItemView;

public class ChangeTicketActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private ChangeTicketActivity target;

  public ChangeTicketActivity_ViewBinding(ChangeTicketActivity target, View source) {
    // The parent binds the base screen's views before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error.
    target.viewOutboundTimeJourney = Utils.findRequiredViewAsType(source, R.id.view_outbound_time_journey, "field 'viewOutboundTimeJourney'", TextView.class);
    target.viewOriginName = Utils.findRequiredViewAsType(source, R.id.view_origin_name, "field 'viewOriginName'", TextView.class);
    target.viewReturnTimeJourney = Utils.findRequiredViewAsType(source, R.id.view_return_time_journey, "field 'viewReturnTimeJourney'", TextView.class);
    target.viewDestinationName = Utils.findRequiredViewAsType(source, R.id.view_destination_name, "field 'viewDestinationName'", TextView.class);
    target.namePassenger = Utils.findRequiredViewAsType(source, R.id.name_passenger, "field 'namePassenger'", TextView.class);
    target.changeDateView = Utils.findRequiredViewAsType(source, R.id.change_date_view, "field 'changeDateView'", ChangeItemView.class);
    target.changeTimeView = Utils.findRequiredViewAsType(source, R.id.change_time_view, "field 'changeTimeView'", ChangeItemView.class);
    target.changeSeatView = Utils.findRequiredViewAsType(source, R.id.change_seat_view, "field 'changeSeatView'", ChangeItemView.class);
    target.changeExtrasView = Utils.findRequiredViewAsType(source, R.id.change_extras_view, "field 'changeExtrasView'", ChangeItemView.class);
    // container is declared as a plain View, so this lookup does no type check.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    ChangeTicketActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOutboundTimeJourney = null;
    target.viewOriginName = null;
    target.viewReturnTimeJourney = null;
    target.viewDestinationName = null;
    target.namePassenger = null;
    target.changeDateView = null;
    target.changeTimeView = null;
    target.changeSeatView = null;
    target.changeExtrasView = null;
    target.container = null;

    // Runs only after this class has nulled its own fields, so the parent then clears the base
    // fields.
    super.unbind();
  }
}
