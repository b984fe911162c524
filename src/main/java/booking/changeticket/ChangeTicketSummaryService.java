package booking.changeticket;

import changeticketmapping.ChangeTicketSummaryRequestMapper;
import changeticketmapping.ChangeTicketSummaryResponseMapper;
import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import bookingsummary.BookingSummaryModel;
import bookingsummary.FareSummaryModel;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.confirmChange.data.datasources.model.ApiChangeTicketResponse;
import com.daltetra.alsa.modules.confirmChange.data.datasources.model.ApiChangeTicketSummaryRequest;

/**
 * Service que obtiene el resumen de una solicitud de cambio de billete.
 */
public class ChangeTicketSummaryService extends BaseNetService {

  private final AlsaApiService api;
  private final ChangeTicketSummaryRequestMapper requestMapper;
  private final ChangeTicketSummaryResponseMapper responseMapper;

  public ChangeTicketSummaryService(
      ApiErrorMapper errorMapper,
      AlsaApiService api,
      ChangeTicketSummaryRequestMapper requestMapper,
      ChangeTicketSummaryResponseMapper responseMapper
  ) {
    super(errorMapper);
    this.api = api;
    this.requestMapper = requestMapper;
    this.responseMapper = responseMapper;
  }

  /**
   * Envía el cambio de billete al backend y devuelve el resumen mapeado.
   *
   * @param fareSummaryModel Modelo de dominio a transformar en request.
   * @return BookingSummaryModel mapeado desde la respuesta.
   */
  public BookingSummaryModel fetchChangeTicketSummary(FareSummaryModel fareSummaryModel)
      throws PaymentException, ValidationFailedException, ConnectionException {

    // The request is built before the API call, so an exception from the request mapper stops the
    // method before anything is sent.
    ApiChangeTicketSummaryRequest request = requestMapper.map(fareSummaryModel);
    ApiChangeTicketResponse response = execute(api.postBookingChanges(request));

    // The response is mapped only when execute returns. An exception from execute skips the
    // response mapper.
    return responseMapper.map(response);
  }
}
