/*
 * Dialog that shows a ticket's QR bitmap along with passenger, document and ticket-number text.
 * createView inflates the layout and binds the four views through ButterKnife. The show and enable
 * methods only work after those views exist and the base dialog has been created.
 */
package com.daltetra.alsa.modules.tickets.presentation.modals;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

import dialogs.BaseDialog2;

/**
 * Dialog showing a ticket's QR code together with the passenger, document and ticket number.
 */
public class QrDialogModal extends BaseDialog2 {

    @BindView(R.id.image_qr_modal)
    ImageView imageQrModal;
    @BindView(R.id.text_passenger_value)
    TextView textPassengerValue;
    @BindView(R.id.text_document_value)
    TextView textDocumentValue;
    @BindView(R.id.text_ticket_number_value)
    TextView textTicketNumberValue;

    public QrDialogModal(Context c) {
        super(c);
        // createView inflates with this context, so it is set right after the base constructor.
        context = c;
    }

    @Override public View createView() {
        // Inflated without a parent; the base dialog decides where the view goes.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qr, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void enableCancelOnTouchOutside() {
        // Needs the base dialog object to exist already.
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showQrCode(Bitmap qrCode) {
        // imageQrModal is only set after createView has bound the views; called before that, this
        // fails.
        imageQrModal.setImageBitmap(qrCode);
    }

    public void showTicketDetails(String passenger, String doc, String ticket) {
        // Each value is written as given; a null clears that text.
        textPassengerValue.setText(passenger);
        textDocumentValue.setText(doc);
        textTicketNumberValue.setText(ticket);
    }
}
