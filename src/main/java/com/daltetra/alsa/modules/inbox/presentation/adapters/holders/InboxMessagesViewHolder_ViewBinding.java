/*
 * Fills the five view fields of an InboxMessagesViewHolder from its item view and nulls them again
 * on unbind.
 */
package com.daltetra.alsa.modules.inbox.presentation.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class InboxMessagesViewHolder_ViewBinding implements Unbinder {
  private InboxMessagesViewHolder target;

  public InboxMessagesViewHolder_ViewBinding(InboxMessagesViewHolder target, View source) {
    this.target = target;

    // Optional lookups: an id absent from the source view leaves its field null instead of
    // failing, so the holder must null-check these views. A view found with another class still
    // throws.
    target.viewTitle = Utils.findOptionalViewAsType(source, R.id.titleNotification, "field 'viewTitle'", TextView.class);
    target.viewMessage = Utils.findOptionalViewAsType(source, R.id.messageNotification, "field 'viewMessage'", TextView.class);
    target.viewDate = Utils.findOptionalViewAsType(source, R.id.dateWithYearNotification, "field 'viewDate'", TextView.class);
    target.buttonBuy = Utils.findOptionalViewAsType(source, R.id.buttonBuyNotification, "field 'buttonBuy'", RedButton.class);
    target.viewNotification = Utils.findOptionalViewAsType(source, R.id.visualizeNotification, "field 'viewNotification'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InboxMessagesViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.viewMessage = null;
    target.viewDate = null;
    target.buttonBuy = null;
    target.viewNotification = null;
  }
}
