/*
 * Dependency-injection factory that builds a LoadingDialog from an injected Context. Each get call
 * pulls a Context from the provider and returns a new dialog, so callers share nothing unless the
 * graph caches the result.
 */
package app.loading;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class LoadingDialogFactory implements Factory<LoadingDialog> {
    private final Provider<Context> contextProvider;

    private LoadingDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LoadingDialogFactory create(Provider<Context> contextProvider) {
        return new LoadingDialogFactory(contextProvider);
    }

    /**
     * The dialog is built directly here. Nothing is cached, so repeated calls give separate
     * dialogs with separate show counters.
     */
    public static LoadingDialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    @Override
    public LoadingDialog get() {
        return createLoadingDialog(contextProvider.get());
    }
}
