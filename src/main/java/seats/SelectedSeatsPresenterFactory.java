/*
 * Builds a selected seats presenter for Dagger in two steps. It first constructs the presenter
 * with a view injector, then sets the analytics tracker and language provider on it through
 * PresenterInjector. Each get call draws fresh values from all three providers and returns a new
 * presenter.
 */
package seats;

import dagger.internal.Factory;
import javax.inject.Provider;

import injection.AppViewInjector;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsPresenter;

public final class SelectedSeatsPresenterFactory implements Factory<SelectedSeatsPresenter> {
    private final Provider<AppViewInjector> firstProvider;

    private final Provider<AnalyticsTracker> secondProvider;

    private final Provider<LanguageProvider> thirdProvider;

    private SelectedSeatsPresenterFactory(Provider<AppViewInjector> provider,
                                          Provider<AnalyticsTracker> provider2,
                                          Provider<LanguageProvider> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static SelectedSeatsPresenterFactory create(Provider<AppViewInjector> provider,
                                                       Provider<AnalyticsTracker> provider2,
                                                       Provider<LanguageProvider> provider3) {
        return new SelectedSeatsPresenterFactory(provider, provider2, provider3);
    }

    /**
     * Takes only the injector; the other two dependencies are not constructor arguments and are
     * set afterwards.
     */
    public static SelectedSeatsPresenter newSelectedSeatsPresenter(AppViewInjector dependency) {
        return new SelectedSeatsPresenter(dependency);
    }

    @Override
    public SelectedSeatsPresenter get() {
        SelectedSeatsPresenter instance = newSelectedSeatsPresenter(this.firstProvider.get());
        // Analytics and language are set only after construction, so neither is present while the
        // presenter's constructor runs.
        PresenterInjector.setAnalytics(instance, this.secondProvider.get());
        PresenterInjector.setLanguage(instance, this.thirdProvider.get());
        return instance;
    }
}
