/*
 * Dagger factory that yields a ContentsDomainRepository for a login form activity of type T. It
 * passes a ContentsRepository from its provider through LoginModule.provideLoginPresenter, which
 * hands back that same object. The static create and provide methods let callers build the
 * factory, or run the binding once, without an instance.
 */
package login.di;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;

import com.daltetra.alsa.modules.login.presentation.LoginFormActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentsDomainRepositoryFactory<T extends LoginFormActivity> implements Factory<ContentsDomainRepository> {
  private final LoginModule<T> module;

  private final Provider<ContentsRepository> provider;

  private ContentsDomainRepositoryFactory(LoginModule<T> module, Provider<ContentsRepository> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static <T extends LoginFormActivity> ContentsDomainRepositoryFactory<T> create(LoginModule<T> module, Provider<ContentsRepository> provider) {  
    return new ContentsDomainRepositoryFactory<>(module, provider);
  }

  public static <T extends LoginFormActivity> ContentsDomainRepository provideLoginPresenter(LoginModule<T> module, ContentsRepository contentsRepository) {    
    // Throws NullPointerException if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideLoginPresenter(contentsRepository));
  }

  @Override
  public ContentsDomainRepository get() {    
    return provideLoginPresenter(module, provider.get());
  }
}
