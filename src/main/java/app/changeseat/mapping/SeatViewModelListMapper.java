/*
 * Maps whole seat lists to view-model lists, inserting a BUS_CORRIDOR placeholder after each seat
 * whose index leaves remainder 1 when divided by 4. Six seats (indices 0 to 5) give S0 S1 C S2 S3
 * S4 S5 C, eight items. reverse removes only placeholder instances recorded in corridorSeats,
 * comparing by identity, then maps the rest back. Null input gives null in both directions.
 */
package app.changeseat.mapping;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import mappers.ListMapper;
import mapper.ReversibleMapper;

import java.util.ArrayList;
import java.util.List;

public class SeatViewModelListMapper implements ReversibleMapper<List<SeatModel>, List<SeatViewModel>> {

    private final ListMapper<SeatModel, SeatViewModel> seatMapper;
    /**
     * Rebuilt on every map call and filled by addCorridorSeats, so map must create it before that
     * helper runs.
     */
    private List<SeatViewModel> viewModels;
    /**
     * Grows with every map call and is never cleared, so reverse also recognises placeholders made
     * by earlier calls on this instance.
     */
    private final List<SeatViewModel> corridorSeats = new ArrayList<>();

    public SeatViewModelListMapper(SeatModelMapper seatModelMapper) {
        seatMapper = new ListMapper<>(seatModelMapper);
    }

    private void addCorridorSeats(List<SeatViewModel> list) {
        for (int i = 0; i < list.size(); i++) {
            viewModels.add(list.get(i));

            if (isCorridorPosition(i)) {
                viewModels.add(createCorridorSeat());
            }
        }
    }

    private SeatViewModel createCorridorSeat() {
        SeatViewModel corridor = new SeatViewModel(SeatType.BUS_CORRIDOR);
        corridorSeats.add(corridor);
        return corridor;
    }

    private boolean isCorridorSeat(SeatViewModel seatViewModel) {
        for (SeatViewModel corridor : corridorSeats) {
            // Identity, not equals, so a real seat that compares equal to a placeholder is kept. A
            // BUS_CORRIDOR item that this mapper did not create also stays in the list.
            if (corridor == seatViewModel) {
                return true;
            }
        }
        return false;
    }

    // A corridor follows every second seat of each row of four
    private boolean isCorridorPosition(final int i) {
        return i % 4 == 1;
    }

    @Override
    public List<SeatModel> reverse(List<SeatViewModel> seatViewModels) {
        if (seatViewModels == null) {
            return null;
        }
        List<SeatViewModel> seats = new ArrayList<>();
        for (SeatViewModel seatViewModel : seatViewModels) {
            if (!isCorridorSeat(seatViewModel)) {
                seats.add(seatViewModel);
            }
        }
        return seatMapper.reverse(seats);
    }

    @Override
    public List<SeatViewModel> map(List<SeatModel> m) {
        if (m == null) {
            return null;
        }

        viewModels = new ArrayList<>();
        addCorridorSeats(seatMapper.map(m));
        return viewModels;
    }
}
