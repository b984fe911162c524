/*
 * Fills the three view fields of DetailTicketActivity from a root view after the base class
 * binding has run, and clears them again on unbind. A missing view or a view of the wrong type
 * makes the constructor throw.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class DetailTicketActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Non-null while bound; unbind treats it as the marker that the bindings are still live.
   */
  private DetailTicketActivity activity;

  public DetailTicketActivity_ViewBinding(DetailTicketActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.pagerTickets = Utils.findRequiredViewAsType(source, R.id.pager_tickets, "field 'pagerTickets'", ViewPager.class);
    target.viewFixedBottom = Utils.findRequiredViewAsType(source, R.id.view_fixed_bottom, "field 'viewFixedBottom'", ViewGroup.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DetailTicketActivity target = this.activity;

    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.activity = null;

    target.pagerTickets = null;
    target.viewFixedBottom = null;
    target.tabIndicator = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
