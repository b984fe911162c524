/*
 * Describes one journey leg's date, time, route and direction, with the passengers booked on it.
 */
package cancellation

data class CancellationTicketModel(
    val departureDate: String,
    val departureTime: String,
    val origin: String,
    val destination: String,
    val direction: String,
    val passengerDetails: ArrayList<CancellationPassengerModel>
)
