/*
 * Reads the logged-in user from the session repository and wraps it in a Result. A missing user
 * and any exception from the repository both give the same Header.create() result, so callers
 * cannot tell the two apart.
 */
package app.login.usecase;

import app.result.Result;
import app.session.SessionRepository;
import usecase.UseCase;
import jobevents.Header;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class CurrentUserCallable implements UseCase<Result<UserModel>> {

    private final SessionRepository sessionRepository;

    public CurrentUserCallable(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    @Override
    public Result<UserModel> call() {
        try {
            UserModel currentUser = sessionRepository.getUser();
            if (currentUser == null) return new Result<>(Header.create());
            return new Result<>(currentUser);
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
