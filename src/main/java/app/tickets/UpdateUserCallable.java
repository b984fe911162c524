/*
 * Sends a TravelerForm to CancelInteractor.updateUser and, on success, returns that same form in a
 * Result; setUser must be called before call.
 */
package app.tickets;

import app.ticket.model.TravelerForm;
import app.result.Result;
import jobevents.Header;
import ticketdata.CancelInteractor;
import usecase.UseCase;

public class UpdateUserCallable implements UseCase<Result<TravelerForm>> {
    private TravelerForm user;
    private final CancelInteractor cancelInteractor;

    public UpdateUserCallable(CancelInteractor cancelInteractor) {
        this.cancelInteractor = cancelInteractor;
    }

    public void setUser(TravelerForm user) {
        this.user = user;
    }

    @Override
    public Result<TravelerForm> call() {
        try {
            cancelInteractor.updateUser(user);
            return new Result<>(user);
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
