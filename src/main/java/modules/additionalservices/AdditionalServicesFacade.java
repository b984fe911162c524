/*
 * Exposes bus additional services through four repository interfaces, all backed by one
 * BusAdditionalServicesDataSource. Lookups of individual services fetch a fresh
 * AdditionalServicesAggregate and pick one member from it. The two submit methods send a request
 * and turn a disabled AggregateFlag into a PaymentException. Change and token queries forward
 * straight to the data source.
 */
package modules.additionalservices;

import app.additionalservices.repository.AdditionalServiceLoader;
import app.additionalservices.repository.AdditionalServiceProvider;
import app.additionalservices.repository.AdditionalServiceResolver;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.additionalservices.request.SubmitRequest;
import app.additionalservices.request.AdditionalServicesRequest;
import app.tickets.TicketItem;
import app.aggregate.AggregateFlag;
import app.quanerex.BusAdditionalServicesDataSource;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesAggregate;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesChangesModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;

import java.util.List;

public class AdditionalServicesFacade implements AdditionalServicesRepository, AdditionalServiceProvider, AdditionalServiceLoader, AdditionalServiceResolver
{
    private final BusAdditionalServicesDataSource repository;

    public AdditionalServicesFacade(BusAdditionalServicesDataSource repository)
    {
        this.repository = repository;
    }

    /**
     * Every call reaches the data source and nothing is kept between calls, so resolveService,
     * getService and getDefaultService each trigger their own fetch.
     */
    private AdditionalServicesAggregate fetchAggregate() throws PaymentException, ValidationFailedException, ConnectionException
    {
        return this.repository.getAdditionalServices();
    }

    @Override
    public AggregateFlag requestServices(AdditionalServicesRequest request) throws PaymentException, ValidationFailedException, ConnectionException, SessionException
    {
        AggregateFlag flag = this.repository.setReturnAdditionalServices(request);

        // A flag whose getEnabled is false is treated as failure: the caller gets a
        // PaymentException instead of the flag, so a returned flag is always enabled.
        if (!flag.getEnabled())
        {
            throw new PaymentException();
        }

        return flag;
    }

    @Override
    public AdditionalServicesAggregate getAggregate() throws PaymentException, ValidationFailedException, ConnectionException
    {
        return fetchAggregate();
    }

    @Override
    public AdditionalServiceModel resolveService() throws PaymentException, ValidationFailedException, ConnectionException
    {
        // Picks the travel-insurance entry from a newly fetched aggregate; a failed fetch throws
        // before any entry is read.
        return getAggregate().getTravelInsuranceAdditionalService();
    }

    @Override
    public AdditionalServicesChangesModel applyChanges(TicketItem request) throws PaymentException, ValidationFailedException, ConnectionException
    {
        return this.repository.getChanges(request);
    }

    @Override
    public AdditionalServiceModel getService() throws PaymentException, ValidationFailedException, ConnectionException
    {
        // Same path as resolveService, but returns the pets entry.
        return getAggregate().getPetsAdditionalService();
    }

    @Override
    public AggregateFlag submitRequest(SubmitRequest request) throws PaymentException, ValidationFailedException, ConnectionException, SessionException
    {
        AggregateFlag flag = this.repository.setOutgoingAdditionalServices(request);

        // Mirrors requestServices for the outgoing direction. The data source call happens first,
        // so it has already run by the time a disabled flag raises PaymentException.
        if (!flag.getEnabled())
        {
            throw new PaymentException();
        }

        return flag;
    }

    @Override
    public AdditionalServiceModel getDefaultService() throws PaymentException, ValidationFailedException, ConnectionException
    {
        return getAggregate().getCydaVikAdditionalService();
    }

    @Override
    public List<TokenServiceModel> getToken() throws PaymentException, ValidationFailedException, ConnectionException
    {
        // Passes the token list through exactly as the data source returns it.
        return this.repository.getTokenServices();
    }
}
