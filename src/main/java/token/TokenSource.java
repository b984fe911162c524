/*
 * Builds a ContactKeyModel from the stored user's contact key, using an empty string when there is
 * no user or the key is null. It always builds a value Result and catches no exceptions.
 */
package token;

import app.contacts.model.ContactKeyModel;
import app.result.Result;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import usecase.UseCase;

/**
 * Contact key of the stored user; empty when nobody is logged in.
 */
public class TokenSource implements UseCase<Result<ContactKeyModel>> {

    private final SessionRepository repository;

    public TokenSource(SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public Result<ContactKeyModel> call() {
        UserModel user = repository.getUser();
        String contactKey = user != null && user.getContactKey() != null ? user.getContactKey() : "";
        return new Result<>(new ContactKeyModel(contactKey));
    }
}
