/*
 * Binds concrete classes to the interfaces the change-ticket activity needs: the login repository
 * serves as the session repository and the additional-services facade as the additional-services
 * repository. Both methods return their argument unchanged.
 */
package changeticket;

import app.di2.ActivityModule;
import app.session.SessionRepository;
import app.additionalservices.repository.AdditionalServicesRepository;
import login.repository.LoginRepositoryImpl;
import modules.additionalservices.AdditionalServicesFacade;

import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;

public class ChangeTicketModule extends ActivityModule<ChangeTicketActivity> {

    SessionRepository provideChangeTicketUseCase(LoginRepositoryImpl getSessionUseCase) {
        return getSessionUseCase;
    }

    AdditionalServicesRepository provideChangeTicketPresenter(AdditionalServicesFacade changeTicketPresenter) {
        return changeTicketPresenter;
    }
}
