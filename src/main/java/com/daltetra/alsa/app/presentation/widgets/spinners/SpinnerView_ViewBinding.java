/*
 * Looks up the label and spinner views by id for a SpinnerView, casts each to its AppCompat type,
 * and clears both fields on unbind. Lookup throws if either id is missing or holds another type,
 * and a second unbind throws instead of running twice.
 */
package com.daltetra.alsa.app.presentation.widgets.spinners;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class SpinnerView_ViewBinding implements Unbinder {
  private SpinnerView target;

  public SpinnerView_ViewBinding(SpinnerView target, View source) {
    this.target = target;

    target.viewLabel = Utils.findRequiredViewAsType(source, R.id.view_label, "field 'viewLabel'", AppCompatTextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    SpinnerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLabel = null;
    target.spinner = null;
  }
}
