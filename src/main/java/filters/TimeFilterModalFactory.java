/*
 * Builds time filter modals for Dagger from the filters module instance plus a context, a
 * presenter and a date formatter, each taken from its own provider. It follows the same pattern as
 * the price modal factory, with the formatter as a third dependency.
 */
package filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import app.format.DateFormatter;

import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterPresenter;

public final class TimeFilterModalFactory implements Factory<TimeFilterModal> {
    private final FiltersModule module;

    private final Provider<Context> contextProvider;

    private final Provider<TimeFilterPresenter> presenterProvider;

    /**
     * Supplies the date formatter that the module passes to the modal as its third argument.
     */
    private final Provider<DateFormatter> dependencyProvider;

    private TimeFilterModalFactory(FiltersModule module, Provider<Context> provider,
                                   Provider<TimeFilterPresenter> provider2,
                                   Provider<DateFormatter> provider3) {
        this.module = module;
        this.contextProvider = provider;
        this.presenterProvider = provider2;
        this.dependencyProvider = provider3;
    }

    public static TimeFilterModalFactory create(FiltersModule module, Provider<Context> provider,
                                                Provider<TimeFilterPresenter> provider2,
                                                Provider<DateFormatter> provider3) {
        return new TimeFilterModalFactory(module, provider, provider2, provider3);
    }

    public static TimeFilterModal newTimeFilterModal(FiltersModule module, Context context,
                                                     TimeFilterPresenter presenter,
                                                     DateFormatter dateFormatter) {
        // Throws a NullPointerException if the module returns null, so a built modal is never
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideTimeFilterModal(context, presenter, dateFormatter));
    }

    @Override
    public TimeFilterModal get() {
        // Asks each provider anew on every call, in context, presenter, formatter order, and
        // returns a new modal; nothing is cached.
        return newTimeFilterModal(this.module, this.contextProvider.get(),
                this.presenterProvider.get(), this.dependencyProvider.get());
    }
}
