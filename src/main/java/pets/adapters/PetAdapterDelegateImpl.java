/*
 * Binds pet list rows to PetViewHolder and passes along the presenter and date formatter the
 * delegate was built with.
 */
package pets.adapters;

import android.view.View;

import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenter;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.adapters.holders.PetViewHolder;

import adapters.BaseViewHolder;
import app.format.DateFormatter;
import app.models.DatedItem;

public class PetAdapterDelegateImpl implements PetAdapterDelegate {

    private final PetsPresenter presenter;
    private final DateFormatter viewCallback;

    public PetAdapterDelegateImpl(PetsPresenter presenter,
                                  DateFormatter viewCallback) {
        this.presenter = presenter;
        this.viewCallback = viewCallback;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // viewType is ignored, so each call returns a new PetViewHolder that shares this
        // delegate's presenter and formatter.
        return new PetViewHolder(view, presenter, viewCallback);
    }

    /**
     * The item argument is never examined, so every DatedItem gets the same layout.
     */
    @Override
    public int getLayoutId(DatedItem datedItem) {
        // layout resource id
        return 2131558840;
    }
}
