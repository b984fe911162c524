/*
 * Adapts the shared passenger selector modal to pets. It supplies the top layout and title
 * resources, gives no bottom layout, and keeps the presenter's same-passenger flag in step with
 * the "also add pet to return" checkbox. Both the visibility setter and the checkbox callback
 * write the flag, so its value comes from whichever of the two ran last.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation.modals;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.mapping.ConverterWrapper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.Optional;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenter;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.modals.SelectorPassengerModal;

public class PetsSelectorPassengerModal extends SelectorPassengerModal {
    @BindView(R.id.checkAlsoAddPetToReturn)
    CheckBox checkAlsoAddPetToReturn;

    private PetsPresenter presenter;

    public PetsSelectorPassengerModal(Context context, ConverterWrapper converterWrapper, PetsPresenter presenter) {
        super(context, converterWrapper);
        this.presenter = presenter;
    }

    @Override
    public int getTopLayoutRes() {
        return 2131558776;
    }

    @Override
    public int getTitle() {
        return 2131953396;
    }

    @Override
    public int getBottomLayoutRes() {
        // Returns 0 instead of a layout resource id.
        return 0;
    }

    /**
     * Showing the box also sets the presenter flag to true, and hiding it sets the flag to false.
     * This happens regardless of whether the box is checked, and lasts until the user toggles the
     * box.
     */
    public void setCheckVisible(boolean visible) {
        checkAlsoAddPetToReturn.setVisibility(visible ? View.VISIBLE : View.GONE);
        presenter.setSamePassenger(visible);
    }

    @Optional
    @OnCheckedChanged(R.id.checkAlsoAddPetToReturn)
    public void onCheckAlsoAddPetToReturn(boolean isChecked) {
        // Runs on every check change and copies the checked state into the presenter's flag.
        presenter.setSamePassenger(isChecked);
    }
}
