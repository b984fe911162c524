/*
 * Displays one selectable payment type with a title, an optional description and an icon. bind
 * stores the option and fills those three views in turn. Tapping the row container reports the
 * option, and then the holder's adapter position, to the selector listener.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import app.bookingpayment.mode.PaymentOption;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;

public class PaymentTypeSelectorViewHolder extends BaseViewHolder<PaymentOption> {

    @BindView(R.id.label_payment_title) TextView labelTitlePaymenType;
    @BindView(R.id.label_payment_description) TextView labelDescriptionPaymenType;
    @BindView(R.id.image_payment_icon) ImageView imagePaymentType;

    private PaymentOption item;
    /**
     * Final and set by the only constructor. The click handler calls it without a null check.
     */
    private final PaymentTypeSelectorListener listener;

    public PaymentTypeSelectorViewHolder(View itemView, PaymentTypeSelectorListener listener) {
        super(itemView);
        this.listener = listener;
    }

    private void showDescription(){
        //Si tiene descripcion se enseña, sino se oculta.
        if (item.hasDescription()) {
            // This is set back to VISIBLE because an earlier bind of the same view may have hidden
            // it.
            labelDescriptionPaymenType.setVisibility(View.VISIBLE);
            labelDescriptionPaymenType.setText(item.getDescription());

        } else {
            labelDescriptionPaymenType.setVisibility(View.GONE);
        }
    }

    private void showIcon(){

        int iconresource;

        // A non-null code picks a card icon by exact, case-sensitive match. For example, "amex"
        // gives img_amex, while "AMEX" or any other code falls through to the combined card icon.
        // Only a null code uses the item's own icon resource.
        if(item.getCode() != null){

            switch (item.getCode()){
                case "visa":
                    iconresource =  R.drawable.img_visa;
                    break;
                case "mastercard":
                    iconresource = R.drawable.img_mastercard;
                    break;
                case "amex":
                    iconresource = R.drawable.img_amex;
                    break;
                default:
                    iconresource = R.drawable.img_visa_mastercard_amex;
            }
        }
        else {
            iconresource = item.getIcon();
        }

        imagePaymentType.setImageResource(iconresource);
    }

    private void showTitle(){
        labelTitlePaymenType.setText(item.getPaymentName());
    }

    @Override
    public void bind(PaymentOption item) {
        this.item = item;
        showTitle();
        showDescription();
        showIcon();
    }

    @OnClick(R.id.container_type_payment)
    public void onClickContainerPaymentType() {
        // The listener receives the selected option before the position change.
        listener.onPaymentTypeSelected(item);
        listener.onTypeChanged(getAdapterPosition());
    }
}
