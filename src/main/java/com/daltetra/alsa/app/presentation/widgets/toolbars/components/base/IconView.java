/*
 * Image view base that wraps its content, has a transparent background and shows the drawable id
 * from getResourceIcon, all set during construction.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.ResourceDimens;

public abstract class IconView extends AppCompatImageView {

    protected ResourceDimens dimens;

    public IconView(Context context) {
        super(context);
        init();
    }

    private void applyLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        setBackgroundColor(Color.TRANSPARENT);
        setImageResource(getResourceIcon());
    }

    /**
     * Overrides must call super.init so that dimens exists; this runs from the constructor, before
     * subclass fields are initialized.
     */
    protected void init() {
        dimens = new ResourceDimens(getContext());
        applyLayout();
    }

    public abstract int getResourceIcon();
}
