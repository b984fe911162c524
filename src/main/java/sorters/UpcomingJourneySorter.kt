package sorters

import app.ticket.model.TravelerForm
import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.date.FormatDateModel
import java.util.Date

/**
 * Orders upcoming journeys by departure, the soonest first. A journey without departure date or
 * time goes last.
 */
class UpcomingJourneySorter : Comparator<TravelerForm> {

    override fun compare(first: TravelerForm, second: TravelerForm): Int =
        nullsLast<Date>().compare(departureOf(first), departureOf(second))
}

/** The departure of a journey summary: its date (document) and time (nationality). */
internal fun departureOf(journey: TravelerForm): Date? {
    val date = journey.document ?: return null
    val time = journey.nationality ?: return null
    return DateModel("$date $time", FormatDateModel.FORMAT_DATE_ES).date
}
