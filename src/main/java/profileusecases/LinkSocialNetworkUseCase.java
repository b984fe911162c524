package profileusecases;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.result.Result;
import auth.AuthService;
import jobevents.Header;
import userrequest.UpdateUserRequest;
import usecase.UseCase;

/**
 * Links (token set) or unlinks (token null) a social network of the signed-in user with the request
 * last set, and answers the user as the backend gives it back.
 */
public class LinkSocialNetworkUseCase implements UseCase<Result<UserModel>> {

    private final AuthService authService;
    private UpdateUserRequest request;

    public LinkSocialNetworkUseCase(AuthService authService) {
        this.authService = authService;
    }

    public void setRequest(UpdateUserRequest request) {
        this.request = request;
    }

    @Override
    public Result<UserModel> call() {
        try {
            return new Result<>(authService.updateUser(request));
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
