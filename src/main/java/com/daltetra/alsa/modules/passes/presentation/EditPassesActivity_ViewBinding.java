/*
 * Binds two toggle views of the edit passes screen to the activity's click handlers and removes
 * that wiring on unbind. The constructor finds each view by id and keeps it in a field so unbind
 * can reach it. It gives each view a debouncing listener that calls the matching method on the
 * target. unbind clears the target, both listeners and both fields, then lets the parent binding
 * unbind its own views.
 */
package com.daltetra.alsa.modules.passes.presentation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public final class EditPassesActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private EditPassesActivity target;

  private View viewToggleMyPasses;

  private View viewToggleBuyPasses;

  public EditPassesActivity_ViewBinding(final EditPassesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.toggleMyPasses, "method 'onClickMyPasses'");
    viewToggleMyPasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMyPasses();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleBuyPasses, "method 'onClickBuyPasses'");
    viewToggleBuyPasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBuyPasses();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewToggleMyPasses.setOnClickListener(null);
    viewToggleMyPasses = null;
    viewToggleBuyPasses.setOnClickListener(null);
    viewToggleBuyPasses = null;

    super.unbind();
  }
}
