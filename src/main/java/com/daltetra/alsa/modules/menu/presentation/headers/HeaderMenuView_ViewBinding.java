/*
 * Connects `HeaderMenuView` to its inflated layout for ButterKnife. The constructor looks up each
 * annotated view in the source, assigns it to the target's fields and installs a debounced click
 * handler that calls `onClickHeaderView`. `unbind` clears those fields and the handler, and it may
 * run only once.
 */
package com.daltetra.alsa.modules.menu.presentation.headers;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

public class HeaderMenuView_ViewBinding implements Unbinder {
  private HeaderMenuView target;

  private View headerView;

  public HeaderMenuView_ViewBinding(final HeaderMenuView target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view has a different type; the
    // quoted string names the field in that error.
    target.viewAvatarUser = Utils.findRequiredViewAsType(source, R.id.view_avatar_user, "field 'viewAvatarUser'", ViewGroup.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", SpannableView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", SpannableView.class);
    target.textMyAlsaCard = Utils.findRequiredViewAsType(source, R.id.text_my_alsa_card, "field 'textMyAlsaCard'", SpannableView.class);
    target.textAlneVik = Utils.findRequiredViewAsType(source, R.id.text_my_alsa_plus, "field 'textAlneVik'", AppCompatTextView.class);
    headerView = Utils.findRequiredView(source, R.id.container_seat_view, "method 'onClickHeaderView'");
    // The debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // gives one header callback.
    headerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickHeaderView();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderMenuView target = this.target;
    // `target` is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAvatarUser = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.textMyAlsaCard = null;
    target.textAlneVik = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the target.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
