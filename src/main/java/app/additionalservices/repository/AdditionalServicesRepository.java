/*
 * Defines the data operations for additional services: sending a service request or a submission,
 * each answered with an AggregateFlag, reading the resulting aggregate, applying changes for a
 * ticket, and listing tokens. Every operation declares payment, validation and connection
 * exceptions, and all but getToken also declare SessionException.
 */
package app.additionalservices.repository;

import app.tickets.TicketItem;
import app.additionalservices.request.AdditionalServicesRequest;
import app.additionalservices.request.SubmitRequest;
import app.aggregate.AggregateFlag;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesAggregate;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesChangesModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;

import java.util.List;

public interface AdditionalServicesRepository {
    AggregateFlag requestServices(AdditionalServicesRequest requestServices) throws PaymentException, ValidationFailedException, ConnectionException, SessionException;

    AdditionalServicesAggregate getAggregate() throws PaymentException, ValidationFailedException, ConnectionException, SessionException;

    AdditionalServicesChangesModel applyChanges(TicketItem ticket) throws PaymentException, ValidationFailedException, ConnectionException, SessionException;

    AggregateFlag submitRequest(SubmitRequest requestServices) throws PaymentException, ValidationFailedException, ConnectionException, SessionException;

    /**
     * Unlike the other operations, this one does not declare SessionException, so callers need not
     * catch it here.
     */
    List<TokenServiceModel> getToken() throws PaymentException, ValidationFailedException, ConnectionException;
}
