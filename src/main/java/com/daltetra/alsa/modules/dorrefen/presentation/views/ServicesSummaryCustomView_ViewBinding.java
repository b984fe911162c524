/*
 * Looks up the title and price views of a ServicesSummaryCustomView when constructed and nulls
 * those fields on unbind.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public class ServicesSummaryCustomView_ViewBinding implements Unbinder {
    private ServicesSummaryCustomView target;

    public ServicesSummaryCustomView_ViewBinding(ServicesSummaryCustomView target, View source) {
        this.target = target;

        // Throws at construction if the source tree lacks these ids or gives them other view
        // types.
        target.titleExtra = Utils.findRequiredViewAsType(source, R.id.titleExtra, "field 'titleExtra'", TextView.class);
        target.valueExtra = Utils.findRequiredViewAsType(source, R.id.valueExtra, "field 'valueExtra'", PriceTextView.class);
    }

    @Override
    public void unbind() {
        ServicesSummaryCustomView target = this.target;
        // unbind works only once. The cleared target makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleExtra = null;
        target.valueExtra = null;
    }
}
