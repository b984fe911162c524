package obrenix.di;

import android.content.Context;
import android.content.res.Resources;

/**
 * Derives Resources through the module from whatever Context the source supplies.
 */
public final class ResourcesFactory implements Oe.d_2<Resources> {
  private final ObreNixModule module;

  private final Oe.g_2<Context> provider;

  private ResourcesFactory(ObreNixModule module, Oe.g_2<Context> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static ResourcesFactory create(ObreNixModule module, Oe.g_2<Context> provider) {  
    return new ResourcesFactory(module, provider);
  }

  public static Resources provideResources(ObreNixModule module, Context context) {    
    return Oe.f_2.e(module.provideResources(context));
  }

  @Override
  public Resources get() {    
    // The Context is read on each call, so the result matches the Context the source returns at
    // that moment.
    return provideResources(module, provider.get());
  }
}
