/*
 * Abstract toolbar text label. The constructor runs init, which creates dimens and then pulls the
 * label, text size, colour and gravity from the subclass getters. Those getters run before the
 * subclass fields are assigned.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.resources.ResourceDimens;

public abstract class BaseToolbarLabelView extends AppCompatTextView {

    public abstract int getLabel();

    public abstract int getAlignment();

    public abstract int getLabelColor();

    public abstract int getDimenTextSize();


    protected ResourceDimens dimens;


    private void initDimens() {
        dimens = new ResourceDimens(getContext());
    }

    public BaseToolbarLabelView(Context context) {
        super(context);
        init();
    }

    private void applyLabelStyle() {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setLabel(getLabel());

        // getDimenTextSize gives a dimension resource id, which is resolved through dimens and
        // applied as pixels without further scaling.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getDimensionPixels(getDimenTextSize()));
        this.setTextColor(ContextCompat.getColor(getContext(), getLabelColor()));
        this.setGravity(getAlignment());


    }

    public void hide() {
        // GONE also frees the label's layout space, unlike INVISIBLE.
        this.setVisibility(GONE);
    }

    protected void init() {
        initDimens();
        applyLabelStyle();
    }

    public void setLabel(int label) {
        // 0 stands for no resource, so the current text is left as it is.
        if (label != 0) {
            setText(label);
        }
    }

    public void setLabel(CharSequence label) {
        setText(label);
    }

}
