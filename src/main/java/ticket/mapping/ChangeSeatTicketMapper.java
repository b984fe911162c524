/*
 * Maps the seat-change API response to the domain model by copying the original seat, new seat and
 * change cost.
 */
package ticket.mapping;

import com.daltetra.alsa.modules.tickets.data.datasources.api.ApiResponseChangeSeatTicket;
import com.daltetra.alsa.modules.tickets.domain.models.ChangeSeatTicketModel;

import mapper.Mapper;

public class ChangeSeatTicketMapper implements Mapper<ApiResponseChangeSeatTicket, ChangeSeatTicketModel> {

    @Override
    public ChangeSeatTicketModel map(ApiResponseChangeSeatTicket from) {
        // A null response yields null rather than a model.
        if (from != null) {
            return new ChangeSeatTicketModel(
                    from.getOriginalTicketSeat(),
                    from.getNewTicketSeat(),
                    from.getChangeCost()
            );
        }
        return null;
    }
}
