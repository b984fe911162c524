/*
 * Supplies a LoadingView by passing the LoadingDialog from its provider to
 * ActivityModule.provideResultHandler. create only stores the module and the provider. Each get()
 * asks the provider for a dialog and calls the module again, so this factory keeps no built view.
 */
package app.di2;

import android.app.Activity;

import app.loading.LoadingDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import loading.LoadingView;

public final class LoadingViewFactory<T extends Activity> implements Factory<LoadingView> {
  /**
   * The module whose provideResultHandler builds the view; the type parameter T is used only to
   * type this field.
   */
  private final ActivityModule<T> module;

  private final Provider<LoadingDialog> resultExecutorProvider;

  private LoadingViewFactory(ActivityModule<T> module,
      Provider<LoadingDialog> resultExecutorProvider) {
    this.module = module;
    this.resultExecutorProvider = resultExecutorProvider;
  }

  @Override
  public LoadingView get() {
    // The dialog is fetched at call time, not at construction, so a provider that is not ready yet
    // is not touched until the first get().
    return proxyProvideResultHandler(module, resultExecutorProvider.get());
  }

  public static <T extends Activity> LoadingViewFactory<T> create(ActivityModule<T> module,
      Provider<LoadingDialog> resultExecutorProvider) {
    return new LoadingViewFactory<T>(module, resultExecutorProvider);
  }

  /**
   * Works without a factory instance. A null result from the module throws NullPointerException
   * instead of being returned.
   */
  public static <T extends Activity> LoadingView proxyProvideResultHandler(ActivityModule<T> instance,
      LoadingDialog executorProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultHandler(executorProvider));
  }
}
