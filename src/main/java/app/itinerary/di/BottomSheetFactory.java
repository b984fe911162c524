/*
 * Dagger factory that supplies a BottomSheetController by asking the itinerary module to build one
 * from the activity given by a provider; create stores the module and provider, and each get
 * resolves the activity again and delegates to provideInstance.
 */
package app.itinerary.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;

public final class BottomSheetFactory implements Factory<BottomSheetController> {

    private final ItineraryModule module;
    private final Provider<ItineraryActivity> activityProvider;

    private BottomSheetFactory(ItineraryModule module, Provider<ItineraryActivity> activityProvider){
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static BottomSheetFactory create(ItineraryModule oModule, Provider<ItineraryActivity> eProvider){
        return  new BottomSheetFactory(oModule,eProvider);
    }

    public static BottomSheetController provideInstance(ItineraryModule module, ItineraryActivity activity){
        // The module returns the activity's bottom sheet; the Dagger precondition throws if that
        // is null instead of injecting null.
        return  Preconditions.checkNotNullFromProvides(module.provideBottomSheet(activity));
    }

    @Override public BottomSheetController get() {
        return provideInstance(module,activityProvider.get());
    }
}
