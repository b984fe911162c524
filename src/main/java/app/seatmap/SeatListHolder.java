/*
 * Wraps a list of seat models in one object. getSeats returns the same list that was passed to the
 * constructor.
 */
package app.seatmap;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

public class SeatListHolder{

    private List<SeatModel> seats;
    public SeatListHolder(List<SeatModel> seats){
        this.seats = seats;
    }
    public List<SeatModel> getSeats() {
        return this.seats;
    }
}
