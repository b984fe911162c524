package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import com.daltetra.alsa.R;
import app.resources.ResourceDimens;

public abstract class IconButton extends AppCompatImageButton {

    private ResourceDimens dimens;

    // Constructor
    public IconButton(Context context) {
        super(context);
        init();
    }

    // Init
    private void initDimens() {
        dimens = new ResourceDimens(getContext());
    }

    // Components Settings
    private void applyLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(
                dimens.getDimensionPixels(R.dimen.dimen_default_icon_size),
                dimens.getDimensionPixels(R.dimen.dimen_default_icon_size)
        ));
        setBackgroundColor(Color.TRANSPARENT);
        // getResourceIcon is called during construction, before subclass fields are initialized,
        // so it must return a fixed drawable id.
        setImageResource(getResourceIcon());
    }

    private void init() {
        initDimens();
        applyLayout();
    }

    // Abstracts
    public abstract int getResourceIcon();
}
