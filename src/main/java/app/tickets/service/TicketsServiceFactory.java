/*
 * Dagger factory for TicketsService. It holds five providers, and each get asks every one of them
 * for a value and passes the results by position to createInstance, which calls the TicketsService
 * constructor. A new service is built on each call, and the factory stores none.
 */
package app.tickets.service;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import ticket.mapping.JourneySummaryMapper;
import ticket.mapping.TicketMapper;
import ticket.mapping.TicketRealTimeInfoMapper;

public final class TicketsServiceFactory implements Factory<TicketsService> {

  private final Provider<ApiErrorMapper> netService;

  private final Provider<AlsaApiService> apiService;

  /**
   * Supplies the TicketMapper that the service wraps for getTickets, whatever the field name says.
   */
  private final Provider<TicketMapper> ticketServiceProvider;

  /**
   * Supplies the JourneySummaryMapper that ends up behind the service's journey summary mapping.
   */
  private final Provider<JourneySummaryMapper> ticketMapperProvider;
  /**
   * Supplies the real-time info mapper, which the service uses without a wrapper.
   */
  private final Provider<TicketRealTimeInfoMapper> ticketRealTimeInfoMapperService;

  private TicketsServiceFactory(Provider<ApiErrorMapper> netService,
      Provider<AlsaApiService> apiService,
      Provider<TicketMapper> ticketServiceProvider,
      Provider<JourneySummaryMapper> ticketMapperProvider, Provider<TicketRealTimeInfoMapper> ticketRealTimeInfoMapperService) {
    this.netService = netService;
    this.apiService = apiService;
    this.ticketServiceProvider = ticketServiceProvider;
    this.ticketMapperProvider = ticketMapperProvider;
    this.ticketRealTimeInfoMapperService = ticketRealTimeInfoMapperService;
  }

  /**
   * Only stores the providers; no provider is asked for a value until get runs.
   */
  public static TicketsServiceFactory create(Provider<ApiErrorMapper> netService,
      Provider<AlsaApiService> apiService,
      Provider<TicketMapper> ticketServiceProvider,
      Provider<JourneySummaryMapper> ticketMapperProvider, Provider<TicketRealTimeInfoMapper> ticketRealTimeInfoMapperService) {
    return new TicketsServiceFactory(netService, apiService, ticketServiceProvider,
        ticketMapperProvider, ticketRealTimeInfoMapperService);
  }

  /**
   * Static path for callers that already hold all five dependencies and need no providers.
   */
  public static TicketsService createInstance(ApiErrorMapper netService, AlsaApiService apiService,
      TicketMapper ticketServiceProvider,
      JourneySummaryMapper ticketMapperProvider, TicketRealTimeInfoMapper ticketRealTimeInfoMapperService) {
    return new TicketsService(netService, apiService, ticketServiceProvider, ticketMapperProvider, ticketRealTimeInfoMapperService);
  }

  @Override
  public TicketsService get() {
    // Order must match the TicketsService constructor exactly: error mapper, API service, ticket
    // mapper, journey summary mapper, then real-time info mapper.
    return createInstance(netService.get(), apiService.get(), ticketServiceProvider.get(),
        ticketMapperProvider.get(), ticketRealTimeInfoMapperService.get());
  }
}
