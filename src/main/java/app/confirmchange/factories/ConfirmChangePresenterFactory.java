package app.confirmchange.factories;

import com.daltetra.alsa.modules.inbox.presentation.InboxPresenter;

import app.format.DateFormatter;
import Oe.d_2;
import Oe.g_2;

/**
 * Produces an InboxPresenter, built from an InboxActionListener and a DateFormatter.
 */
public final class ConfirmChangePresenterFactory implements d_2<InboxPresenter> {
    /**
     * Named presenterProvider, but it yields the InboxActionListener passed as the first
     * constructor argument.
     */
    private final g_2<InboxActionListener> presenterProvider;

    private final g_2<DateFormatter> dependencyProvider;

    private ConfirmChangePresenterFactory(
            g_2<InboxActionListener> presenterProvider,
            g_2<DateFormatter> dependencyProvider) {
        this.presenterProvider = presenterProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public InboxPresenter get() {
        return newInstance(presenterProvider.get(), dependencyProvider.get());
    }

    public static ConfirmChangePresenterFactory create(
            g_2<InboxActionListener> presenterProvider,
            g_2<DateFormatter> dependencyProvider) {
        return new ConfirmChangePresenterFactory(presenterProvider, dependencyProvider);
    }

    /**
     * Argument order matches the InboxPresenter constructor: listener first, formatter second.
     */
    public static InboxPresenter newInstance(InboxActionListener presenter,
                                                   DateFormatter dependency) {
        return new InboxPresenter(presenter, dependency);
    }
}
