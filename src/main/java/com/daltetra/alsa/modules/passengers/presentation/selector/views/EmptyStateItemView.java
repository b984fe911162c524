package com.daltetra.alsa.modules.passengers.presentation.selector.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

import views.HasView;

/**
 * Image view that hands itself out through HasView and shows the edit icon. It has no
 * AttributeSet constructor, so it is built in code only.
 */
public class EmptyStateItemView extends AppCompatImageView implements HasView {
    public EmptyStateItemView(Context context) {
        super(context);
        init();
    }

    @Override
    public View getView() {
        return this;
    }

    private void loadIcon() {
        setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_editar));
    }

    private void init() {
        loadIcon();
    }
}
