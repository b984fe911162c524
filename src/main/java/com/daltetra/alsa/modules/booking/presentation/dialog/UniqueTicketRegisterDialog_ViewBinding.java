/*
 * Binds the eleven views of a UniqueTicketRegisterDialog and nulls them all on unbind. These are a
 * title, a document-type spinner, identity and ticket-code inputs with their labels, an accept
 * RedButton, a close icon and a two-part web-info block. Every lookup is required, so a missing id
 * or a view of the wrong class throws during construction, and fields bound before the failing
 * lookup stay set.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class UniqueTicketRegisterDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog only while it is bound. unbind reads it once and then sets it to null, so a
   * repeat call throws.
   */
  private UniqueTicketRegisterDialog target;

  public UniqueTicketRegisterDialog_ViewBinding(UniqueTicketRegisterDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The spinner must be a SpinnerLayout and both inputs EditLayouts from dorravo, while
    // the labels are plain TextViews; swapping these types in the layout fails the cast check.
    target.spinnerTypeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDocument, "field 'spinnerTypeDocument'", SpinnerLayout.class);
    // Each label is a TextView separate from its input, so the layout needs both the label id and
    // the input id for the document type, identity number and ticket code.
    target.labelTypeDocument = Utils.findRequiredViewAsType(source, R.id.labelTypeDocument, "field 'labelTypeDocument'", TextView.class);
    target.labelNumIdentity = Utils.findRequiredViewAsType(source, R.id.labelNumIdentity, "field 'labelNumIdentity'", TextView.class);
    target.labelUniqueTicketCode = Utils.findRequiredViewAsType(source, R.id.labelUniqueTicketCode, "field 'labelUniqueTicketCode'", TextView.class);
    target.inputNumIdentity = Utils.findRequiredViewAsType(source, R.id.inputNumIdentity, "field 'inputNumIdentity'", EditLayout.class);
    target.inputUniqueTicketCode = Utils.findRequiredViewAsType(source, R.id.inputUniqueTicketCode, "field 'inputUniqueTicketCode'", EditLayout.class);
    // buttonClose is an ImageView and buttonAccept a RedButton.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
    target.buttonAccept = Utils.findRequiredViewAsType(source, R.id.buttonAccept, "field 'buttonAccept'", RedButton.class);
    // The web title and web text are two distinct required TextViews.
    target.textUniqueTicketWebTitle = Utils.findRequiredViewAsType(source, R.id.textUniqueTicketWebTitle, "field 'textUniqueTicketWebTitle'", TextView.class);
    target.textUniqueTicketWeb = Utils.findRequiredViewAsType(source, R.id.textUniqueTicketWeb, "field 'textUniqueTicketWeb'", TextView.class);
  }

  @Override
  public void unbind() {
    UniqueTicketRegisterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the dialog is null, so dialog code must stop using
    // them once unbound.
    target.textTitle = null;
    target.spinnerTypeDocument = null;
    target.labelTypeDocument = null;
    target.labelNumIdentity = null;
    target.labelUniqueTicketCode = null;
    target.inputNumIdentity = null;
    target.inputUniqueTicketCode = null;
    target.buttonClose = null;
    target.buttonAccept = null;
    target.textUniqueTicketWebTitle = null;
    target.textUniqueTicketWeb = null;
  }
}
