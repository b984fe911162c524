/*
 * Binds a ContentsViewHolder's title, subtitle and content fields to views found by id under a
 * source view, and clears them again on unbind.
 */
package com.daltetra.alsa.modules.contents.presentation.adapters.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class ContentsViewHolder_ViewBinding implements Unbinder {
  private ContentsViewHolder target;

  public ContentsViewHolder_ViewBinding(ContentsViewHolder target, View source) {
    this.target = target;

    // These are optional lookups: if an id is absent from the layout, the field is set to null
    // instead of failing, so holder code must tolerate null views.
    target.viewTitle = Utils.findOptionalViewAsType(source, R.id.viewTitle, "field 'viewTitle'", TextView.class);
    target.viewSubtitle = Utils.findOptionalViewAsType(source, R.id.viewSubtitle, "field 'viewSubtitle'", TextView.class);
    target.viewContent = Utils.findOptionalViewAsType(source, R.id.viewContent, "field 'viewContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ContentsViewHolder target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.viewSubtitle = null;
    target.viewContent = null;
  }
}
