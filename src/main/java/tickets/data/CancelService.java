package tickets.data;

import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import cancellation.SearchParams;
import ticketdata.CancelInteractor;

/**
 * The tickets service, bound as the CancelInteractor, that also fetches the cancellation data.
 */
public interface CancelService extends CancelInteractor {

    SearchParams fetchCancellation() throws ConnectionException, ValidationFailedException;
}
