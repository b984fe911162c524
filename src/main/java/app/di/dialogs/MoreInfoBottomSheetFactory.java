package app.di.dialogs;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import com.daltetra.alsa.modules.journeys.presentation.dialogs.MoreInfoBottomSheet;

/**
 * Builds a new MoreInfoBottomSheet on every get(). Both sources are read again each time, context
 * first.
 */
public final class MoreInfoBottomSheetFactory implements d_2<MoreInfoBottomSheet> {
    private final g_2<Context> contextProvider;
    private final g_2<ReturnJourneyActivityView> viewModelProvider;

    private MoreInfoBottomSheetFactory(g_2<Context> contextProvider, g_2<ReturnJourneyActivityView> viewModelProvider) {
        this.contextProvider = contextProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MoreInfoBottomSheetFactory create(g_2<Context> contextProvider, g_2<ReturnJourneyActivityView> viewModelProvider) {
        return new MoreInfoBottomSheetFactory(contextProvider, viewModelProvider);
    }

    /**
     * Direct route for callers that already have the context and view model, skipping the sources.
     */
    public static MoreInfoBottomSheet newInstance(Context context, ReturnJourneyActivityView viewModel) {
        return new MoreInfoBottomSheet(context, viewModel);
    }

    @Override
    public MoreInfoBottomSheet get() {
        return newInstance(contextProvider.get(), viewModelProvider.get());
    }
}
