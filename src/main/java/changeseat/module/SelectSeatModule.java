/*
 * Dagger module for the seat selection screen, built on SelectorPassengerModule with the activity
 * and presenter types. It binds the cached seat repository and the request validator to wider
 * types, wraps the change-seat adapter, and exposes the activity's busPosition as an int.
 */
package changeseat.module;

import app.dalvador.di.SelectorPassengerModule;
import app.usecase.JourneyUseCase;
import app.beldavel.CachedSeatsRepository;
import app.changeseat.adapters.ChangeSeatAdapter;
import app.changeseat.adapters.ChangeSeatBaseAdapter;
import app.validation3.RequestValidator;
import app.seats.SeatRepository;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter;

public class SelectSeatModule extends SelectorPassengerModule<SelectSeatActivity, SelectSeatPresenter> {
    /**
     * Reads the activity's busPosition field at call time, so the activity must have set it
     * first.
     */
    public static int provideSeatCount(SelectSeatActivity view) {
        return view.busPosition;
    }

    /**
     * Passes the cached repository through unchanged, so anything that asks for a SeatRepository
     * receives the CachedSeatsRepository instance.
     */
    public SeatRepository provideSeatRepository(CachedSeatsRepository repository) {
        return repository;
    }

    /**
     * Wraps the supplied adapter in a new ChangeSeatBaseAdapter on each call.
     */
    public ChangeSeatBaseAdapter provideSeatItem(ChangeSeatAdapter adapter) {
        return new ChangeSeatBaseAdapter(adapter);
    }

    /**
     * Returns the validator itself as the JourneyUseCase, and no new object is built.
     */
    public JourneyUseCase provideSeatLoader(RequestValidator validator) {
        return validator;
    }
}
