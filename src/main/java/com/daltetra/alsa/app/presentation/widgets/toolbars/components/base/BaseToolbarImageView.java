/*
 * Abstract toolbar icon. The constructor creates dimens and then sets wrap-content size, a
 * transparent background and the subclass icon. getResourceIcon runs inside the base constructor,
 * before the subclass fields are assigned.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.ResourceDimens;

public abstract class BaseToolbarImageView extends AppCompatImageView {


    protected ResourceDimens dimens;

    public abstract int getResourceIcon();


    protected void initialize() {
        dimens = new ResourceDimens(getContext());
        setupView();
    }


    public BaseToolbarImageView(Context context) {
        super(context);
        initialize();
    }

    private void setupView() {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(Color.TRANSPARENT);

        this.setImageResource(getResourceIcon());
    }

}
