/*
 * Attaches a debounced listener to the required label_title view so that clicks call the holder's
 * onActionClick, and removes that listener on unbind.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ShowMoreViewHolder_ViewBinding implements Unbinder {
    private ShowMoreViewHolder holder;

    /**
     * Kept here because the holder stores no reference to the title view, and unbind needs it to
     * detach the listener.
     */
    private View viewLabelTitle;

    public ShowMoreViewHolder_ViewBinding(final ShowMoreViewHolder target, View source) {
        this.holder = target;

        viewLabelTitle =
                Utils.findRequiredView(source, R.id.label_title, "method 'onActionClick'");
        viewLabelTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The holder field doubles as the bound flag, so a second unbind throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        viewLabelTitle.setOnClickListener(null);
        viewLabelTitle = null;
    }
}
