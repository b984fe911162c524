/*
 * Abstract toolbar image button. Its square size comes from size_image_button_toolbar for both
 * width and height, and its icon comes from the subclass. getResourceIcon runs during the base
 * constructor.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import com.daltetra.alsa.R;

import app.resources.ResourceDimens;

public abstract class BaseToolbarImgButtonView extends AppCompatImageButton {


    private ResourceDimens dimens;

    public abstract int getResourceIcon();


    private void initDimens() {
        dimens = new ResourceDimens(getContext());
    }

    public BaseToolbarImgButtonView(Context context) {
        super(context);
        init();
    }

    private void setupView() {
        this.setLayoutParams(new ViewGroup.LayoutParams(dimens.getDimensionPixels(R.dimen.size_image_button_toolbar), dimens.getDimensionPixels(R.dimen.size_image_button_toolbar)));
        this.setBackgroundColor(Color.TRANSPARENT);

        this.setImageResource(getResourceIcon());
    }

    private void init() {
        // initDimens must run before setupView, which reads dimens for the size.
        initDimens();
        setupView();
    }


}
