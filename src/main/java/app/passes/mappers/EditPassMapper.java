package app.passes.mappers;

import app.booking.model.TicketVoucherModel;
import mapper.Mapper;
import pass.items.PassItem;

/**
 * Wraps each pass of the user in the row the passes list shows.
 */
public class EditPassMapper implements Mapper<TicketVoucherModel, PassItem> {

    @Override
    public PassItem map(TicketVoucherModel pass) {
        return new PassItem(pass);
    }
}
