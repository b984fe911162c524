/*
 * Creates SetTokenPaymentUseCase instances from three injected providers. create() stores them,
 * and each get() resolves the services repository, login repository and booking repository in that
 * order for newInstance. newInstance builds a new use case and can also be called directly.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import login.repository.LoginRepositoryImpl;

public final class SetTokenPaymentUseCaseFactory implements Factory<SetTokenPaymentUseCase> {
  private final Provider<AdditionalServicesRepository> firstProvider;
  /**
   * Provides the concrete login repository, which the use case keeps as its session repository.
   */
  private final Provider<LoginRepositoryImpl> secondProvider;
  private final Provider<BookingRepository> bookingProvider;

  private SetTokenPaymentUseCaseFactory(Provider<AdditionalServicesRepository> firstProvider,
      Provider<LoginRepositoryImpl> secondProvider, Provider<BookingRepository> bookingProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.bookingProvider = bookingProvider;
  }

  public static SetTokenPaymentUseCaseFactory create(
      Provider<AdditionalServicesRepository> firstProvider,
      Provider<LoginRepositoryImpl> secondProvider, Provider<BookingRepository> bookingProvider) {
    return new SetTokenPaymentUseCaseFactory(firstProvider, secondProvider, bookingProvider);
  }

  public static SetTokenPaymentUseCase newInstance(AdditionalServicesRepository tokenRepository,
      LoginRepositoryImpl userRepository, BookingRepository bookingRepository) {
    return new SetTokenPaymentUseCase(tokenRepository, userRepository, bookingRepository);
  }

  @Override public SetTokenPaymentUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get(), bookingProvider.get());
  }
}
