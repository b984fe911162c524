/*
 * Binds twelve views of a PassViewHolder item layout into the holder's fields and wires the
 * use-pass button to the holder's onClickUse, then undoes both on unbind. The button is fetched
 * once as a plain View and used three ways: it is cast into the buttonUsePass field, given the
 * click listener and kept in usePassButton. unbind clears the holder's fields first and then uses
 * that stored reference to detach the listener.
 */
package com.daltetra.alsa.modules.passes.presentation.adapter.holders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton;

public final class PassViewHolder_ViewBinding implements Unbinder {
  private PassViewHolder target;

  /**
   * Kept apart from target.buttonUsePass because unbind nulls that field before it removes the
   * listener, and this reference still reaches the button.
   */
  private View usePassButton;

  /**
   * target is final because the anonymous click listener captures it and calls onClickUse on it.
   */
  public PassViewHolder_ViewBinding(final PassViewHolder target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_title, "field 'textTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textDate = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_date, "field 'textDate'", TextView.class);
    target.textRemainingTickets = Utils.findRequiredViewAsType(source, com.daltetra.alsa.R.id.text_remaining_tickets, "field 'textRemainingTickets'", TextView.class);
    // Looked up as a plain View so the same reference can be cast into the field and also get the
    // listener. The description names both uses so a missing id gives a clear error.
    view = Utils.findRequiredView(source, com.daltetra.alsa.R.id.button_use_pass, "field 'buttonUsePass' and method 'onClickUse'");
    target.buttonUsePass = Utils.castView(view, com.daltetra.alsa.R.id.button_use_pass, "field 'buttonUsePass'", TransparentLittleButton.class);
    usePassButton = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not call
    // onClickUse twice. It holds the captured target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUse();
      }
    });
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
    PassViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.progressBar = null;
    target.textDate = null;
    target.textRemainingTickets = null;
    target.buttonUsePass = null;
    target.normalPass = null;
    target.uniqueTicketView = null;
    target.textUniqueTicketTitle = null;
    target.textUTDates = null;
    target.textUTCode = null;
    target.textUTType = null;
    target.buttonUTUse = null;

    // Without this line the button would keep the anonymous listener, and a click after unbind
    // would still call onClickUse on the captured holder.
    usePassButton.setOnClickListener(null);
    usePassButton = null;
  }
}
