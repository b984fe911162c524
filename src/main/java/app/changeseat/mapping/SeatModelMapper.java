/*
 * Converts a single seat between its domain model and its view model in both directions, handing
 * the seated passenger to the passenger mapper. Both directions pair fields under different names:
 * deck with groupSeat, seatNumber with groupFlight, orientation with direction, and the view
 * model's direction with typeDescription. A passenger is mapped only when one is present, so an
 * empty seat stays without passenger data on either side.
 */
package app.changeseat.mapping;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import mapper.ReversibleMapper;
import passengers.PassengerMapper;

public class SeatModelMapper implements ReversibleMapper<SeatModel, SeatViewModel> {

    private final PassengerMapper passengerMapper;

    public SeatModelMapper(PassengerMapper passengerMapper) {
        this.passengerMapper = passengerMapper;
    }

    @Override
    public SeatModel reverse(SeatViewModel seatViewModel) {
        SeatModel seatModel = new SeatModel(seatViewModel.getUniqueKey());
        seatModel.setType(seatViewModel.getSeatType());
        seatModel.setLabelNumber(seatViewModel.getLabel());
        seatModel.setSeatLocation(seatViewModel.getSeatLocation());

        // seatInfo is read straight from the field; when it is null, the model's passenger is left
        // unset.
        if (seatViewModel.seatInfo != null) {
            seatModel.setPassenger(passengerMapper.toModel(seatViewModel.seatInfo));
        }

        seatModel.setPassengerFaresList(seatViewModel.getPassengerFares());

        seatModel.setGroupSeat(seatViewModel.getDeck());
        // Runs after the earlier setType call, so the type taken from the public seatType field is
        // the one the model keeps.
        seatModel.setType(seatViewModel.seatType);
        seatModel.setGroupFlight(seatViewModel.getSeatNumber());
        seatModel.setDirection(seatViewModel.getOrientation());
        seatModel.setTypeDescription(seatViewModel.getDirection());
        // The view model's category becomes the model's floor, and map turns floor back into
        // category.
        seatModel.setFloor(seatViewModel.getCategory());

        return seatModel;
    }

    @Override
    public SeatViewModel map(SeatModel seatModel) {
        SeatViewModel seatViewModel = new SeatViewModel(seatModel.getType());
        seatViewModel.setUniqueKey(seatModel.getUniqueKey());
        seatViewModel.setLabel(seatModel.getLabelNumber());
        seatViewModel.setLocation(seatModel.getSeatLocation());

        if (seatModel.getPassenger() != null) {
            seatViewModel.setSeatInfo(passengerMapper.map(seatModel.getPassenger()));
        }

        seatViewModel.setPassengerFares(seatModel.getPassengerFaresList());

        seatViewModel.setDeck(seatModel.getGroupSeat());

        seatViewModel.seatType = seatModel.getType();
        seatViewModel.setSeatNumber(seatModel.getGroupFlight());
        seatViewModel.setOrientation(seatModel.getDirection());
        seatViewModel.setDirection(seatModel.getTypeDescription());
        seatViewModel.setCategory(seatModel.getFloor());
        // Set last, after every other field is copied, so isBusLeisure sees the filled view model.
        // The blocked flag is not carried back by reverse.
        seatViewModel.setBlocked(seatViewModel.isBusLeisure());

        return seatViewModel;
    }
}
