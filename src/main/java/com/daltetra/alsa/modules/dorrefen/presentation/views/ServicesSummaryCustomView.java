/*
 * Shows one service row with a text label and its price, inflated from its own layout. Unlike the
 * other summary rows, it sets the price typeface to the brand_medium font resource.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public class ServicesSummaryCustomView extends RelativeLayout {

    @BindView(R.id.titleExtra)
    TextView titleExtra;
    @BindView(R.id.valueExtra)
    PriceTextView valueExtra;

    public ServicesSummaryCustomView(Context context, String title, PriceModel price) {
        super(context);

        populate(title, price);
    }

    private void populate(String title, PriceModel price) {
        // Binding must follow inflate because the bound ids exist only in the inflated layout.
        // price must not be null, since toPriceString is called on it.
        inflate(getContext(), R.layout.view_services_summary, this);
        ButterKnife.bind(this);

        titleExtra.setText(title);

        valueExtra.setText(price.toPriceString());
        valueExtra.setTypeface(ResourcesCompat.getFont(getContext(), R.font.brand_medium));

    }
}
