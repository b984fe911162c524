package app.mapper4;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

public abstract class BaseTripMapper {

    /**
     * Seats 12 and 13 give "12, 13 ". With no seats, the result is an empty string.
     */
    protected String joinSeatLabels(List<SeatModel> seatsLabels) {
        StringBuilder seatString = new StringBuilder();
        for (SeatModel s : seatsLabels) {
            seatString.append(s.getLabelNumber()).append(", ");
        }
        // Drop the last comma; the trailing space is kept
        int lastValidCharacter = seatString.lastIndexOf(",");
        if (lastValidCharacter >= 0) {
            seatString.replace(lastValidCharacter, (lastValidCharacter + 1), "");
        }
        // Only shrinks capacity; the text, including the trailing space, is unchanged.
        seatString.trimToSize();
        return seatString.toString();
    }

}
