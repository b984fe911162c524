/*
 * Logs the user out as one use case: call() runs four cleanup steps on the injected collaborators
 * in a fixed order, then returns a newly constructed Result.
 */
package app.appdata;

import ticketdata.CancelInteractor;
import kotlin.Unit;
import app.delegate.Delegate;
import usecase.UseCase;
import app.result.Result;
import app.session.SessionRepository;

public class LogoutCallable implements UseCase<Result<Unit>> {
    private final SessionRepository database;
    private final Delegate preferences;
    private final CancelInteractor searchHistory;

    public LogoutCallable(
            SessionRepository database,
            Delegate preferences,
            CancelInteractor searchHistory
    ) {
        this.database = database;
        this.preferences = preferences;
        this.searchHistory = searchHistory;
    }

    @Override
    public Result<Unit> call() {
        // Steps run in sequence; if one throws, the later ones are skipped and no Result is
        // returned.
        database.logout();
        preferences.reset();
        searchHistory.deleteAll();
        searchHistory.cancel();
        return new Result<>();
    }
}
