package filters;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.content.Context;

import app.format.DateFormatter;

import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterPresenter;

/**
 * Holds the module because provideTimeFilterModal is an instance method. Every get() asks all
 * three providers again and returns a new modal.
 */
public final class TimeFilterModalFactory implements d_2<TimeFilterModal> {
    private final FiltersModule module;

    private final g_2<Context> contextProvider;

    private final g_2<TimeFilterPresenter> presenterProvider;

    private final g_2<DateFormatter> dependencyProvider;

    /**
     * provider3 supplies the DateFormatter that is stored as dependencyProvider.
     */
    private TimeFilterModalFactory(FiltersModule module, g_2<Context> provider,
                                   g_2<TimeFilterPresenter> provider2,
                                   g_2<DateFormatter> provider3) {
        this.module = module;
        this.contextProvider = provider;
        this.presenterProvider = provider2;
        this.dependencyProvider = provider3;
    }

    public static TimeFilterModalFactory create(FiltersModule module, g_2<Context> provider,
                                                g_2<TimeFilterPresenter> provider2,
                                                g_2<DateFormatter> provider3) {
        return new TimeFilterModalFactory(module, provider, provider2, provider3);
    }

    public static TimeFilterModal newTimeFilterModal(FiltersModule module, Context context,
                                                     TimeFilterPresenter presenter,
                                                     DateFormatter dateFormatter) {
        // The arguments must stay in the order context, presenter, formatter to match
        // provideTimeFilterModal. A null module throws here.
        return f_2.e(module.provideTimeFilterModal(context, presenter, dateFormatter));
    }

    @Override
    public TimeFilterModal get() {
        return newTimeFilterModal(this.module, this.contextProvider.get(),
                this.presenterProvider.get(), this.dependencyProvider.get());
    }
}
