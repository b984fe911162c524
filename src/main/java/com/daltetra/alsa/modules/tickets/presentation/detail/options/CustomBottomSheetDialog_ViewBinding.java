/*
 * Sets the dialog's title and option-container fields from the source view, and clears them again
 * on unbind. Each lookup throws if no view with that id exists or if it has the wrong type. A
 * second unbind throws because target is already null.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail.options;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class CustomBottomSheetDialog_ViewBinding implements Unbinder {
  private CustomBottomSheetDialog target;

  @UiThread
  public CustomBottomSheetDialog_ViewBinding(CustomBottomSheetDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.containerItemOptions = Utils.findRequiredViewAsType(source, R.id.layout_container_item_options, "field 'containerItemOptions'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.containerItemOptions = null;
  }
}
