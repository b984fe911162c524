/*
 * Full-width transparent button whose text colour may come from android:textColor in the layout,
 * falling back to white_secondary when it is absent or not a resource reference.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltetra.alsa.R;

public class TransparentButton extends CustomButton {

    public TransparentButton(Context context) {
        super(context);
    }

    public TransparentButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private int getTextColor() {
        // A resource reference comes back as "@" followed by its id in decimal, so dropping "@"
        // leaves digits that parse straight into that id: "@123" gives 123, while a literal such
        // as "#FFFFFF" is not all digits and falls back to white_secondary.
        String textColorAttribute = attributes.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor");
        textColorAttribute = textColorAttribute.replace("@", "");
        return TextUtils.isDigitsOnly(textColorAttribute) ? Integer.parseInt(textColorAttribute) : R.color.white_secondary;
    }

    private boolean hasTextColorAttribute() {
        return !TextUtils.isEmpty(attributes.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor"));
    }

    private void applyTextColor() {
        // attributes stays null when the context-only constructor is used, which still runs this
        // hook, so the null check keeps that path on the default colour.
        if (attributes != null && hasTextColorAttribute()) {
            setCustomTextColor(getTextColor());
        } else {
            setCustomTextColor(R.color.white_secondary);
        }
    }

    @Override
    protected void applyStyle() {
        applyTextColor();
        setCustomBackground(R.drawable.selector_background_button_transparent);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_body);
        Typeface regularAlsaTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-Regular.otf");
        setTypeface(regularAlsaTypeFace);
    }

    /**
     * Only widens access to public; behaviour is the inherited one.
     */
    @Override
    public void setCustomBackground(int resourceId) {
        super.setCustomBackground(resourceId);
    }
}
