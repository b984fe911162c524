package comparators;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import journey.BookingItem;

/**
 * Orders journey legs by departure date and time, earliest first. A leg whose date or time does
 * not parse goes after the ones that do.
 */
public class JourneyComparator implements Comparator<BookingItem> {

    @Override
    public int compare(BookingItem first, BookingItem second) {
        Date firstDate = departure(first);
        Date secondDate = departure(second);
        if (firstDate == null || secondDate == null) {
            return Boolean.compare(firstDate == null, secondDate == null);
        }
        return firstDate.compareTo(secondDate);
    }

    private Date departure(BookingItem item) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT)
                    .parse(item.getOutboundDate() + " " + item.getOutboundTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
