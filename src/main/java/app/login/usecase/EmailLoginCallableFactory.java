/*
 * Dagger factory for EmailLoginCallable. create wraps a SessionRepository provider, and each get()
 * builds a new callable from that provider's current value. newEmailLoginCallable builds one
 * straight from a given repository, without going through any provider.
 */
package app.login.usecase;

import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmailLoginCallableFactory implements Factory<EmailLoginCallable> {
  private final Provider<SessionRepository> repositoryProvider;

  private EmailLoginCallableFactory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmailLoginCallable get() {
    return new EmailLoginCallable(repositoryProvider.get());
  }

  public static EmailLoginCallableFactory create(
      Provider<SessionRepository> repositoryProvider) {
    return new EmailLoginCallableFactory(repositoryProvider);
  }

  /**
   * Proxies {@link EmailLoginCallable#EmailLoginCallable(SessionRepository)}.
   */
  public static EmailLoginCallable newEmailLoginCallable(SessionRepository repository) {
    return new EmailLoginCallable(repository);
  }
}
