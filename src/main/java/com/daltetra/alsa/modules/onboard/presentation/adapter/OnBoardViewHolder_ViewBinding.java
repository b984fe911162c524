/*
 * Connects an OnBoardViewHolder to its row layout. The constructor looks up the text view and two
 * image views, and attaches a click listener to the row's parent view that calls the holder's
 * onClick. unbind clears the views, detaches that listener, and can run just once.
 */
package com.daltetra.alsa.modules.onboard.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class OnBoardViewHolder_ViewBinding implements Unbinder {
  private OnBoardViewHolder target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the holder.
   */
  private View viewParent;

  public OnBoardViewHolder_ViewBinding(final OnBoardViewHolder target, View source) {
    this.target = target;

    View view;
    target.textService = Utils.findRequiredViewAsType(source, R.id.textService, "field 'textService'", TextView.class);
    target.imageAction = Utils.findRequiredViewAsType(source, R.id.imageAction, "field 'imageAction'", ImageView.class);
    target.imageService = Utils.findRequiredViewAsType(source, R.id.imageService, "field 'imageService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewParent, "method 'onClick'");
    viewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textService = null;
    target.imageAction = null;
    target.imageService = null;

    viewParent.setOnClickListener(null);
    viewParent = null;
  }
}
