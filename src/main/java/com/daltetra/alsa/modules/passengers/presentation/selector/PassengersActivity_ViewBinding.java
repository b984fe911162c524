/*
 * Binds PassengersActivity's list and login banner from the inflated layout after the base
 * binding, and routes banner taps through a debouncing listener to onClickLoginBannerView. unbind
 * undoes this in order: it clears its target, nulls the fields, detaches the listener, then
 * unbinds the base.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity_ViewBinding;

public class PassengersActivity_ViewBinding extends DorreFenActivity_ViewBinding {
  private PassengersActivity target;

  private View loginBannerClickView;

  public PassengersActivity_ViewBinding(final PassengersActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerPassengers = Utils.findRequiredViewAsType(source, R.id.recyclerPassengers, "field 'recyclerPassengers'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.loginBannerView, "field 'loginBannerView' and method 'onClickLoginBannerView'");
    target.loginBannerView = Utils.castView(view, R.id.loginBannerView, "field 'loginBannerView'", ConstraintLayout.class);
    // Kept so unbind can remove the click listener later.
    loginBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoginBannerView();
      }
    });
  }

  @Override
  public void unbind() {
    final PassengersActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");else this.target = null;

    target.recyclerPassengers = null;
    target.loginBannerView = null;

    loginBannerClickView.setOnClickListener(null);
    loginBannerClickView = null;

    super.unbind();
  }
}
