package app.passes.model

import app.booking.model.TicketVoucherModel

/**
 * The passes of a traveller, in the order the API returned them.
 */
class PassList(val passes: List<TicketVoucherModel>)
