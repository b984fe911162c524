/*
 * Maps the ticket stored by setTicket, asks the repository to apply it and wraps the repository's
 * answer in a Result. Each checked network failure becomes a Result of its own: payment and
 * session failures share the Header result, connection failures get the Footer result, and
 * validation failures carry their errors in an ItemGroup.
 */
package additionalservices;

import app.additionalservices.AdditionalServicesChangesWrapper;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import tickets.mapping.TicketModelMapper;
import usecase.UseCase;

/**
 * Loads the extras that can still be changed on a bought ticket. setTicket must run first.
 */
public class GetAdditionalServicesChangesUseCase implements UseCase<Result<AdditionalServicesChangesWrapper>> {

  private final AdditionalServicesRepository repository;
  private final TicketModelMapper mapper;

  /**
   * Null until setTicket runs; call maps whatever is stored here at the moment it runs.
   */
  private TicketModel ticket;

  public GetAdditionalServicesChangesUseCase(AdditionalServicesRepository repository,
      TicketModelMapper mapper) {
    this.repository = repository;
    this.mapper = mapper;
  }

  public void setTicket(TicketModel ticket) {
    this.ticket = ticket;
  }

  @Override public Result<AdditionalServicesChangesWrapper> call() {
    try {
      return new Result<>(new AdditionalServicesChangesWrapper(repository.applyChanges(mapper.map(ticket))));
    } catch (PaymentException | SessionException e) {
      return new Result<>(Header.create());
    } catch (ConnectionException e) {
      return new Result<>(Footer.create());
    } catch (ValidationFailedException exception) {
      return new Result<>(ItemGroup.of(exception.getErrors()));
    }
  }
}
