/*
 * Text view that renders prices with the decimal part shrunk to 70% size. Every setText call,
 * setPriceModel included, is routed through toPriceSpannable, so this formatting applies to any
 * text set on the view.
 */
package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltetra.alsa.app.domain.models.PriceModel;

public class PriceTextView extends AppCompatTextView {


    private static int decimalOffset = 1;

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shrinks the part of the price from the decimal separator onwards
    private SpannableString toPriceSpannable(CharSequence text) {
        SpannableString spannable = new SpannableString(text);
        try {
            // Splits at the first comma if there is one; otherwise starts 3 + decimalOffset = 4
            // characters from the end. For "12,50" the span covers ",50" from index 2; for a
            // six-character text without a comma it starts at 6 - 4 = 2.
            int decimalSign = text.toString().contains(",") ?
                    text.toString().indexOf(",") :
                    text.length() - (3 + decimalOffset);
            // A text shorter than four characters with no comma, such as the empty text, gives a
            // negative start, so setSpan throws and the catch returns the text unstyled.
            spannable.setSpan(new RelativeSizeSpan(0.7f), decimalSign, text.length(), 0);
        } catch (Throwable e) {
            // Do Nothing
        }
        return spannable;
    }

    public void setPriceModel(PriceModel model) {
        // setText(CharSequence) delegates to the overridden two-argument setText, so the price
        // styling is applied here too.
        setText(model.toPriceString());
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(toPriceSpannable(text), type);
    }


}
