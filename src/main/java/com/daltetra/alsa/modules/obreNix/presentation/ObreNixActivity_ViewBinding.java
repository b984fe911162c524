/*
 * Binds this screen's views onto ObreNixActivity after the DetailsActivity bindings. Each required
 * id is looked up, cast and stored in its field, and the textAddPassengers view gets a click
 * listener that calls onClick. unbind clears these fields and the listener, then lets the base
 * binding clear its own.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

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

  private View view;

  public ObreNixActivity_ViewBinding(ObreNixActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.textNoPassengers = Utils.findRequiredViewAsType(source, R.id.textNoPassengers, "field 'textNoPassengers'", AppCompatTextView.class);
    target.linearMainPassenger = Utils.findRequiredViewAsType(source, R.id.linearMainPassenger, "field 'linearMainPassenger'", LinearLayout.class);
    target.linearObreNix = Utils.findRequiredViewAsType(source, R.id.linearObreNix, "field 'linearObreNix'", LinearLayout.class);
    target.viewMainPassenger = Utils.findRequiredViewAsType(source, R.id.viewMainPassenger, "field 'viewMainPassenger'", PassengerCustomView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // textAddPassengers has no field, and the view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.textAddPassengers, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ObreNixActivity target = this.target;
    // This guards against a second unbind, and the base unbind at the end runs only after this
    // class's own fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoPassengers = null;
    target.linearMainPassenger = null;
    target.linearObreNix = null;
    target.viewMainPassenger = null;
    target.recyclerView = null;

    view.setOnClickListener(null);
    view = null;

    super.unbind();
  }
}
