package app.passes.di;

import Oe.d_2;
import Oe.g_2;

import adapters.VisitableAdapter;
import app.passes.factory.EditPassesViewHolderFactory;

/**
 * The contextProvider field yields an EditPassesViewHolderFactory, which is what provideAdapter
 * receives.
 */
public final class PassesModuleProviderFactory implements d_2<VisitableAdapter> {
  private final PassesModule module;

  private final g_2<EditPassesViewHolderFactory> contextProvider;

  private PassesModuleProviderFactory(PassesModule module,
      g_2<EditPassesViewHolderFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PassesModuleProviderFactory create(PassesModule module,
      g_2<EditPassesViewHolderFactory> contextProvider) {
    return new PassesModuleProviderFactory(module, contextProvider);
  }

  public static VisitableAdapter provideInstance(PassesModule module,
      EditPassesViewHolderFactory context) {
    // The module's result is passed through Oe.f_2.e before being returned.
    return Oe.f_2.e(module.provideAdapter(context));
  }

  @Override
  public VisitableAdapter get() {
    // module.provideAdapter runs again on every get, with a freshly fetched view-holder factory.
    return provideInstance(module, contextProvider.get());
  }
}
