/*
 * Shows one informational text row: bind stores the TypeItem and then writes its info string into
 * the text view bound under text_points_info.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import app.bookingpayment.mode.TypeItem;

import adapters.BaseViewHolder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;

public class PaymentPointsInfoViewHolder extends BaseViewHolder<TypeItem> {

    @BindView(R.id.text_points_info) AppCompatTextView textPointsInfo;
    /**
     * Read by showPointsInfo, so it must be set before that helper runs; bind makes sure of this
     * by assigning it first.
     */
    private TypeItem item;

    public PaymentPointsInfoViewHolder(View itemView) {
        super(itemView);
    }

    private void showPointsInfo() {
        textPointsInfo.setText(item.getInfo());
    }

    @Override
    public void bind(TypeItem item) {
        this.item = item;

        showPointsInfo();
    }
}
