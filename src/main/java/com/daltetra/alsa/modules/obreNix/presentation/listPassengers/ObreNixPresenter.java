/*
 * Loads and deletes frequent passengers for the list view. loadObreNix runs the user job. A
 * non-null user is stored and triggers the second load task, while a null user or a user error
 * falls back to the first one. Both load tasks deliver to renderAggregate. It rebuilds
 * passengerItems, adds a main passenger built from the user when hasJalraVik holds, shows either
 * the list or the empty state, and then asks the view to refresh. deletePassenger records the
 * person and runs the delete task. Its result shows a message and then renders the returned
 * aggregate. All four JobExecutions are built once in the constructor and re-executed on each
 * call.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import android.content.res.Resources;

import app.login.usecase.SessionLoginCallable;

import app.passenger.PassengerMapper;

import app.passengers.DeleteFrecuencyPassengerTask;

import app.passengers.LoadFrecuencyPassengersTask;

import jobevents.JobError;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import passenger.visit.PassengerVisitable;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.List;

public class ObreNixPresenter extends BasePresenter<ObreNixView> {

    private final SessionLoginCallable userGetter;
    private JobExecution<UserModel> userSubscription;
    private final LoadFrecuencyPassengersTask passengersUseCase;
    private JobExecution<FrecuencyPassengerAggregate> passengersSubscription;
    /**
     * Set only when the user job returns non-null, and never reset here. A later null result or
     * error keeps the last loaded user.
     */
    private UserModel user;
    private final JobInvoker useCaseRunner;
    private final EventJobExecution errorHandler;
    private final PassengerMapper passengerMapper;
    /**
     * One list shared across renders. It is cleared at the start of renderAggregate, and its
     * reference is what the view receives.
     */
    private final List<PassengerVisitable> passengerItems;

    /**
     * The delete task. deletePassenger sets its person before every run.
     */
    private final DeleteFrecuencyPassengerTask mainPassengerUseCase;
    private final Resources resources;

    /**
     * The person from the last deletePassenger call, read by onMainPassengerLoaded for the
     * confirmation message.
     */
    private PersonModel person;
    private JobExecution<FrecuencyPassengerAggregate> alsaPassengersSubscription;
    private final LoadFrecuencyPassengersTask alsaPassengersUseCase;
    private JobExecution<FrecuencyPassengerAggregate> mainPassengerSubscription;


    public ObreNixPresenter(AppViewInjector viewInjector, JobInvoker useCaseRunner, EventJobExecution errorHandler,
                                       SessionLoginCallable userGetter, LoadFrecuencyPassengersTask passengersUseCase,
                                       LoadFrecuencyPassengersTask alsaPassengersUseCase,
                                       PassengerMapper passengerMapper, DeleteFrecuencyPassengerTask mainPassengerUseCase,
                                       Resources resources) {
        super(viewInjector);

        this.useCaseRunner = useCaseRunner;
        this.errorHandler = errorHandler;
        this.userGetter = userGetter;
        this.passengersUseCase = passengersUseCase;
        this.alsaPassengersUseCase = alsaPassengersUseCase;
        this.passengerMapper = passengerMapper;
        this.mainPassengerUseCase = mainPassengerUseCase;
        this.resources = resources;
        this.passengerItems = new ArrayList<>();
        // Building the subscriptions here ensures each exists before any public method executes
        // it.
        initUserSubscription();
        initPassengersSubscription();
        initAlsaSubscription();
        initMainPassengerSubscription();
    }


    @Override
    protected void onModelUpdated() {

    }

    private boolean hasJalraVik() {
        // False until a non-null user has been loaded, so no main passenger is built before then.
        return user!=null && user.isJalraVikUser();
    }

    public void requestDelete(PersonModel frequetPassengerId) {
        // Only asks the view to confirm. Nothing is deleted until deletePassenger is called.
        getModel().showDeleteConfirmation(frequetPassengerId);
    }

    public void onPassengerSelected(PassengerVisitable passengerVisitable) {
        getModel().navigateToPassenger(passengerVisitable.getPassenger());
    }

    private void renderPassengers(List<PassengerVisitable> passengers) {
        getModel().showPassengers(passengers);
    }

    private void renderMainPassenger(PassengerVisitable passenger) {
        getModel().showMainPassenger(passenger);
    }


    private void addPassengers(FrecuencyPassengerAggregate parentPassenger) {
        // Appends in the aggregate's order. This relies on renderAggregate clearing the list
        // first, otherwise items would repeat.
        for (PassengerModel passengerModel: parentPassenger.getPassengers()) {
            passengerItems.add(passengerMapper.map(passengerModel));
        }

    }


    private void initPassengersSubscription() {
        // Shares renderAggregate and onPassengersError with the second load subscription. The two
        // differ only in the task they run.
        passengersSubscription = new JobExecution<FrecuencyPassengerAggregate>(passengersUseCase)
                .onResult(this::renderAggregate)
                .onError(JobError.class, this::onPassengersError)
                .withErrorHandler(errorHandler);
    }


    private void initAlsaSubscription() {
        alsaPassengersSubscription = new JobExecution<FrecuencyPassengerAggregate>(alsaPassengersUseCase)
                .onResult(this::renderAggregate)
                .onError(JobError.class, this::onPassengersError)
                .withErrorHandler(errorHandler);
    }



    private void initUserSubscription() {
        userSubscription = new JobExecution<UserModel>(userGetter)
                .onResult(this::onUserLoaded)
                .onError(JobError.class, this::onUserError)
                .withErrorHandler(errorHandler);
    }

    private void initMainPassengerSubscription() {
        mainPassengerSubscription = new JobExecution<FrecuencyPassengerAggregate>(mainPassengerUseCase)
                .onResult(this::onMainPassengerLoaded)
                .onError(JobError.class, this::onMainPassengerError)
                .withErrorHandler(errorHandler);
    }

    private void onMainPassengerLoaded(FrecuencyPassengerAggregate parentPassenger) {
        // person is set in deletePassenger before the task starts, so it is non-null here. The
        // message is sent before the list is re-rendered.
        getModel().showMessage(person.getFullName());
        renderAggregate(parentPassenger);
    }

    /**
     * Example: a user for whom hasJalraVik holds and an aggregate of three passengers. The main
     * passenger is shown, the list is cleared and refilled with three mapped items, showPassengers
     * gets them, then notifyDataChanged. With zero passengers, showNoPassengers replaces
     * showPassengers and the list stays empty, but notifyDataChanged is still sent.
     */
    private void renderAggregate(FrecuencyPassengerAggregate parentPassenger){
        passengerItems.clear();
        if (hasJalraVik()){
            renderMainPassenger(buildMainPassenger());
        }
        if (parentPassenger.hasPassengers()) {
            addPassengers(parentPassenger);
            renderPassengers(passengerItems);
        } else {
            getModel().showNoPassengers();
        }
        getModel().notifyDataChanged();
    }

    private void onUserLoaded(UserModel user) {
        // A null user is not an error. It just takes the first load task and leaves any earlier
        // user in place.
        if (user!=null){
            this.user = user;
            loadAlsaPassengers();
        } else {
            loadPassengers();
        }
    }

    private PassengerVisitable buildMainPassenger(){
        // Called only when hasJalraVik holds, so user is non-null here. The person and passenger
        // both get id 1, and the person's date is taken when this runs.
        PersonModel person = new PersonModel(1,
                user.getName(),
                user.getSurname(),
                user.getDocumentIdentityUserModel(),
                new DateModel().getDate()
        );
        TypePassengerModel typePassengerModel = new TypePassengerModel(0, 0, false,
                resources.getText(R.string.pax_main).toString(),
                0, 0, true);
        PassengerModel passengerModel = new PassengerModel(1, typePassengerModel, person);
        return passengerMapper.map(passengerModel);
    }


    private void onMainPassengerError(JobError jobError) {
        getModel().showError(jobError);
    }

    private void onPassengersError(JobError jobError) {
        getModel().showError(jobError);
    }

    private void onUserError(JobError jobError) {
        // A failed user lookup is not shown to the view. It silently falls back to the first load
        // task.
        loadPassengers();
    }

    private void loadAlsaPassengers() {
        alsaPassengersSubscription.execute(useCaseRunner);
    }

    private void loadPassengers() {
        passengersSubscription.execute(useCaseRunner);
    }

    public void loadObreNix() {
        // Public entry point, called by the activity on each resume. Every call restarts the user
        // job.
        userSubscription.execute(useCaseRunner);
    }

    public void deletePassenger(PersonModel person) {
        // The order matters: person is stored and handed to the task before execute, because the
        // result callback reads it.
        this.person = person;
        mainPassengerUseCase.setPerson(person);
        mainPassengerSubscription.execute(useCaseRunner);
    }
}
