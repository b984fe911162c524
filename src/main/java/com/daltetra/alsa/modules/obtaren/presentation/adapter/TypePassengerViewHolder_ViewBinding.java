/*
 * Binds a TypePassengerViewHolder to its row view: the constructor looks up each view by id,
 * stores it in the holder's fields and attaches click listeners that call onClickLess and
 * onClickAdd. It keeps the two button views so unbind can detach those listeners and clear every
 * field.
 */
package com.daltetra.alsa.modules.obtaren.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class TypePassengerViewHolder_ViewBinding implements Unbinder {
  private TypePassengerViewHolder target;

  private View buttonLessView;

  private View buttonAddView;

  /**
   * A missing id or a view of the wrong type makes the lookup fail here rather than later in bind.
   */
  public TypePassengerViewHolder_ViewBinding(final TypePassengerViewHolder target, View source) {
    this.target = target;

    View view;
    target.labelDescriptionPassengerType = Utils.findRequiredViewAsType(source, R.id.debug_passenger_tv_description, "field 'labelDescriptionPassengerType'", TextView.class);
    target.labelRangeAge = Utils.findRequiredViewAsType(source, R.id.debug_passenger_tv_age_range, "field 'labelRangeAge'", TextView.class);
    target.labelQuantity = Utils.findRequiredViewAsType(source, R.id.debug_passenger_tv_number, "field 'labelQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debug_passenger_btn_less, "field 'buttonLess' and method 'onClickLess'");
    target.buttonLess = Utils.castView(view, R.id.debug_passenger_btn_less, "field 'buttonLess'", ImageView.class);
    buttonLessView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLess();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_passenger_btn_add, "field 'buttonAdd' and method 'onClickAdd'");
    target.buttonAdd = Utils.castView(view, R.id.debug_passenger_btn_add, "field 'buttonAdd'", ImageView.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    TypePassengerViewHolder target = this.target;
    // unbind may run once per binding, and a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelDescriptionPassengerType = null;
    target.labelRangeAge = null;
    target.labelQuantity = null;
    target.buttonLess = null;
    target.buttonAdd = null;

    // The listeners are removed so that the button views no longer reference the holder.
    buttonLessView.setOnClickListener(null);
    buttonLessView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
