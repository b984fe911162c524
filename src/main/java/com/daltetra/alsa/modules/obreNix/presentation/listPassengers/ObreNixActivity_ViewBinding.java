/*
 * Binds ObreNixActivity's layout views. The constructor first runs the parent binding. It then
 * looks up five views in source by ID, each cast to its declared type, and a missing view fails
 * with the quoted field description. Finally it attaches a debouncing click listener that calls
 * onAddPassengerClick. unbind undoes this in reverse: it clears the fields, detaches the listener,
 * then lets the parent unbind. A second unbind throws.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;

public class ObreNixActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private ObreNixActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View addPassengerView;

  public ObreNixActivity_ViewBinding(final ObreNixActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textNoPassengers = Utils.findRequiredViewAsType(source, R.id.text_no_passengers, "field 'textNoPassengers'", AppCompatTextView.class);
    target.linearMainPassenger = Utils.findRequiredViewAsType(source, R.id.linear_main_passenger, "field 'linearMainPassenger'", LinearLayout.class);
    target.linearObreNix = Utils.findRequiredViewAsType(source, R.id.linear_frequent_passengers, "field 'linearObreNix'", LinearLayout.class);
    target.viewMainPassenger = Utils.findRequiredViewAsType(source, R.id.view_main_passenger, "field 'viewMainPassenger'", PassengerCustomView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_addPassenger, "method 'onAddPassengerClick'");
    addPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPassengerClick();
      }
    });
  }

  @Override
  public void unbind() {
    ObreNixActivity target = this.target;
    // Clearing target on the first unbind turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoPassengers = null;
    target.linearMainPassenger = null;
    target.linearObreNix = null;
    target.viewMainPassenger = null;
    target.recyclerView = null;

    // Removing the listener stops a late click from calling into an activity whose fields are
    // already null.
    addPassengerView.setOnClickListener(null);
    addPassengerView = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
