package sorters

import app.ticket.model.TravelerForm
import java.util.Date

/**
 * Orders past journeys by departure, the latest first. A journey without departure date or time
 * goes last.
 */
class PastJourneySorter : Comparator<TravelerForm> {

    override fun compare(first: TravelerForm, second: TravelerForm): Int =
        nullsLast(reverseOrder<Date>()).compare(departureOf(first), departureOf(second))
}
