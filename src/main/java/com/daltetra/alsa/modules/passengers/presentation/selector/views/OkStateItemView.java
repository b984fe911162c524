/*
 * Image view that loads the check icon in its constructor and returns itself through HasView. It
 * has only a Context constructor, so it is created in code and not inflated from layout XML.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

import views.HasView;

public class OkStateItemView extends AppCompatImageView implements HasView {
    public OkStateItemView(Context context) {
        super(context);
        init();
    }

    @Override
    public View getView() {
        return this;
    }

    private void loadIcon() {
        setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_check));
    }

    private void init() {
        loadIcon();
    }
}
