/*
 * Makes UserContactUpdateTask objects from an UpdateUserRepository and a SessionRepository, each
 * taken from its own Provider. create stores the two providers, and get pulls one value from each
 * on every call before passing them to createInstance, which calls the task constructor.
 */
package app.login;

import app.session.SessionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.login.UpdateUserRepository;

public final class UserContactUpdateTaskFactory implements Factory<UserContactUpdateTask> {
  private final Provider<UpdateUserRepository> updateUserRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private UserContactUpdateTaskFactory(Provider<UpdateUserRepository> updateUserRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.updateUserRepositoryProvider = updateUserRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static UserContactUpdateTaskFactory create(Provider<UpdateUserRepository> updateUserRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UserContactUpdateTaskFactory(updateUserRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * The update repository comes first and the session second, matching the task constructor. No
   * null checks are done here.
   */
  public static UserContactUpdateTask createInstance(
      UpdateUserRepository updateUserRepository, SessionRepository sessionRepository) {
    return new UserContactUpdateTask(updateUserRepository, sessionRepository);
  }

  @Override
  public UserContactUpdateTask get() {
    // Values are fetched in field order, update repository before session, and a new task is
    // returned each time.
    return createInstance(updateUserRepositoryProvider.get(), sessionRepositoryProvider.get());
  }
}
