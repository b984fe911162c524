/*
 * Builds EditableSearchDialog instances for Dagger from nine providers. create stores the
 * providers. Each get call asks every provider for one value and hands the nine values to
 * newInstance, which passes them to the dialog constructor in the same positional order.
 * newInstance can also be called directly with values that are already resolved.
 */
package app.di.dialogs;

import dagger.internal.Factory;
import javax.inject.Provider;

import datetime.DateTimeService;

import android.content.Context;

import app.factory3.DateRangeFactory;
import app.format.DateFormatter;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;
import com.daltetra.alsa.modules.journeys.presentation.dialogs.EditableSearchDialog;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;

public final class EditableSearchDialogFactory implements Factory<EditableSearchDialog> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the OpenReturnJourneyView that becomes the dialog's second constructor argument.
     */
    private final Provider<OpenReturnJourneyView> passengersProvider;
    /**
     * Supplies the DateFormatter that becomes the dialog's third constructor argument.
     */
    private final Provider<DateFormatter> searchParamsProvider;
    private final Provider<DateTimeService> tokenProvider;
    private final Provider<Navigator> appProvider;
    private final Provider<DateRangeFactory> cacheProvider;
    private final Provider<TypesPassengerSelectorModal> passengerModalProvider;
    private final Provider<PromotionalCodeModalDialog> promoCodeDialogProvider;
    /**
     * Supplies the AnalyticsTracker that becomes the dialog's last constructor argument.
     */
    private final Provider<AnalyticsTracker> fareProvider;

    /**
     * Private, so instances come only from create, and the stored providers are never reassigned.
     */
    private EditableSearchDialogFactory(Provider<Context> contextProvider, Provider<OpenReturnJourneyView> passengersProvider, Provider<DateFormatter> searchParamsProvider, Provider<DateTimeService> tokenProvider, Provider<Navigator> appProvider, Provider<DateRangeFactory> cacheProvider, Provider<TypesPassengerSelectorModal> passengerModalProvider, Provider<PromotionalCodeModalDialog> promoCodeDialogProvider, Provider<AnalyticsTracker> fareProvider) {
        this.contextProvider = contextProvider;
        this.passengersProvider = passengersProvider;
        this.searchParamsProvider = searchParamsProvider;
        this.tokenProvider = tokenProvider;
        this.appProvider = appProvider;
        this.cacheProvider = cacheProvider;
        this.passengerModalProvider = passengerModalProvider;
        this.promoCodeDialogProvider = promoCodeDialogProvider;
        this.fareProvider = fareProvider;
    }

    public static EditableSearchDialogFactory create(Provider<Context> contextProvider, Provider<OpenReturnJourneyView> passengersProvider, Provider<DateFormatter> searchParamsProvider, Provider<DateTimeService> tokenProvider, Provider<Navigator> appProvider, Provider<DateRangeFactory> cacheProvider, Provider<TypesPassengerSelectorModal> passengerModalProvider, Provider<PromotionalCodeModalDialog> promoCodeDialogProvider, Provider<AnalyticsTracker> fareProvider) {
        return new EditableSearchDialogFactory(contextProvider, passengersProvider, searchParamsProvider, tokenProvider, appProvider, cacheProvider, passengerModalProvider, promoCodeDialogProvider, fareProvider);
    }

    /**
     * Values are passed by position, so any change to the order of the EditableSearchDialog
     * constructor's parameters must be mirrored here and in get.
     */
    public static EditableSearchDialog newInstance(Context context, OpenReturnJourneyView passengers, DateFormatter searchParams, DateTimeService token, Navigator app, DateRangeFactory cache, TypesPassengerSelectorModal passengerModal, PromotionalCodeModalDialog promoCodeDialog, AnalyticsTracker fare) {
        return new EditableSearchDialog(context, passengers, searchParams, token, app, cache, passengerModal, promoCodeDialog, fare);
    }

    @Override
    public EditableSearchDialog get() {
        // Calls each provider once per request, in parameter order. Whether a value is shared or
        // newly created depends on how that provider's binding is scoped, and a provider that
        // throws stops the dialog from being built.
        return newInstance(contextProvider.get(), passengersProvider.get(), searchParamsProvider.get(), tokenProvider.get(), appProvider.get(), cacheProvider.get(), passengerModalProvider.get(), promoCodeDialogProvider.get(), fareProvider.get());
    }
}
