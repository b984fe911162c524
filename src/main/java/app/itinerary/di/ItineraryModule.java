/*
 * Supplies the itinerary screen's dependencies as plain provider methods on top of the activity
 * module base; some build a new object on every call, others hand back an instance that already
 * exists.
 */
package app.itinerary.di;

import app.di2.ActivityModule;
import app.itinerary.rows.ItineraryRowBinder;
import app.ui.icons.IconResourceMapper;
import support.EntryFactory;
import app.domain.purchase.PurchaseSmsUseCase;
import checkoutpayment.CheckoutPaymentService;
import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;

public class ItineraryModule extends ActivityModule<ItineraryActivity> {

    public VisitableAdapter providePresenter(ItineraryRowBinder view){
        return new VisitableAdapter(view);
    }

    public BottomSheetController provideBottomSheet(ItineraryActivity itineraryActivity) {
        // Returns the activity's own bottom sheet rather than creating one, so the controller's
        // lifetime follows the activity.
        return itineraryActivity.getBottomSheet();
    }

    public IconResourceMapper provideRouteSummary() {
        return new IconResourceMapper();
    }

    public PurchaseSmsUseCase provideRouteSettings(CheckoutPaymentService service) {
        // The given checkout payment service is returned as the PurchaseSmsUseCase; no new object
        // is built.
        return service;
    }

    public EntryFactory provideRouteFilter() {
        return new EntryFactory();
    }
}
