/*
 * Builds one summary row showing a label and a price. Both constructors call populate, which
 * inflates the row's layout and binds its two views before any text is written, so the fields are
 * never read unbound.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public class ExtraSummaryCustomView extends RelativeLayout {

    @BindView(R.id.titleExtra)
    TextView titleExtra;
    @BindView(R.id.valueExtra)
    PriceTextView valueExtra;

    public ExtraSummaryCustomView(Context context, String title, PriceModel price) {
        super(context);

        populate(title, price, false);
    }

    /**
     * Passing negative as true shows the price through toPriceNegativeString instead of
     * toPriceString. The three-argument constructor is the same call with false, and price must
     * not be null in either case.
     */
    public ExtraSummaryCustomView(Context context, String title, PriceModel price, boolean negative) {
        super(context);

        populate(title, price, negative);
    }

    private void populate(String title, PriceModel price, boolean negative) {
        inflate(getContext(), R.layout.view_extra_summary, this);
        ButterKnife.bind(this);

        titleExtra.setText(title);
        if (negative) {
            valueExtra.setText(price.toPriceNegativeString());
        } else {
            valueExtra.setText(price.toPriceString());
        }
    }
}
