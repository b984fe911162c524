/*
 * Shows one PaymentOption as a row and reports taps on it. bind stores the option, then fills the
 * title, description and icon from it. A tap on the container passes that stored option and the
 * row's adapter position to the listener. The helpers and the click handler all read item, so bind
 * must run before any of them.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;

import adapters.BaseViewHolder;

import app.bookingpayment.mode.PaymentOption;

public class PaymentTypenSelectorViewHolder extends BaseViewHolder<PaymentOption> {

    @BindView(R.id.labelTitlePaymenType)
    TextView labelTitlePaymenType;
    @BindView(R.id.labelDescriptionPaymenType)
    TextView labelDescriptionPaymenType;
    @BindView(R.id.imagePaymentType)
    ImageView imagePaymentType;

    private final PaymentTypeSelectorListener listener;
    /**
     * Set by bind and replaced on each rebind, so a holder reused for another row reports the
     * newest option.
     */
    private PaymentOption item;

    public PaymentTypenSelectorViewHolder(View itemView, PaymentTypeSelectorListener listener) {
        super(itemView);
        this.listener = listener;
    }

    private void showDescription(){
        // The else branch matters when the holder is reused: it hides a description left visible
        // by an earlier option. GONE also frees the space the description would take.
        if(item.hasDescription()){
            labelDescriptionPaymenType.setVisibility(View.VISIBLE);
            labelDescriptionPaymenType.setText(item.getDescription());
        }else{
            labelDescriptionPaymenType.setVisibility(View.GONE);
        }
    }

    private void showIcon(){
        imagePaymentType.setImageResource(item.getIcon());
    }

    private void showTitle(){
        labelTitlePaymenType.setText(item.getPaymentName());
    }

    @OnClick(R.id.containerPaymentType)
    public void onClickContainerPaymentType(){
        // The listener first gets the option, then the row position.
        listener.onPaymentTypeSelected(item);
        listener.onTypeChanged(getAdapterPosition());
    }

    @Override
    public void bind(PaymentOption item) {
        this.item = item;
        showTitle();
        showDescription();
        showIcon();
    }
}
