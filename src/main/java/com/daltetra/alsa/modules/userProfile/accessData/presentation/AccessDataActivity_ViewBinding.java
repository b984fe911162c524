/*
 * Wires the activity's views and the password row's click to the inflated layout, and releases
 * them again. The constructor looks up each required view and fills the activity's fields, then
 * attaches a debouncing listener that calls onClickEditPassword. unbind clears those fields and
 * the listener, then lets the parent binding clear its own.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class AccessDataActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private AccessDataActivity target;

  private View editPasswordView;

  public AccessDataActivity_ViewBinding(final AccessDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", AppCompatTextView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    // The view is kept in a field only so unbind can detach its listener later.
    editPasswordView = Utils.findRequiredView(source, R.id.layoutEditPassword, "method 'onClickEditPassword'");
    editPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditPassword();
      }
    });
  }

  @Override
  public void unbind() {
    AccessDataActivity target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEmail = null;
    target.bottomNavigation = null;

    // Detaches the click listener so the view no longer holds the activity.
    editPasswordView.setOnClickListener(null);
    editPasswordView = null;

    super.unbind();
  }
}
