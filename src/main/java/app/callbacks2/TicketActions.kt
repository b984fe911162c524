/*
 * Declares three no-argument callbacks for deleting, cancelling and confirming a ticket.
 */
package app.callbacks2

interface TicketActions {
    fun onDelete()
    fun onCancel()
    fun onConfirm()
}
