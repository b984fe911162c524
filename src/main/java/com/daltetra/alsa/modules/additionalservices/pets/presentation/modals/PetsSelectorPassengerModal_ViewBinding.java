/*
 * Extends the base selector binding. It lets the superclass bind the shared views first, then
 * looks up the pet checkbox, assigns it to the modal's field and attaches a listener. The listener
 * passes every checked change to onCheckAlsoAddPetToReturn. unbind undoes this class's work first
 * and calls the superclass last.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation.modals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.modals.SelectorPassengerModal_ViewBinding;

public class PetsSelectorPassengerModal_ViewBinding extends SelectorPassengerModal_ViewBinding {
  private PetsSelectorPassengerModal target;

  private View checkAlsoAddPetToReturn;

  public PetsSelectorPassengerModal_ViewBinding(PetsSelectorPassengerModal target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkAlsoAddPetToReturn, "field 'checkAlsoAddPetToReturn'");
    target.checkAlsoAddPetToReturn = Utils.castView(view, R.id.checkAlsoAddPetToReturn, "field 'checkAlsoAddPetToReturn'", CheckBox.class);
    // Keeps its own reference to the checkbox, because unbind nulls the modal's field before it
    // detaches the listener.
    checkAlsoAddPetToReturn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckAlsoAddPetToReturn(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    PetsSelectorPassengerModal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkAlsoAddPetToReturn = null;

    ((CompoundButton) checkAlsoAddPetToReturn).setOnCheckedChangeListener(null);
    checkAlsoAddPetToReturn = null;

    // Because of the target check above, a second unbind throws before it reaches the superclass.
    super.unbind();
  }
}
