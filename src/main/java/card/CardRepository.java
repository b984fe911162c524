/*
 * Stores the user with requestCard, and on call asks UriProvider for that user's link and wraps it
 * in a UriHolder result. call never throws. A null link, or any exception other than
 * ConnectionException, gives a Header result. A ConnectionException gives a Footer result, so
 * callers can tell connection failures apart.
 */
package card;

import android.net.Uri;

import app.callbacks.UriProvider;
import app.holders.UriHolder;
import app.net.exception.ConnectionException;
import app.result.Result;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import jobevents.Footer;
import jobevents.Header;
import usecase.UseCase;

/**
 * Builds the link that adds the user's virtual card to a wallet app. requestCard must be called
 * before call().
 */
public class CardRepository implements UseCase<Result<UriHolder>> {
    private final UriProvider uriProvider;
    private UserModel user;

    public CardRepository(UriProvider uriProvider) {
        this.uriProvider = uriProvider;
    }

    public void requestCard(UserModel user) {
        this.user = user;
    }

    @Override
    public Result<UriHolder> call() {
        try {
            Uri uri = uriProvider.buildUserUri(user);
            if (uri != null) {
                return new Result<>(new UriHolder(uri));
            }
            return new Result<>(Header.create());
        } catch (ConnectionException exception) {
            return new Result<>(Footer.create());
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
