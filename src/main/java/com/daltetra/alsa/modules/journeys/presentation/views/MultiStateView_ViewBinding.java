/*
 * Binds and clears MultiStateView's container through ButterKnife. The constructor looks the view
 * up by id and fails if it is missing or of the wrong type. unbind clears the field and refuses a
 * second call.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.view.View;
import android.widget.LinearLayout;

import com.daltetra.alsa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiStateView_ViewBinding implements Unbinder {
  private MultiStateView target;

  public MultiStateView_ViewBinding(MultiStateView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultiStateView target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
