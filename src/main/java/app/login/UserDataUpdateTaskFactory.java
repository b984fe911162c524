/*
 * Makes UserDataUpdateTask objects from a single UpdateUserRepository provider. get fetches the
 * repository on each call, and createInstance wraps it in a new task.
 */
package app.login;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.login.UpdateUserRepository;

public final class UserDataUpdateTaskFactory implements Factory<UserDataUpdateTask> {
  private final Provider<UpdateUserRepository> updateUserRepositoryProvider;

  private UserDataUpdateTaskFactory(Provider<UpdateUserRepository> updateUserRepositoryProvider) {
    this.updateUserRepositoryProvider = updateUserRepositoryProvider;
  }

  public static UserDataUpdateTaskFactory create(Provider<UpdateUserRepository> updateUserRepositoryProvider) {
    return new UserDataUpdateTaskFactory(updateUserRepositoryProvider);
  }

  /**
   * Static so that a task can be built from a repository already in hand, without going through a
   * Provider.
   */
  public static UserDataUpdateTask createInstance(UpdateUserRepository updateUserRepository) {
    return new UserDataUpdateTask(updateUserRepository);
  }

  @Override
  public UserDataUpdateTask get() {
    return createInstance(updateUserRepositoryProvider.get());
  }
}
