/*
 * Dagger factory that creates a MoreInfoBottomSheet from a Context provider and a
 * ReturnJourneyActivityView provider. create stores both providers, and get resolves them and
 * passes them to newInstance, which calls the bottom sheet's constructor.
 */
package app.di.dialogs;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.journeys.presentation.dialogs.MoreInfoBottomSheet;

public final class MoreInfoBottomSheetFactory implements Factory<MoreInfoBottomSheet> {
    private final Provider<Context> contextProvider;
    private final Provider<ReturnJourneyActivityView> viewModelProvider;

    private MoreInfoBottomSheetFactory(Provider<Context> contextProvider, Provider<ReturnJourneyActivityView> viewModelProvider) {
        this.contextProvider = contextProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MoreInfoBottomSheetFactory create(Provider<Context> contextProvider, Provider<ReturnJourneyActivityView> viewModelProvider) {
        return new MoreInfoBottomSheetFactory(contextProvider, viewModelProvider);
    }

    public static MoreInfoBottomSheet newInstance(Context context, ReturnJourneyActivityView viewModel) {
        return new MoreInfoBottomSheet(context, viewModel);
    }

    @Override
    public MoreInfoBottomSheet get() {
        // Resolves both providers on every call, so each get builds a new bottom sheet from
        // whatever values the providers return at that moment.
        return newInstance(contextProvider.get(), viewModelProvider.get());
    }
}
