/*
 * Text view with a fixed subheader look: the regular app font, the font_size_16 size and the
 * black_87 colour. The style is applied in the constructor after super has read the XML
 * attributes, so it overrides those attributes.
 */
package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.daltetra.alsa.R;

import app.resources.ResourceDimens;

public class SubHeaderTextView extends AppCompatTextView {

    ResourceDimens dimens;

    public SubHeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void applyStyle(){
        setTypeface( ResourcesCompat.getFont(getContext(), R.font.alsa_regular));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getDimensionPixels(R.dimen.font_size_16));
        setTextColor( ContextCompat.getColor(getContext(), R.color.black_87));
    }


    private void init() {
        // dimens must exist before applyStyle, which reads it for the text size.
        this.dimens = new ResourceDimens(getContext());
        applyStyle();
    }

}
