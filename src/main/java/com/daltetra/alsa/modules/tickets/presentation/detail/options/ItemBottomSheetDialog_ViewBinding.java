/*
 * Binds a row's icon and label fields and attaches click handling to three views: the icon, the
 * label and the row layout, each forwarding to onViewClicked. It keeps its own reference to each
 * of these views so unbind can remove their listeners, including the row layout's, which has no
 * field in the target. Unbind clears the fields and listeners once; a second call throws.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ItemBottomSheetDialog_ViewBinding implements Unbinder {
  private ItemBottomSheetDialog target;

  private View iconView;

  private View textOptionView;

  private View itemLayoutView;

  @UiThread
  public ItemBottomSheetDialog_ViewBinding(final ItemBottomSheetDialog target, View source) {
    this.target = target;

    // One local variable is reused for all three lookups, and each result is saved in its own
    // field before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.image_icon_item_bottom_sheet, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.image_icon_item_bottom_sheet, "field 'icon'", ImageView.class);
    iconView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive while a click is still being
    // handled, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_item_bottom_sheet, "field 'textOption' and method 'onViewClicked'");
    target.textOption = Utils.castView(view, R.id.text_item_bottom_sheet, "field 'textOption'", TextView.class);
    textOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is looked up only to receive a click listener, so no field of the target is set.
    view = Utils.findRequiredView(source, R.id.layout_item_bottom_sheet_dialog, "method 'onViewClicked'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.textOption = null;

    // Removing the listeners stops these views from holding the target through the anonymous
    // listener classes.
    iconView.setOnClickListener(null);
    iconView = null;
    textOptionView.setOnClickListener(null);
    textOptionView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
