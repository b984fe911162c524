/*
 * Use case that saves a user through the session repository and returns that same user wrapped in
 * a Result. setUser must be called before call, which uses whatever the field holds.
 */
package app.login;

import app.session.SessionRepository;
import usecase.UseCase;
import app.result.Result;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class LoginUserCall implements UseCase<Result<UserModel>> {
  private UserModel user;

  private final SessionRepository sessionRepository;

  public LoginUserCall(SessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  public void setUser(UserModel user) {
    this.user = user;
  }

  @Override
  public Result<UserModel> call() {
    sessionRepository.saveUser(user);
    return new Result<>(user);
  }
}
