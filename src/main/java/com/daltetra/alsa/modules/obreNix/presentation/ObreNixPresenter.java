/*
 * Loads a UserModel and then the passenger aggregate, and decides which passenger fills the main
 * card and which go in the list. The constructor wires two JobExecutions: a user result and a
 * DomainError from the user job both start the passenger job. The passenger job's result goes to
 * onPassengersLoaded, while its DomainError goes to the view as an error. The user is kept in a
 * field only to choose how the main passenger is picked.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import app.passengers.LoadFrecuencyPassengersTask;
import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;
import com.daltetra.alsa.modules.obreNix.presentation.models.factories.FrequentPassengerItemFactory;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.List;

public class ObreNixPresenter extends BasePresenter<ObreNixView> {

  private LoginUseCase userRepository;
  private JobExecution<UserModel> userRequest;

  private LoadFrecuencyPassengersTask passengersRepository;
  private JobExecution<FrecuencyPassengerAggregate> passengersRequest;

  private JobInvoker requestParams;

  private FrequentPassengerItemFactory itemFactory;
  /**
   * Collects the items built by addPassengersFrom; when there is no qualifying user, its first
   * item is removed once it becomes the main passenger.
   */
  private List<FrequentPassengerItem> passengerItems;
  private EventJobExecution errorHandler;
  /**
   * Null until the user job succeeds, and it stays null when that job fails with a DomainError.
   */
  private UserModel user;

  public ObreNixPresenter(AppViewInjector appScheduler, JobInvoker requestParams,
                                     EventJobExecution errorHandler, LoginUseCase userRepository,
                                     LoadFrecuencyPassengersTask passengersRepository,
                                     FrequentPassengerItemFactory itemFactory) {
    super(appScheduler);
    this.requestParams = requestParams;
    this.errorHandler = errorHandler;
    this.userRepository = userRepository;
    this.passengersRepository = passengersRepository;
    this.itemFactory = itemFactory;
    this.passengerItems = new ArrayList<>();
    this.user = null;

    // Both executions are built here so that loadUser can run as soon as the model is updated.
    bindUserRequest();
    bindPassengersRequest();
  }

  @Override
  protected void onModelUpdated() {
    loadUser();
    analytics.logScreenView("mis_billetes", "pasajeros_frecuentes", null);

  }

  public void loadUser() {
    userRequest.execute(requestParams);
  }

  // The passengers are loaded even when the user could not be obtained
  private void retryLoad(DomainError error) {
    loadPassengers();
  }

  private void showMainPassenger(FrequentPassengerItem mainPassenger) {
    getView().showMainPassenger(mainPassenger);
  }

  private void onPassengersLoaded(FrecuencyPassengerAggregate frecuencyPassengerAggregate) {
    // With a qualifying user, the main card is built from the user and every loaded passenger goes
    // to the list; without one, the first loaded passenger becomes the main card. For example,
    // without a qualifying user, 3 passengers give a main card and a list of 2, 1 passenger gives
    // only the main card, and 0 shows nothing.
    if (hasBusplusUser()) {
      showMainPassenger(createMainPassenger());
      if (!(frecuencyPassengerAggregate.hasPassengers())) {
        return;
      }
      addPassengersFrom(frecuencyPassengerAggregate);
    } else {
      if (!(frecuencyPassengerAggregate.hasPassengers())) {
        return;
      }
      addPassengersFrom(frecuencyPassengerAggregate);
      showMainPassenger(passengerItems.get(0));
      if (!(passengerItems.size() > 1)) {
        return;
      }
      // Removed so that the passenger already on the main card is not listed again.
      passengerItems.remove(0);
    }
    showPassengers(passengerItems);
  }

  private void showPassengers(List<FrequentPassengerItem> passengerItems) {
    getView().showPassengers(passengerItems);
  }

  private void showRequestError(DomainError domainError) {
    getView().showError(domainError);
  }

  private void setUser(UserModel user) {
    this.user = user;
    loadPassengers();
  }

  private void addPassengersFrom(FrecuencyPassengerAggregate frecuencyPassengerAggregate) {
    for (PassengerModel passengerModel :
            frecuencyPassengerAggregate.getPassengers()) {
      passengerItems.add(itemFactory.create(passengerModel));
    }
  }


  private void loadPassengers() {
    passengersRequest.execute(requestParams);
  }

  private void bindUserRequest() {
    this.userRequest = new JobExecution<UserModel>(userRepository)
            .onSuccess(user -> setUser(user))
            .onError(DomainError.class, e -> retryLoad(e))
            .withErrorHandler(errorHandler);
  }

  private void bindPassengersRequest() {
    this.passengersRequest = new JobExecution<FrecuencyPassengerAggregate>(passengersRepository)
            .onSuccess(frecuencyPassengerAggregate -> onPassengersLoaded(frecuencyPassengerAggregate))
            .onError(DomainError.class, e -> showRequestError(e))
            .withErrorHandler(errorHandler);
  }


  private boolean hasBusplusUser() {
    // True only for a non-null user whose isJalraVikUser() returns true, so a missing user, for
    // example after the user job failed, counts as false.
    return user != null && user.isJalraVikUser();
  }

  private FrequentPassengerItem createMainPassenger() {

    // Assembles the main passenger from the user's name, surname and identity document, with id 1
    // and a fixed TypePassengerModel labelled "Adulto".
    PersonModel personModel = new PersonModel(1, user.getName(),
            user.getSurname(), user.getDocumentIdentityUserModel(),
            new DateModel().getDate());

    TypePassengerModel typePassengerModel = new TypePassengerModel(
            0,
            0,
            false,
            "Adulto",
            0,
            0,
            true);

    PassengerModel passengerModel = new PassengerModel(1,
            typePassengerModel,
            personModel);

    return itemFactory.create(passengerModel);
  }


}
