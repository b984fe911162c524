/*
 * Bindings for ObreNixActivity: a passenger list adapter, Resources taken from the Context, and
 * two interface bindings that return the given implementation unchanged.
 */
package obrenix.di;

import android.content.Context;
import android.content.res.Resources;

import adapters.VisitableAdapter;
import app.di2.ActivityModule;
import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;
import app.presentation.passengers.ObreNixViewHolderFactory;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity;

public class ObreNixModule extends ActivityModule<ObreNixActivity> {
    /**
     * Creates a new VisitableAdapter on every call, wrapped around the given view holder factory.
     */
    public VisitableAdapter provideObreNixAdapter(ObreNixViewHolderFactory viewHolderFactory) {
        return new VisitableAdapter(viewHolderFactory);
    }

    public PassengerFrequencyService providePassengerMapper(FrecuencyPassengerRepository frecuencyPassengerRepository) {
        return frecuencyPassengerRepository;
    }

    /**
     * Resources come from whichever Context the graph supplies; a null Context throws
     * NullPointerException here.
     */
    public Resources provideResources(Context context) {
        return context.getResources();
    }

    public SessionRepository providePassengerRepository(LoginRepositoryImpl loginRepositoryImpl) {
        return loginRepositoryImpl;
    }
}
