/*
 * Text view that loads one of three Alsa font files from the app's assets, picked by an integer
 * read from the ALSA_TEXT_VIEW styleable. The base class constructor calls applyAttributes, which
 * reads the index with readFontIndex and passes it through setFontTypeface and getFontPath to the
 * base setCustomFont. setTextAppearance repeats the same read for a style resource, so applying a
 * text appearance also resets the font.
 */
package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.res.StyleableIds;

public class AlsaTextView extends CustomFontTextView {
    public AlsaTextView(Context context) {
        super(context);
    }

    public AlsaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the first attribute of the array as an integer, defaulting to 0 (Regular), and
     * recycles the array in finally, so the TypedArray must not be used after this call.
     */
    private int readFontIndex(TypedArray a) {
        try {
            return a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {
        // The one-argument constructor passes null, so views created in code keep the default
        // typeface until setFontTypeface is called.
        if (attrs != null) {
            int fontIndex = readFontIndex(getContext().obtainStyledAttributes(attrs, StyleableIds.ALSA_TEXT_VIEW, 0, 0));
            setFontTypeface(fontIndex);
        }
    }

    /**
     * 0 gives Regular, 1 SemiBold and 2 Bold; any other value, such as 7 or -1, falls back to
     * Regular.
     */
    protected String getFontPath(int typeface) {
        switch (typeface) {
            case 0:
                return "fonts/Alsa-Regular.otf";
            case 1:
                return "fonts/Alsa-SemiBold.otf";
            case 2:
                return "fonts/Alsa-Bold.otf";
        }
        // Return default
        return "fonts/Alsa-Regular.otf";
    }

    public void setFontTypeface(int typeface) {
        setCustomFont(getFontPath(typeface));
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // Runs after super so the custom font replaces any typeface the appearance set; a style
        // without the attribute yields index 0 and so Regular.
        setFontTypeface(readFontIndex(context.obtainStyledAttributes(resid, StyleableIds.ALSA_TEXT_VIEW)));
    }
}
