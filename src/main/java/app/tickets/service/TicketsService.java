/*
 * Fetches ticket data from the API and converts it into domain models for three queries: real-time
 * info from one string, tickets by user and locator, and journey summaries over a date and record
 * range. Each method builds a call on the API service and passes it to the inherited
 * executeForList, which yields a list of API responses. A mapper then converts that list. The
 * payment, validation and connection exceptions each method declares are not caught here and reach
 * the caller.
 */
package app.tickets.service;

import app.apierror.ApiErrorMapper;
import mapper.PaymentTypeMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.tickets.params.ParamsBuilder;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseTicket;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseUserTickets;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketRealTimeInfoModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsFromUserRequest;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ticket.mapping.JourneySummaryMapper;
import ticket.mapping.TicketMapper;
import ticket.mapping.TicketRealTimeInfoMapper;

public class TicketsService extends BaseNetService {

    private final AlsaApiService api;
    private final PaymentTypeMapper<ApiResponseTicket, TicketModel> ticketMapper;
    private final PaymentTypeMapper<ApiResponseUserTickets, JourneySummaryModel> journeyMapper;
    private final TicketRealTimeInfoMapper ticketRealTimeInfoMapper;

    public TicketsService(ApiErrorMapper netService, AlsaApiService api, TicketMapper ticketService,
        JourneySummaryMapper ticketMapper, TicketRealTimeInfoMapper ticketRealTimeInfoMapper) {
        super(netService);
        this.api = api;
        // The parameter named ticketService is the TicketMapper; it is wrapped here in a
        // PaymentTypeMapper, which maps whole lists for getTickets.
        this.ticketMapper = new PaymentTypeMapper<>(ticketService);
        // The parameter named ticketMapper is the JourneySummaryMapper, which feeds journeyMapper
        // and so getJourneySummaries, not getTickets.
        this.journeyMapper = new PaymentTypeMapper<>(ticketMapper);
        this.ticketRealTimeInfoMapper = ticketRealTimeInfoMapper;
    }

    public ArrayList<TicketRealTimeInfoModel> getRealTimeInfo(String param)
        throws PaymentException, ValidationFailedException, ConnectionException {
        // A new ParamsBuilder turns the single string argument into the query map on each call.
        Map<String, String> params = new ParamsBuilder().build(param);
        List result = executeForList(api.getTicketRealTimeInfo(params));
        // This list goes to the dedicated real-time mapper, not through a PaymentTypeMapper
        // wrapper like the other two queries.
        return ticketRealTimeInfoMapper.toRealTimeInfoModels((ArrayList) result);
    }

    public List<TicketModel> getTickets(TicketsRequest ticketsRequest)
        throws PaymentException, ValidationFailedException, ConnectionException {
        // Sends the user id and the locator from the request as two separate arguments.
        List<ApiResponseTicket> results =
            executeForList(api.getTickets(ticketsRequest.getIdUser(), ticketsRequest.getLocator()));

        // The wrapped TicketMapper converts each ApiResponseTicket, giving one TicketModel list
        // for the whole response.
        return this.ticketMapper.map(results);
    }

    public List<JourneySummaryModel> getJourneySummaries(TicketsFromUserRequest request)
        throws PaymentException, ValidationFailedException, ConnectionException {
        // Sends the date range, the record range and the filter to getUserTickets in that order.
        List<ApiResponseUserTickets> responseUserTickets =
            executeForList(api.getUserTickets(request.getDateFrom(), request.getToDate(),
                request.getFromRecord(), request.getToRecord(), request.getFilter()));

        // The JourneySummaryMapper behind journeyMapper converts the user tickets into journey
        // summaries.
        return this.journeyMapper.map(responseUserTickets);
    }
}
