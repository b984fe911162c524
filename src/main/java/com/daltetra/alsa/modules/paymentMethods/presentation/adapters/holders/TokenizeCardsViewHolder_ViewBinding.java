/*
 * Binds six views of a TokenizeCardsViewHolder card row and attaches debounced click handlers to
 * the priority, remove and remove-expired images. The two text views and the card-type image are
 * optional, while the three clickable images are required. Each clickable view is also stored in
 * its own field so that unbind can detach its listener after the holder's fields are nulled.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TokenizeCardsViewHolder_ViewBinding implements Unbinder {
  private TokenizeCardsViewHolder target;

  /**
   * Three stored click targets; unbind detaches the listener from each and then drops it.
   */
  private View priorityButton;
  private View removeButton;
  private View removeExpButton;

  public TokenizeCardsViewHolder_ViewBinding(final TokenizeCardsViewHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is absent, so the holder has to
    // cope with a null cardEncoded, cardExpired or imageCardType.
    target.cardEncoded = Utils.findOptionalViewAsType(source, com.daltetra.alsa.R.id.card_encoded, "field 'cardEncoded'", TextView.class);
    target.cardExpired = Utils.findOptionalViewAsType(source, com.daltetra.alsa.R.id.card_expired, "field 'cardExpired'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws IllegalStateException if
    // the view is not an ImageView. The same reference then gets the listener.
    view = Utils.findRequiredView(source, com.daltetra.alsa.R.id.image_priority, "method 'onPriorityClick'");
    target.imagePriority = Utils.castView(view, com.daltetra.alsa.R.id.image_priority, "field 'imagePriority'", ImageView.class);
    priorityButton = view;
    // The debounced listener filters rapid repeated taps and calls back into the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityClick();
      }
    });
    view = Utils.findRequiredView(source, com.daltetra.alsa.R.id.image_remove, "method 'onRemoveClick'");
    target.imageRemove = Utils.castView(view, com.daltetra.alsa.R.id.image_remove, "field 'imageRemove'", ImageView.class);
    removeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, com.daltetra.alsa.R.id.image_remove_exp, "field 'imageRemoveExp' and method 'onRemoveExpClick'");
    target.imageRemoveExp = Utils.castView(view, com.daltetra.alsa.R.id.image_remove_exp, "field 'imageRemoveExp'", ImageView.class);
    target.imageCardType = Utils.findOptionalViewAsType(source, com.daltetra.alsa.R.id.image_card_type, "field 'imageCardType'", ImageView.class);
    // imageRemoveExp gets the onRemoveExpClick listener.
    removeExpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveExpClick();
      }
    });
  }

  @Override
  public void unbind() {
    TokenizeCardsViewHolder target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardEncoded = null;
    target.cardExpired = null;
    target.imagePriority = null;
    target.imageRemove = null;
    target.imageRemoveExp = null;
    target.imageCardType = null;

    // Each listener is detached before its view is dropped; otherwise a click after unbind would
    // still reach the captured holder.
    priorityButton.setOnClickListener(null);
    priorityButton = null;
    removeButton.setOnClickListener(null);
    removeButton = null;
    removeExpButton.setOnClickListener(null);
    removeExpButton = null;
  }
}
