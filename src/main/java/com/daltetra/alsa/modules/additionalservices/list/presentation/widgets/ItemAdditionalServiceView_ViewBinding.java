/*
 * ButterKnife binding for ItemAdditionalServiceView: it resolves five required views by id and
 * wires both the container and the action image to onClickImgAction through
 * DebouncingOnClickListener. The two clickable views are also kept in fields of this binding, so
 * unbind can remove their listeners after it clears the target's fields.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ItemAdditionalServiceView_ViewBinding implements Unbinder {
  private ItemAdditionalServiceView target;

  private View containerView;

  private View imageActionView;

  public ItemAdditionalServiceView_ViewBinding(ItemAdditionalServiceView target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is needed as well, to attach the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.container_add_item_additional_service, "field 'containerAddItemAdditionalService' and method 'onClickImgAction'");
    target.containerAddItemAdditionalService = Utils.castView(view, R.id.container_add_item_additional_service, "field 'containerAddItemAdditionalService'", ViewGroup.class);
    containerView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap toggles the item once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImgAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_action, "field 'imgAction' and method 'onClickImgAction'");
    target.imgAction = Utils.castView(view, R.id.img_action, "field 'imgAction'", ImageView.class);
    imageActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImgAction();
      }
    });
    target.labelValue = Utils.findRequiredViewAsType(source, R.id.label_value, "field 'labelValue'", TextView.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    target.labelDescription = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'labelDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAdditionalServiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerAddItemAdditionalService = null;
    target.imgAction = null;
    target.labelValue = null;
    target.labelTitle = null;
    target.labelDescription = null;

    // Removing the listeners stops a late click from calling onClickImgAction on a target whose
    // view fields are now null.
    containerView.setOnClickListener(null);
    containerView = null;
    imageActionView.setOnClickListener(null);
    imageActionView = null;
  }
}
