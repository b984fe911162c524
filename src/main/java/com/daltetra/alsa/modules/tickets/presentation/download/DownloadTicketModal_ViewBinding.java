/*
 * Extends the two-button modal's binding. The parent constructor binds the shared fields first,
 * then this constructor fills the document input, the document-type spinner, the locator input and
 * the header text. Unbind clears these four fields and then calls the parent's unbind.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.spinners.SpinnerInputView;

public class DownloadTicketModal_ViewBinding extends TwoButtonsModal_ViewBinding {
  private DownloadTicketModal target;

  @UiThread
  public DownloadTicketModal_ViewBinding(DownloadTicketModal target, View source) {
    // The parent binding runs first, so the parent's fields are set before the subclass fields.
    super(target, source);
    this.target = target;

    target.inputDocument = Utils.findRequiredViewAsType(source, R.id.input_document_number, "field 'inputDocument'", EditLayout.class);
    target.spinnerDocumentId = Utils.findRequiredViewAsType(source, R.id.spinner_code_type_document, "field 'spinnerDocumentId'", SpinnerInputView.class);
    target.inputLocator = Utils.findRequiredViewAsType(source, R.id.input_locator_number, "field 'inputLocator'", EditLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.text_download_header, "field 'textHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadTicketModal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared here, so a second unbind throws at the check above and never reaches
    // super.unbind.
    this.target = null;

    target.inputDocument = null;
    target.spinnerDocumentId = null;
    target.inputLocator = null;
    target.textHeader = null;

    // The parent's unbind runs last, after this class's own fields are cleared, as @CallSuper
    // requires of overrides.
    super.unbind();
  }
}
