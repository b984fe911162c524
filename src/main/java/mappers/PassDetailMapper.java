package mappers;

import app.booking.model.TicketVoucherModel;
import mapper.Mapper;
import pass.items.PassDetailItem;

/**
 * Wraps a pass voucher in the item the home's pass views show.
 */
public class PassDetailMapper implements Mapper<TicketVoucherModel, PassDetailItem> {

    @Override
    public PassDetailItem map(TicketVoucherModel pass) {
        return new PassDetailItem(pass);
    }
}
