/*
 * ButterKnife binding for BaseToolbar: the constructor looks up ll_default_item in the given
 * source view and stores it in the target's field, and unbind clears that field.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.item.DefaultItemCustomView;

public class BaseToolbar_ViewBinding implements Unbinder {
  private BaseToolbar target;

  @UiThread
  public BaseToolbar_ViewBinding(BaseToolbar target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from source or the view found is not a
    // DefaultItemCustomView.
    target.viewDefaultItemCustomView = Utils.findRequiredViewAsType(source, R.id.ll_default_item, "field 'viewDefaultItemCustomView'", DefaultItemCustomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseToolbar target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDefaultItemCustomView = null;
  }
}
