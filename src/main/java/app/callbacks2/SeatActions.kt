/*
 * Declares three no-argument callbacks for selecting, clearing and changing a seat.
 */
package app.callbacks2

interface SeatActions {
    fun onSeatSelected()
    fun onSeatCleared()
    fun onSeatChanged()
}
