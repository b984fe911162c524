/*
 * Binds the container ViewGroup of a PanelCustomView and nulls it on unbind. A second unbind
 * throws because the stored target is cleared first, and a source tree without R.id.container
 * fails at construction.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PanelCustomView_ViewBinding implements Unbinder {
    private PanelCustomView target;

    public PanelCustomView_ViewBinding(PanelCustomView target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PanelCustomView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
