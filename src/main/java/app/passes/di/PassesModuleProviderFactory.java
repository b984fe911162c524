/*
 * Dagger factory that gets a VisitableAdapter from PassesModule.provideAdapter, passing in an
 * EditPassesViewHolderFactory from its provider.
 */
package app.passes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import adapters.VisitableAdapter;
import app.passes.factory.EditPassesViewHolderFactory;

public final class PassesModuleProviderFactory implements Factory<VisitableAdapter> {
  private final PassesModule module;

  /**
   * Holds the EditPassesViewHolderFactory that provideAdapter receives.
   */
  private final Provider<EditPassesViewHolderFactory> contextProvider;

  private PassesModuleProviderFactory(PassesModule module,
      Provider<EditPassesViewHolderFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PassesModuleProviderFactory create(PassesModule module,
      Provider<EditPassesViewHolderFactory> contextProvider) {
    return new PassesModuleProviderFactory(module, contextProvider);
  }

  /**
   * A null adapter from the module fails here with a NullPointerException, not later at its first
   * use.
   */
  public static VisitableAdapter provideInstance(PassesModule module,
      EditPassesViewHolderFactory context) {
    // The module's result is passed through checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(module.provideAdapter(context));
  }

  @Override
  public VisitableAdapter get() {
    // Asks for a view-holder factory on every call and passes the stored module along unchanged.
    return provideInstance(module, contextProvider.get());
  }
}
