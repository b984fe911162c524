/*
 * Binds the cancel feature's interfaces to their implementations for the cancel activity. Each
 * method returns its argument unchanged, exposing CancellationRepository as CancelRepository and
 * CancelService as CancelInteractor.
 */
package cancel.di;

import cancellation.CancelRepository;
import app.di2.ActivityModule;
import ticketdata.CancelInteractor;
import tickets.data.CancelService;

import com.daltetra.alsa.modules.cancel.data.CancellationRepository;
import com.daltetra.alsa.modules.cancel.presentation.CancelActivity;

public class CancelModule extends ActivityModule<CancelActivity> {

    public CancelRepository provideCancelRepository(CancellationRepository cancellationRepository) {
        return cancellationRepository;
    }

    public CancelInteractor provideCancelInteractor(CancelService cancelService) {
        return cancelService;
    }
}
