/*
 * Connects OnBoardActivity to its layout. The constructor looks up the recycler and app bar views
 * in the given root view and assigns them to the activity's fields. unbind clears those fields and
 * can run just once.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.daltetra.alsa.R;

public class OnBoardActivity_ViewBinding implements Unbinder {
  private OnBoardActivity target;

  public OnBoardActivity_ViewBinding(OnBoardActivity target, View source) {
    this.target = target;

    target.recyclerOnBoard = Utils.findRequiredViewAsType(source, R.id.recyclerOnBoard, "field 'recyclerOnBoard'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    OnBoardActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOnBoard = null;
    target.appBarLayout = null;
  }
}
