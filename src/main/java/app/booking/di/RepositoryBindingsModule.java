/*
 * Maps four implementation classes to the interface types the rest of the graph asks for; each
 * method returns its argument unchanged, so no new objects are created here.
 */
package app.booking.di;

import app.booking.data.BookingRepositoryImpl;
import repository.BookingRepository;
import app.passengers.data.PassengerRepository;
import app.passengers.data.TypePassengerRepository;
import app.passengers.source.DefaultPassengerSource;
import app.passengers.source.TypePassengerSource;

import campaign.data.LocalCampaignRepository;
import campaign.repository.CampaignRepository;

public class RepositoryBindingsModule {

  /**
   * SessionRepositoryFactory uses this to expose BookingRepositoryImpl as the
   * repository.BookingRepository type.
   */
  public BookingRepository bindSessionRepository(
      BookingRepositoryImpl sessionRepository) {
    return sessionRepository;
  }

  public CampaignRepository bindTariffRepository(
      LocalCampaignRepository tariffRepository) {
    return tariffRepository;
  }

  public DefaultPassengerSource bindCatalogRepository(PassengerRepository catalogRepository) {
    return catalogRepository;
  }

  public TypePassengerSource bindPromoRepository(TypePassengerRepository promoRepository) {
    return promoRepository;
  }
}
