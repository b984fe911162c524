/*
 * ButterKnife binding for QrDialogModal: it fills the QR image and the three detail texts from the
 * view, and unbind sets all four back to null. Unlike the selector binding it has no parent
 * binding to call.
 */
package com.daltetra.alsa.modules.tickets.presentation.modals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class QrDialogModal_ViewBinding implements Unbinder {
    private QrDialogModal target;

    public QrDialogModal_ViewBinding(QrDialogModal target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, so a layout without any
        // of these ids fails at bind time.
        target.imageQrModal = Utils.findRequiredViewAsType(source, R.id.image_qr_modal, "field 'imageQrModal'", ImageView.class);
        target.textPassengerValue = Utils.findRequiredViewAsType(source, R.id.text_passenger_value, "field 'textPassengerValue'", TextView.class);
        target.textDocumentValue = Utils.findRequiredViewAsType(source, R.id.text_document_value, "field 'textDocumentValue'", TextView.class);
        target.textTicketNumberValue = Utils.findRequiredViewAsType(source, R.id.text_ticket_number_value, "field 'textTicketNumberValue'", TextView.class);
    }

    @Override
    public void unbind() {
        QrDialogModal target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageQrModal = null;
        target.textPassengerValue = null;
        target.textDocumentValue = null;
        target.textTicketNumberValue = null;
    }
}
