/*
 * Left-aligned white toolbar label with the detail text size.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components;

import android.content.Context;
import android.view.Gravity;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.BaseToolbarLabelView;

public class SimpleLabelView extends BaseToolbarLabelView {

    public SimpleLabelView(Context context) {
        super(context);
    }


    @Override
    public int getAlignment() {
        return Gravity.LEFT;
    }

    @Override
    public int getDimenTextSize() {
        return R.dimen.text_detail_label_toolbar;
    }

    @Override
    public int getLabelColor() {
        return R.color.colorWhite;
    }

    @Override
    public int getLabel() {
        // A label id of 0 makes the base setLabel(int) skip setText, so the caller sets the text
        // later.
        return 0;
    }

}
