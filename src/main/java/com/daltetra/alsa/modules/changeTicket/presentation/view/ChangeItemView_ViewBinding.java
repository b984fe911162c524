/*
 * ButterKnife binding for ChangeItemView: the constructor looks up four child views in source and
 * writes them into the target's fields, then routes clicks on changeItem_button to clickChange.
 * unbind undoes both and can run only once.
 */
package com.daltetra.alsa.modules.changeTicket.presentation.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltetra.alsa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeItemView_ViewBinding implements Unbinder {
  private ChangeItemView target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View changeView;

  public ChangeItemView_ViewBinding(ChangeItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when source has no view with that id or the
    // view has another type.
    target.iconChangeItem = Utils.findRequiredViewAsType(source, R.id.changeView_icon, "field 'iconChangeItem'", ImageView.class);
    target.titleChangeItem = Utils.findRequiredViewAsType(source, R.id.changeView_title, "field 'titleChangeItem'", AppCompatTextView.class);
    target.value1ChangeItem = Utils.findRequiredViewAsType(source, R.id.changeItemView_value1, "field 'value1ChangeItem'", AppCompatTextView.class);
    target.value2ChangeItem = Utils.findRequiredViewAsType(source, R.id.changeItemView_value2, "field 'value2ChangeItem'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.changeItem_button, "method 'clickChange'");
    changeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches clickChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above instead of touching
    // released views.
    this.target = null;

    target.iconChangeItem = null;
    target.titleChangeItem = null;
    target.value1ChangeItem = null;
    target.value2ChangeItem = null;

    changeView.setOnClickListener(null);
    changeView = null;
  }
}
