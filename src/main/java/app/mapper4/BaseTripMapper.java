package app.mapper4;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

public abstract class BaseTripMapper {

    /**
     * Seats 12 and 13 give "12, 13 ". At least one seat is needed: with none, lastIndexOf gives -1
     * and replace throws.
     */
    protected String joinSeatLabels(List<SeatModel> seatsLabels) {
        StringBuilder seatString = new StringBuilder();
        for (SeatModel s : seatsLabels) {
            seatString.append(s.getLabelNumber()).append(", ");
        }
        // Drop the last comma; the trailing space is kept
        int lastValidCharacter = seatString.lastIndexOf(",");
        seatString.replace(lastValidCharacter, (lastValidCharacter + 1), "");
        // Only shrinks capacity; the text, including the trailing space, is unchanged.
        seatString.trimToSize();
        return seatString.toString();
    }

}
