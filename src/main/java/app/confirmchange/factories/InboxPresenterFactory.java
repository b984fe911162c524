/*
 * Builds an InboxPresenter by calling its constructor with an InboxActionListener and a
 * DateFormatter, each drawn from its own provider; no module method sits in between.
 */
package app.confirmchange.factories;

import com.daltetra.alsa.modules.inbox.presentation.InboxPresenter;

import app.format.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InboxPresenterFactory implements Factory<InboxPresenter> {
    private final Provider<InboxActionListener> presenterProvider;

    private final Provider<DateFormatter> dependencyProvider;

    private InboxPresenterFactory(
            Provider<InboxActionListener> presenterProvider,
            Provider<DateFormatter> dependencyProvider) {
        this.presenterProvider = presenterProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public InboxPresenter get() {
        // Java evaluates arguments left to right, so the listener provider is queried before the
        // formatter provider.
        return newInstance(presenterProvider.get(), dependencyProvider.get());
    }

    public static InboxPresenterFactory create(
            Provider<InboxActionListener> presenterProvider,
            Provider<DateFormatter> dependencyProvider) {
        return new InboxPresenterFactory(presenterProvider, dependencyProvider);
    }

    public static InboxPresenter newInstance(InboxActionListener presenter,
                                                   DateFormatter dependency) {
        // Unlike the module-backed factories, no null check is applied to the arguments here.
        return new InboxPresenter(presenter, dependency);
    }
}
