/*
 * Holds a booking's passenger list and a separate list of general passenger types, and answers
 * queries over them: lookup by equality, grouping by type, picking the main passenger and counting
 * passengers with an outgoing or return additional service. The constructor and setPassengerModel
 * store the caller's list, and the getters return that same list, so addPassenger and
 * updatePassenger change it for every holder. Some methods accept a null passenger list, but
 * others do not.
 */
package com.daltetra.alsa.modules.booking.domain.model;

import app.common.id.PassengerFactory;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.AdultPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerBookingModel {

  /**
   * Null until setGeneralPassengersTypes runs; getAdultPassengerList iterates it without a null
   * check.
   */
  private List<TypePassengerModel> generalPassengersTypes;
  private List<PassengerModel> passengerModels;

  public PassengerBookingModel(List<PassengerModel> passengerModels) {
    this.passengerModels = passengerModels;
  }

  public void addPassenger(PassengerModel passengerModel) {
    // Adds to the shared list, which must be non-null and modifiable.
    passengerModels.add(passengerModel);
  }

  public List<PassengerModel> filterPassengersWithPerson(PassengerModel p) {
    List<PassengerModel> passengerModels = new ArrayList<>();
    if (this.passengerModels != null) {
      for (PassengerModel model : this.passengerModels) {
        // Keeps every other passenger that has a person; p is excluded by unique key, not by
        // equals, and must not be null.
        if (!model.getUniqueKey().isEquals(p.getUniqueKey()) && model.hasPerson()) {
          passengerModels.add(model);
        }
      }
    }
    return passengerModels;
  }

  public PassengerModel findPassenger(PassengerModel passengerModel) {
    PassengerModel passengerFoundModel = null;
    // Matching uses PassengerModel.equals, so the result is the first stored equal element and may
    // be a different instance from the argument.
    if (passengerModels != null && passengerModels.contains(passengerModel)) {
      passengerFoundModel = passengerModels.get(passengerModels.indexOf(passengerModel));
    }
    return passengerFoundModel;
  }

  public List<PassengerModel> getAdultPassengerList() {
    List<PassengerModel> adultPassengerList = new ArrayList<>();
    for (TypePassengerModel typePassengerModel : generalPassengersTypes) {
      // Builds new passengers from the matching general types through PassengerFactory, so the
      // result is not taken from passengerModels.
      if (typePassengerModel.getType() == AdultPassengerModel.typePassenger) {
        adultPassengerList.add(PassengerFactory.createPassenger(typePassengerModel));
      }
    }
    return adultPassengerList;
  }

  public List<TypePassengerModel> getGeneralPassengersTypes() {
    return generalPassengersTypes;
  }

  /**
   * Returns the passenger marked as main passenger, or the first passenger of the list if none is marked
   */
  public PassengerModel getMainPassenger() {
    PassengerModel mainPassenger = null;
    // A null or empty list gives null.
    if (passengerModels != null && passengerModels.size() > 0) {
      for (PassengerModel passengerModel : passengerModels) {
        if (passengerModel.isMainPassenger()) {
          mainPassenger = passengerModel;
          break;
        }
      }
      //If not found passanger set as mainPassenger in Passenger, show first in the list
      if (mainPassenger == null) {
        mainPassenger = passengerModels.get(0);
      }
    }
    return mainPassenger;
  }

  public Map<TypePassengerModel, List<PassengerModel>> getPassengerByType() {
    Map<TypePassengerModel, List<PassengerModel>> mapPassengers = new HashMap<>();
    if (passengerModels != null) {
      for (PassengerModel passengerModel : passengerModels) {
        //create passenger group
        if (!mapPassengers.containsKey(passengerModel.getTypePassengerModel())) {
          mapPassengers.put(passengerModel.getTypePassengerModel(), new ArrayList<>());
        }
        mapPassengers.get(passengerModel.getTypePassengerModel()).add(passengerModel);
      }
    }
    return mapPassengers;
  }

  public List<PassengerModel> getPassengerModels() {
    return passengerModels;
  }

  /**
   * Returns the same list as getPassengerModels, with no filtering.
   */
  public List<PassengerModel> getResponsiblePassengers() {
    return passengerModels;
  }

  public int getTotalPassengers() {
    // A null list counts as zero passengers.
    return hasPassengers() ? passengerModels.size() : 0;
  }

  public boolean hasGeneralPassengersTypes() {
    return generalPassengersTypes != null && !generalPassengersTypes.isEmpty();
  }

  public boolean hasPassengers() {
    return passengerModels != null && !passengerModels.isEmpty();
  }

  public boolean hasSinglePassengerAndIsBusplusUser() {
    // Short-circuit evaluation means get(0) runs only when there is exactly one passenger.
    return getTotalPassengers() == 1 && passengerModels.get(0).isBusplusUser();
  }

  public boolean hasSinglePassengerAndIsChildren() {
    return getTotalPassengers() == 1
      && passengerModels.get(0).getTypePassengerModel().getType() == TypePassengerModel.CHILDREN_TYPE;
  }

  public int numPassengerHasOutgoingAdditionalService(AdditionalServiceModel serviceModel) {
    int numPassengersWithService = 0;
    // passengerModels must not be null. For example, if two of three passengers have an outgoing
    // service of serviceModel's type, the result is 2.
    for (PassengerModel passengerModel : passengerModels) {
      if (passengerModel.hasOutgoingAdditionalServiceByType(serviceModel.getType())) {
        numPassengersWithService++;
      }
    }
    return numPassengersWithService;
  }

  public int numPassengerHasReturnAdditionalService(AdditionalServiceModel serviceModel) {
    int numPassengersWithService = 0;
    // Works the same way as the outgoing count, but checks each passenger's return services.
    for (PassengerModel passengerModel : passengerModels) {
      if (passengerModel.hasReturnAdditionalServiceByType(serviceModel.getType())) {
        numPassengersWithService++;
      }
    }
    return numPassengersWithService;
  }

  public void setGeneralPassengersTypes(List<TypePassengerModel> generalPassengersTypes) {
    this.generalPassengersTypes = generalPassengersTypes;
  }

  public void setPassengerModel(List<PassengerModel> passengerModels) {
    this.passengerModels = passengerModels;
  }

  @Override public String toString() {
    return "PassengerBookingModel{"
      + "generalPassengersTypes="
      + generalPassengersTypes
      + ", passengerModels="
      + passengerModels
      + '}';
  }

  public void updatePassenger(PassengerModel passengerModel) {
    // Replaces the first equal element in place or appends the passenger; for example, updating
    // [A, B] with B2 equal to B gives [A, B2].
    if (findPassenger(passengerModel) == null) {
      addPassenger(passengerModel);
    } else {
      passengerModels.set(passengerModels.indexOf(passengerModel), passengerModel);
    }
  }
}
