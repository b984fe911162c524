// Stand-in for Google Pay (play-services-wallet, not served by any registry): a payment service,
// so it answers not ready to pay and loads no payment data; only a test may set it ready.
// A plain labelled button; clicks reach the listener set with setOnClickListener.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    private final TextView label;
    private ButtonOptions options;

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("Pay with Google Pay");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    /** Theme 1 is dark, any other light. */
    public void initialize(ButtonOptions options) {
        this.options = options;
        boolean dark = options.buttonTheme == 1;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(options.cornerRadius * getResources().getDisplayMetrics().density);
        background.setColor(dark ? Color.BLACK : Color.WHITE);
        setBackground(background);
        label.setTextColor(dark ? Color.WHITE : Color.BLACK);
    }

    public ButtonOptions getButtonOptions() {
        return options;
    }
}
