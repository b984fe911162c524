/*
 * ButterKnife binding for BaseAvatarView: the constructor finds the circle container in the
 * inflated layout and assigns it to the target, and unbind clears it.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class BaseAvatarView_ViewBinding implements Unbinder {
  private BaseAvatarView target;

  @UiThread
  public BaseAvatarView_ViewBinding(BaseAvatarView target, View source) {
    this.target = target;

    // Throws, naming the field, when the view is missing or is not a ViewGroup.
    target.viewCircleLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_profile_avatarView, "field 'viewCircleLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAvatarView target = this.target;
    // A second unbind fails because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCircleLayout = null;
  }
}
