/*
 * Mutable record of one passenger's cancellation choice, optionally tied to an Android CheckBox
 * view and listing refund types.
 */
package cancellation

import android.widget.CheckBox

data class TicketCancel (
    var  sequential: String,
    var direction: String,
    var transactionId: String,
    var surcharge: String,
    var amountNotRefunded : String?,
    var passengerName: String,
    var passengerId: String,
    var checkBox: CheckBox?,
    var refundTypes : ArrayList<String>
)
