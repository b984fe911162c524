package profile;

import app.result.Result;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import metrics.UserAnalytics;
import usecase.UseCase;

/**
 * Files the marketing profile under the contact key of the stored user. Nothing changes when nobody
 * is logged in or the user has no contact key.
 */
public class UserTrackingSource implements UseCase<Result<Void>> {

    private final SessionRepository repository;

    public UserTrackingSource(SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public Result<Void> call() {
        UserModel user = repository.getUser();
        if (user != null && user.getContactKey() != null && !user.getContactKey().isEmpty()) {
            UserAnalytics.INSTANCE.setContactKey(user.getContactKey());
        }
        return new Result<>();
    }
}
