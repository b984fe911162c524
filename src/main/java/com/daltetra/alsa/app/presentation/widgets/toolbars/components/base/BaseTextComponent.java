package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ResourceDimens;

/**
 * Text view sized from getDimenTextSize during construction, so it must not rely on subclass
 * fields.
 */
public abstract class BaseTextComponent extends AppCompatTextView {

    public BaseTextComponent(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, new ResourceDimens(context).getDimensionPixels(getDimenTextSize()));
    }

    public abstract int getDimenTextSize();
}
