/*
 * Binds JourneyCheck's checkbox and routes its checked changes to onJourneyChecked. unbind clears
 * the field and removes the listener, so the checkbox no longer calls into the target.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class JourneyCheck_ViewBinding implements Unbinder {
  private JourneyCheck target;

  private View view;

  public JourneyCheck_ViewBinding(final JourneyCheck target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_journey, "field 'checkJourney' and method 'onJourneyChecked'");
    target.checkJourney = Utils.castView(view, R.id.check_journey, "field 'checkJourney'", CheckBox.class);
    // The view is kept in a field because unbind needs it to detach the listener after the
    // target's field has been nulled.
    this.view = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on; onJourneyChecked reads the checkbox state itself.
        target.onJourneyChecked();
      }
    });
  }

  @Override
  public void unbind() {
    JourneyCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkJourney = null;

    ((CompoundButton) view).setOnCheckedChangeListener(null);
    // Clearing the reference makes this binding drop the checkbox as well as the target.
    view = null;
  }
}
