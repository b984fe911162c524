/*
 * Connects LoginFormActivity's five view fields to views in the inflated layout and routes taps on
 * the quick sign-up button to onClickButtonQuickSignUp; unbind undoes both.
 */
package com.daltetra.alsa.modules.login.presentation;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;

public class LoginFormActivity_ViewBinding implements Unbinder {
  private LoginFormActivity target;

  private View viewButtonQuickSignUp;

  public LoginFormActivity_ViewBinding(final LoginFormActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // one of these views fails at bind time rather than later.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.wrapperForm = Utils.findRequiredViewAsType(source, R.id.wrapper_form, "field 'wrapperForm'", ViewGroup.class);
    target.loginScroll = Utils.findRequiredViewAsType(source, R.id.login_scroll, "field 'loginScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.button_quick_sign_up, "field 'buttonQuickSignUp' and method 'onClickButtonQuickSignUp'");
    target.buttonQuickSignUp = Utils.castView(view, R.id.button_quick_sign_up, "field 'buttonQuickSignUp'", TransparentButton.class);
    viewButtonQuickSignUp = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // log the sign-up event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonQuickSignUp();
      }
    });
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    LoginFormActivity target = this.target;
    // A second unbind throws; clearing target first makes that check work and drops the reference
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.wrapperForm = null;
    target.loginScroll = null;
    target.buttonQuickSignUp = null;
    target.bottomNavigation = null;

    viewButtonQuickSignUp.setOnClickListener(null);
    viewButtonQuickSignUp = null;
  }
}
