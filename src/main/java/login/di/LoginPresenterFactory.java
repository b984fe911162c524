package login.di;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;

import com.daltetra.alsa.modules.login.presentation.LoginFormActivity;

/**
 * Generic over the activity type, so one factory serves every LoginModule subclass. It produces
 * the ContentsDomainRepository binding, not a presenter.
 */
public final class LoginPresenterFactory<T extends LoginFormActivity> implements Oe.d_2<ContentsDomainRepository> {
  private final LoginModule<T> module;

  private final Oe.g_2<ContentsRepository> provider;

  private LoginPresenterFactory(LoginModule<T> module, Oe.g_2<ContentsRepository> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static <T extends LoginFormActivity> LoginPresenterFactory<T> create(LoginModule<T> module, Oe.g_2<ContentsRepository> provider) {  
    return new LoginPresenterFactory<>(module, provider);
  }

  /**
   * For callers that already hold the ContentsRepository and need no factory.
   */
  public static <T extends LoginFormActivity> ContentsDomainRepository provideLoginPresenter(LoginModule<T> module, ContentsRepository contentsRepository) {    
    return Oe.f_2.e(module.provideLoginPresenter(contentsRepository));
  }

  @Override
  public ContentsDomainRepository get() {    
    // Reads the ContentsRepository source afresh on every call.
    return provideLoginPresenter(module, provider.get());
  }
}
