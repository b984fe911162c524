/*
 * Declares three no-argument callbacks for passenger add, remove and update events.
 */
package app.callbacks2

interface PassengerActions {
    fun onPassengerAdded()
    fun onPassengerRemoved()
    fun onPassengerUpdated()
}
