/*
 * ButterKnife binding for ToolbarAvatarLevelView: the constructor finds six views by id in the
 * inflated layout and assigns them to the target's fields, and unbind nulls them all and marks the
 * binding as cleared.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ToolbarAvatarLevelView_ViewBinding implements Unbinder {
  private ToolbarAvatarLevelView target;

  @UiThread
  public ToolbarAvatarLevelView_ViewBinding(ToolbarAvatarLevelView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or has the wrong type, so the
    // layout must contain all six views.
    target.viewParentAvatar = Utils.findRequiredViewAsType(source, R.id.constraint_layout_circle, "field 'viewParentAvatar'", ConstraintLayout.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", AppCompatTextView.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", AppCompatTextView.class);
    target.textRole = Utils.findRequiredViewAsType(source, R.id.text_role, "field 'textRole'", AppCompatTextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageAvatar'", ImageView.class);
    // view_avatar is the same id that setJalraVikUserOnlyBalance reconnects through ConstraintSet.
    target.viewAvatar = Utils.findRequiredViewAsType(source, R.id.view_avatar, "field 'viewAvatar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarAvatarLevelView target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewParentAvatar = null;
    target.textUserName = null;
    target.textBalance = null;
    target.textRole = null;
    target.imageAvatar = null;
    target.viewAvatar = null;
  }
}
