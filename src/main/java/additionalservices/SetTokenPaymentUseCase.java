/*
 * Fetches the payment tokens for the logged-in user and stores them on the booking. call() returns
 * a Header.create() result when no user is stored. Otherwise it requests the token list, saves it
 * onto the booking and returns it. A validation failure on the first request triggers a fresh
 * password login with the stored credentials and a single retry. Any other exception, including a
 * failed retry, ends in a Header.create() result.
 */
package additionalservices;

import app.additionalservices.TokenServicesList;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import jobevents.Header;
import usecase.UseCase;
import login.repository.LoginRepositoryImpl;
import repository.BookingRepository;

import java.util.List;

public class SetTokenPaymentUseCase implements UseCase<Result<TokenServicesList>> {

  private final AdditionalServicesRepository tokenRepository;
  private final SessionRepository userRepository;
  private final BookingRepository bookingRepository;

  /**
   * Takes the concrete LoginRepositoryImpl but keeps it in a SessionRepository field.
   */
  public SetTokenPaymentUseCase(AdditionalServicesRepository tokenRepository,
      LoginRepositoryImpl userRepository, BookingRepository bookingRepository) {
    this.tokenRepository = tokenRepository;
    this.userRepository = userRepository;
    this.bookingRepository = bookingRepository;
  }

  /**
   * Loads the booking each time, overwrites its token list and saves it before the tokens are
   * returned.
   */
  private void saveTokens(List<TokenServiceModel> tokenList) throws SessionException {
    BookingModel booking = bookingRepository.load();
    booking.setTokenPaymentList(tokenList);
    bookingRepository.save(booking);
  }

  @Override public Result<TokenServicesList> call() {
    try {
      UserModel userModel = userRepository.getUser();
      if (userModel != null) {
        try {
          List<TokenServiceModel> tokenList = tokenRepository.getToken();
          saveTokens(tokenList);
          return new Result<>(new TokenServicesList(tokenList));
        } catch (ValidationFailedException e) {
          // There is only one retry: if this login or the second token request throws, the outer
          // catch handles it.
          userRepository.loginWithPassword(userModel.getEmail(), userModel.getPassword());
          List<TokenServiceModel> tokenList = tokenRepository.getToken();
          saveTokens(tokenList);
          return new Result<>(new TokenServicesList(tokenList));
        }
      } else {
        return new Result<>(Header.create());
      }
    } catch (Exception e) {
      return new Result<>(Header.create());
    }
  }
}
