/*
 * Maps each kind of additional service to a layout id and builds the holder for that layout, so
 * VisitableAdapter uses one object both as the visitor its items accept and as the contract it
 * builds holders through. The layout id a visit method returns becomes the row's view type;
 * onCreateViewHolder inflates that layout and passes the view back to createViewHolder. Every
 * holder built here gets the same presenter, the one given at construction.
 */
package adaptersource;

import android.view.View;

import adapters.BaseViewHolder;
import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.AdjacentSeatService;
import app.additionalservices.model.ChangeSeatService;
import app.additionalservices.model.CydaVikService;
import app.additionalservices.model.PetService;
import app.additionalservices.model.PremiumService;
import app.additionalservices.model.SimpleAdditionalService;
import app.additionalservices.model.TravelInsuranceService;
import app.additionalservices.visitor.AdditionalServiceVisitor;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesPresenter;
import com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders.AdditionalServiceViewHolder;
import com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders.ShowMoreViewHolder;

/**
 * Row contract of the extras list of a bought ticket: every service gets the service row, and the
 * show-more item its own row, all wired to the screen's presenter.
 */
public class AdapterSource implements AdditionalServiceVisitor {

    /**
     * Handed unchanged to every holder this source builds, whatever its row type.
     */
    private final AdditionalServicesChangesPresenter presenter;

    public AdapterSource(AdditionalServicesChangesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        // The view type is a layout id from the visit methods, so only rows that came through
        // visitSimpleService take this branch; any other layout id, including one no visit method
        // returns, gets the service row holder.
        if (viewType == R.layout.item_show_more) {
            return new ShowMoreViewHolder(view, presenter);
        }
        return new AdditionalServiceViewHolder<>(view, presenter);
    }

    @Override
    public int visit(AdditionalService service) {
        // All seven visit overloads return this same layout, so every service kind shares one row
        // layout and one holder class.
        return R.layout.item_additional_service;
    }

    @Override
    public int visit(AdjacentSeatService service) {
        return R.layout.item_additional_service;
    }

    @Override
    public int visit(ChangeSeatService service) {
        return R.layout.item_additional_service;
    }

    @Override
    public int visit(CydaVikService service) {
        return R.layout.item_additional_service;
    }

    @Override
    public int visit(PetService service) {
        return R.layout.item_additional_service;
    }

    @Override
    public int visit(PremiumService service) {
        return R.layout.item_additional_service;
    }

    @Override
    public int visit(TravelInsuranceService service) {
        return R.layout.item_additional_service;
    }

    @Override
    public int visitSimpleService(SimpleAdditionalService service) {
        // The only layout id that createViewHolder turns into a ShowMoreViewHolder.
        return R.layout.item_show_more;
    }
}
