/*
 * Dagger factory that supplies a SelectorPassengerPresenter for a SelectorPassengerModule. On each
 * get() it pulls a P from the injected provider, passes it through the module's providePresenter,
 * and checks that the result is non-null. The module and the provider are captured once by
 * create() and reused for every later get().
 */
package app.dalvador.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

public final class SelectorPassengerPresenterFactory<T extends BaseActivity,P extends SelectorPassengerPresenter> implements Factory<SelectorPassengerPresenter> {
    private final SelectorPassengerModule<T,P> module;
    /**
     * The factory asks this provider again on every get(), so whether callers share one presenter
     * or get a new one depends on how the provider's binding is scoped.
     */
    private final Provider<P> presenterProvider;

    private SelectorPassengerPresenterFactory(SelectorPassengerModule<T,P> module, Provider<P> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> SelectorPassengerPresenterFactory<T,P> create(SelectorPassengerModule<T,P> module,
                                                                                                                             Provider<P> presenterProvider) {
        return new SelectorPassengerPresenterFactory<>(module, presenterProvider);
    }

    /**
     * The module returns its input unchanged, so the result is the given presenter after checkNotNullFromProvides.
     */
    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> SelectorPassengerPresenter providePresenter(SelectorPassengerModule<T,P> module, P input) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(input));
    }

    @Override
    public SelectorPassengerPresenter get() {
        // If the provider yields null, checkNotNullFromProvides throws a NullPointerException, so
        // this method never returns null.
        return providePresenter(module, presenterProvider.get());
    }
}
