/*
 * Binds an InstertitialDialog's close button, web view and progress bar from a source view, and
 * releases those references on unbind.
 */
package com.daltetra.alsa.modules.contents.presentation.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class InstertitialDialog_ViewBinding implements Unbinder {
  private InstertitialDialog target;

  public InstertitialDialog_ViewBinding(InstertitialDialog target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another type raises
    // IllegalStateException naming the field, so the layout must contain all three.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.imageButtonClose, "field 'buttonClose'", AppCompatImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progression, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InstertitialDialog target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.webView = null;
    target.progressBar = null;
  }
}
