/*
 * Connects VirtualCardActivity's view fields and its download click to the inflated layout, and
 * undoes that in unbind. The constructor runs the parent binding first, then looks up each
 * required view by id and casts it to its field type. unbind clears everything this class set and
 * then lets the parent clear its own bindings.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class VirtualCardActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private VirtualCardActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewDownloadPasswallet;

  public VirtualCardActivity_ViewBinding(final VirtualCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.userSurname = Utils.findRequiredViewAsType(source, R.id.user_surname, "field 'userSurname'", AppCompatTextView.class);
    target.userNumberJalraVik = Utils.findRequiredViewAsType(source, R.id.user_card_number, "field 'userNumberJalraVik'", AppCompatTextView.class);
    target.usermemberSince = Utils.findRequiredViewAsType(source, R.id.user_member_since, "field 'usermemberSince'", AppCompatTextView.class);
    target.textLabelJalraVik = Utils.findRequiredViewAsType(source, R.id.text_label_card, "field 'textLabelJalraVik'", AppCompatTextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", AppCompatImageView.class);
    View view = Utils.findRequiredView(source, R.id.download_passwallet, "method 'downloadPasswallet'");
    viewDownloadPasswallet = view;
    // The debouncing listener ignores repeat taps that arrive right after one has been handled, so
    // a quick double tap reaches downloadPasswallet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadPasswallet();
      }
    });
  }

  @Override
  public void unbind() {
    VirtualCardActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userSurname = null;
    target.userNumberJalraVik = null;
    target.usermemberSince = null;
    target.textLabelJalraVik = null;
    target.imageLogo = null;

    viewDownloadPasswallet.setOnClickListener(null);
    viewDownloadPasswallet = null;

    super.unbind();
  }
}
