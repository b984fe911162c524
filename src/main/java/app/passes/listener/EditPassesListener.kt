package app.passes.listener

import app.booking.model.TicketVoucherModel
import pass.items.PassItem

/**
 * Actions of a pass card on the passes screen.
 */
interface EditPassesListener {
    fun onCancelPass(pass: PassItem?)
    fun onUseVoucher(pass: TicketVoucherModel?)
}
