package premium.di;

import app.format.DateFormatter;
import app.premium.PremiumFooterFactoryAdapter;
import app.premium.PremiumHeaderFactoryAdapter;
import app.presentation.toolbar.PremiumToolbar;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity;
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;

/**
 * This class injects dependencies into {@link PremiumActivity}
 */
public final class PremiumActivityInjector {

    /**
     * Injects members into the presenter of {@link PremiumActivity}
     */
    public static final void injectPresenter(PremiumActivity activity, PremiumPresenter presenter){
        // Writes the field directly, so the activity's fields must stay reachable from this
        // package. A null value is stored as is, without any check.
        activity.presenter = presenter;
    }

    /**
     * Injects members into the uiDate of {@link PremiumActivity}
     */
    public static final void injectUiDate(PremiumActivity activity, DateFormatter uiDate){
        activity.uiDate = uiDate;
    }

    /**
     * Injects members into the toolbar of {@link PremiumActivity}
     */
    public static final void injectToolbar(PremiumActivity activity, PremiumToolbar toolbar){
        activity.toolbar = toolbar;
    }

    /**
     * Injects members into the dialog of {@link PremiumActivity}
     */
    public static final void injectDialog(PremiumActivity activity, OneButtonDialog oneButtonDialog){
        // The parameter name differs from the field, but the dialog still ends up in
        // activity.dialog.
        activity.dialog = oneButtonDialog;
    }

    /**
     * Injects members into the departurePremiumAdapter of {@link PremiumActivity}
     */
    public static final void injectDeparturePremiumAdapter(PremiumActivity activity, PremiumFooterFactoryAdapter departurePremiumAdapter){
        // The footer adapter type goes into the departure field. Keep this pairing when changing
        // either type.
        activity.departurePremiumAdapter = departurePremiumAdapter;
    }

    /**
     * Injects members into the arrivalPremiumAdapter of {@link PremiumActivity}
     */
    public static final void injectArrivalPremiumAdapter(PremiumActivity activity, PremiumHeaderFactoryAdapter arrivalPremiumAdapter){
        // The header adapter type goes into the arrival field, the reverse of the departure
        // pairing.
        activity.arrivalPremiumAdapter = arrivalPremiumAdapter;
    }
}
