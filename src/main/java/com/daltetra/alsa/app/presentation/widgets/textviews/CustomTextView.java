package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Plain text view for components that build their children in code.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }
}
