/*
 * Looks up fifteen views in an inflated item layout and stores each one in a field of the
 * EditPassesViewHolder, then clears those fields on unbind. The constructor does every lookup at
 * once, so building the binding fails immediately if the layout lacks one of these ids or a view
 * has another type. No click listeners are attached here, so unbind has only field references to
 * clear. Unbind may run only once per binding.
 */
package com.daltetra.alsa.modules.passes.presentation.adapter.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton;

public final class EditPassesViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private EditPassesViewHolder target;

  public EditPassesViewHolder_ViewBinding(EditPassesViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: Utils.findRequiredViewAsType throws IllegalStateException,
    // quoting the field description string, when the id is not found under source or the view is
    // not of the given class.
    target.textTitle = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_title, "field 'textTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textDate = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_date, "field 'textDate'", TextView.class);
    target.textRemainingTickets = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_remaining_tickets, "field 'textRemainingTickets'", TextView.class);
    target.buttonUsePass = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.button_use_pass, "field 'buttonUsePass'", TransparentLittleButton.class);
    target.textCancel = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.multiride_pass_name, "field 'textCancel'", TextView.class);
    target.seeJourneys = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.seeJourneys, "field 'seeJourneys'", TextView.class);
    target.viewListJourneys = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.view_list_journeys, "field 'viewListJourneys'", LinearLayout.class);
    target.normalPass = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.normalPass, "field 'normalPass'", ConstraintLayout.class);
    target.uniqueTicketView = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.unique_ticket_view, "field 'uniqueTicketView'", ConstraintLayout.class);
    target.textUniqueTicketTitle = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_unique_ticket_title, "field 'textUniqueTicketTitle'", TextView.class);
    target.textUTDates = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_ut_dates, "field 'textUTDates'", TextView.class);
    target.textUTCode = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_ut_code, "field 'textUTCode'", TextView.class);
    target.textUTType = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_ut_type, "field 'textUTType'", TextView.class);
    target.buttonUTUse = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.button_ut_use, "field 'buttonUTUse'", TransparentLittleButton.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second call
    // fail on the check below instead of clearing fields again.
    EditPassesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so a holder that lives on
    // does not keep the old layout reachable through them.
    target.textTitle = null;
    target.progressBar = null;
    target.textDate = null;
    target.textRemainingTickets = null;
    target.buttonUsePass = null;
    target.textCancel = null;
    target.seeJourneys = null;
    target.viewListJourneys = null;
    target.normalPass = null;
    target.uniqueTicketView = null;
    target.textUniqueTicketTitle = null;
    target.textUTDates = null;
    target.textUTCode = null;
    target.textUTType = null;
    target.buttonUTUse = null;
  }
}
