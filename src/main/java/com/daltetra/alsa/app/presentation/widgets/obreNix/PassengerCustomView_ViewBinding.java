/*
 * Binds the passenger row's views by id and wires the two icon clicks. The avatar, name and
 * document line are looked up and stored in the target. The delete and edit icons are found, cast,
 * stored and given debouncing listeners that call onClickDelete and onClickEdit. The icon views
 * are also kept here so unbind can detach their listeners after clearing the target's fields.
 */
package com.daltetra.alsa.app.presentation.widgets.obreNix;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public class PassengerCustomView_ViewBinding implements Unbinder {
  private PassengerCustomView target;

  private View viewImageDelete;

  private View viewImageEdit;

  /**
   * target is final so the anonymous click listeners can refer to it.
   */
  public PassengerCustomView_ViewBinding(final PassengerCustomView target, View source) {
    this.target = target;

    View view;
    target.nameAvatarView = Utils.findRequiredViewAsType(source, R.id.name_avatar_view, "field 'nameAvatarView'", NameAvatarView.class);
    target.textPassengerName = Utils.findRequiredViewAsType(source, R.id.text_passenger_name, "field 'textPassengerName'", AppCompatTextView.class);
    target.textPassengerDocument = Utils.findRequiredViewAsType(source, R.id.text_passenger_document, "field 'textPassengerDocument'", AppCompatTextView.class);
    // The message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onClickDelete'");
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", AppCompatImageView.class);
    viewImageDelete = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not request the
    // delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onClickEdit'");
    target.imageEdit = Utils.castView(view, R.id.image_edit, "field 'imageEdit'", AppCompatImageView.class);
    viewImageEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerCustomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameAvatarView = null;
    target.textPassengerName = null;
    target.textPassengerDocument = null;
    target.imageDelete = null;
    target.imageEdit = null;

    // Detaching the listeners removes the icons' references to the target held through the
    // anonymous classes.
    viewImageDelete.setOnClickListener(null);
    viewImageDelete = null;
    viewImageEdit.setOnClickListener(null);
    viewImageEdit = null;
  }
}
