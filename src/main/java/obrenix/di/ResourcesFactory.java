/*
 * Dagger factory for Android Resources: each get resolves a Context and returns
 * context.getResources() through ObreNixModule.provideResources.
 */
package obrenix.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final ObreNixModule module;

  private final Provider<Context> provider;

  private ResourcesFactory(ObreNixModule module, Provider<Context> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static ResourcesFactory create(ObreNixModule module, Provider<Context> provider) {  
    return new ResourcesFactory(module, provider);
  }

  public static Resources provideResources(ObreNixModule module, Context context) {    
    // Throws NullPointerException if getResources returns null; a null Context fails earlier,
    // inside the module method.
    return Preconditions.checkNotNullFromProvides(module.provideResources(context));
  }

  @Override
  public Resources get() {    
    // Resolves the Context anew on every call; nothing is cached.
    return provideResources(module, provider.get());
  }
}
