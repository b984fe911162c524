/*
 * Builds the lists of extra services to offer for the stored booking. call() loads the booking and
 * the services aggregate and reprices any travel insurance entry by passengers and legs. It pulls
 * donations and the carbon footprint entry out of the premium list and saves them onto the
 * booking. Finally it stamps a display order from the settings' extras config onto both lists.
 * Payment and session errors map to Header.create(), validation errors to ItemGroup of the error
 * list, and connection errors to Footer.create().
 */
package additionalservices;

import app.additionalservices.AdditionalServicesDiff;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.client.ExtrasConfig;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.settings.AppSettingsSource;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesAggregate;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import usecase.UseCase;
import repository.BookingRepository;

import java.util.ArrayList;
import java.util.List;

public class LoadAdditionalServicesUseCase implements UseCase<Result<AdditionalServicesDiff>> {

  private final BookingRepository bookingRepository;
  private final AdditionalServicesRepository additionalServicesRepository;
  /**
   * Despite its name this field is the settings source; only its getExtras() list is read, and
   * only to assign display order.
   */
  private final AppSettingsSource priceRepository;

  public LoadAdditionalServicesUseCase(AdditionalServicesRepository additionalServicesRepository,
      BookingRepository bookingRepository, AppSettingsSource priceRepository) {
    this.additionalServicesRepository = additionalServicesRepository;
    this.bookingRepository = bookingRepository;
    this.priceRepository = priceRepository;
  }

  /**
   * The total is unit price times passengers times legs; callers pass the passenger count first
   * and the leg count second, e.g. 10.0 × 2 × 3 = 60.0.
   */
  private double calculateInsurance(int bookingInsurances, int bookingQuestions,
      double insurancePrice) {
    return insurancePrice * bookingInsurances * bookingQuestions;
  }

  /**
   * Sorts premiums in one pass into donations, a single carbon footprint entry and everything
   * else. When several entries are carbon footprints, the last one seen is kept. Only the third
   * group is returned.
   */
  private ArrayList<AdditionalServiceModel> extractPremiumServices(
      List<AdditionalServiceModel> premiums, BookingModel bookingModel) throws SessionException {
    ArrayList<AdditionalServiceModel> premiumServices = new ArrayList<>();
    ArrayList<AdditionalServiceModel> donations = new ArrayList<>();
    AdditionalServiceModel footprint = null;
    for (AdditionalServiceModel model : premiums) {
      if (model.isDonation()) {
        donations.add(model);
      } else if (model.isCarbonFootprint()) {
        footprint = model;
      } else {
        premiumServices.add(model);
      }
    }
    // Each non-empty group is set on the booking and saved at once, so this method saves zero, one
    // or two times. With neither group present the booking is not saved here.
    if (!donations.isEmpty()) {
      bookingModel.setDonationAdditionalService(donations);
      bookingRepository.save(bookingModel);
    }
    if (footprint != null) {
      bookingModel.setFootprintAdditionalService(footprint);
      bookingRepository.save(bookingModel);
    }
    return premiumServices;
  }

  /**
   * For each extras config with both order and code set, copies its order onto every service in
   * either list whose type code is == to the config code. Configs are walked in list order, so
   * when two share a code the later one's order is what remains.
   */
  private void assignOrder(List<AdditionalServiceModel> additionalServices,
      List<AdditionalServiceModel> premiumServices)
      throws PaymentException, ValidationFailedException, ConnectionException {
    for (ExtrasConfig priceConfig : priceRepository.getExtras()) {
      for (AdditionalServiceModel additionalService : additionalServices) {
        if (priceConfig.getOrder() != null && priceConfig.getCode() != null) {
          if (additionalService.getType().getCodeType() == priceConfig.getCode()) {
            additionalService.setOrder(priceConfig.getOrder());
          }
        }
      }
      for (AdditionalServiceModel additionalService : premiumServices) {
        if (priceConfig.getOrder() != null && priceConfig.getCode() != null) {
          if (additionalService.getType().getCodeType() == priceConfig.getCode()) {
            additionalService.setOrder(priceConfig.getOrder());
          }
        }
      }
    }
  }

  private List<AdditionalServiceModel> applyInsurancePrices(
      List<AdditionalServiceModel> additionalServices, BookingModel bookingModel) {
    // The size is read once before the loop; this holds because set() replaces an element in place
    // and never changes the list length.
    for (int i = 0, additionalServicesSize = additionalServices.size(); i <
        additionalServicesSize; i++) {
      AdditionalServiceModel additionalService = additionalServices.get(i);
      // Only TRAVEL_INSURANCE entries are repriced; every other service keeps its original model.
      if (additionalService.getType().equals(AdditionalServiceType.TRAVEL_INSURANCE)) {
        PriceModel priceModel = additionalService.getPriceModel();
        int outboundLegs = bookingModel.getOutboundLegs().size();
        // Legs count both directions, with zero return legs when the booking has none. Example: 2
        // passengers, 2 outbound and 1 return leg, unit price 10.0 gives 10.0 × 2 × 3 = 60.0.
        int inboundLegs = bookingModel.hasReturnLegs() ? bookingModel.getReturnLegs().size() : 0;
        PriceModel pricePerItem = new PriceModel(
            calculateInsurance(bookingModel.getPassengers().size(), outboundLegs + inboundLegs,
                priceModel.getPrice()));
        // A new model replaces the entry, with the computed total as its first price and the
        // original unit price model passed alongside. Every other field is copied from the old
        // entry; the input list itself is modified.
        additionalServices.set(i, new AdditionalServiceModel(additionalService.getType().getCodeType(),
            additionalService.getType(), pricePerItem, priceModel, additionalService.isEnabled(),
            additionalService.getName(), additionalService.getUrlMoreInfo(),
            additionalService.getCategoryString(), additionalService.getStep(),
            additionalService.getQuestions(), additionalService.getJourneyLegs(),
            additionalService.getObservations(), additionalService.isDonation(),
            additionalService.isSelected()));
      }
    }
    return additionalServices;
  }

  @Override public Result<AdditionalServicesDiff> call() {
    try {
      BookingModel bookingModel = bookingRepository.load();
      AdditionalServicesAggregate data = additionalServicesRepository.getAggregate();
      // Insurance is repriced before assignOrder runs, so the order is stamped on the replacement
      // models that end up in the result and not on the discarded ones.
      List<AdditionalServiceModel> additionalServices =
          applyInsurancePrices(data.getAdditionalServices(), bookingModel);
      // This step can save the booking, which is one reason SessionException is caught below.
      ArrayList<AdditionalServiceModel> premiumServices =
          extractPremiumServices(data.getPremiumAdditionalService(), bookingModel);
      assignOrder(additionalServices, premiumServices);
      return new Result<>(new AdditionalServicesDiff(additionalServices, premiumServices,
          bookingModel.canChangeSeat()));
    } catch (PaymentException | SessionException e) {
      return new Result<>(Header.create());
    } catch (ValidationFailedException exception) {
      return new Result<>(ItemGroup.of(exception.getErrors()));
    } catch (ConnectionException e) {
      return new Result<>(Footer.create());
    }
  }
}
