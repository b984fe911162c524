/*
 * Presenter for the passenger-type selector, built on three JobExecution pipelines sharing one
 * JobInvoker and scheduler: typesLoader runs the load use case, selectionUpdater refreshes the
 * shown types, and confirmUpdater refreshes and then closes. A booking (bindBooking) or booking
 * snapshot (bindBookingSnapshot) first becomes previousTypes. The loaded types become generalTypes
 * (all of them) and currentTypes (the vertical tiles of five classes, each taking item lists from
 * previousTypes). currentTypes is given to the update use case, whose result redraws the view.
 * increment and decrement change counts on currentTypes and request a refresh, and onAccept or a
 * confirm result turns currentTypes into a PassengerBookingModel for the listener. Job errors of
 * type JobError are swallowed on every pipeline.
 */
package com.daltetra.alsa.modules.obtaren.presentation;

import jobs.JobExecution;

import typeusecases.GetTypesPassengerUseCase;
import typeusecases.UpdateTypesPassengerUseCase;

import typeresults.SelectionResult;

import adapter.Visitable;

import app.common.id.PassengerFactory;
import app.common.id.TypePassengerFactory;
import items.TileItem;
import app.stepper.CellList;
import app.stepper.StepController;
import app.tiles.DoubleTile;
import app.tiles.FourTile;
import app.tiles.QuintTile;
import app.tiles.SingleTile;
import app.tiles.Tile;
import app.tiles.TripleTile;
import typefactory.PassengerInfoFactory;
import app.travel.factory.TravelModelFactory;
import jobevents.JobError;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TypesPassengerSelectorPresenter extends BasePresenter<TypesPassengerSelectorView> {

    private final JobInvoker request;
    private final EventJobExecution scheduler;
    private final GetTypesPassengerUseCase loadTypesUseCase;
    private final UpdateTypesPassengerUseCase selectionUseCase;
    private JobExecution<CellList> typesLoader;
    private JobExecution<SelectionResult> selectionUpdater;
    private JobExecution<SelectionResult> confirmUpdater;
    /**
     * Tiles built from the last booking, used as the source of item lists when types are reloaded.
     * It must be non-null before onTypesLoaded; onModelUpdated and the booking handlers set it.
     */
    private List<Tile> previousTypes;
    /**
     * Tiles the user is editing; the list given to selectionUseCase and used to build the result
     * booking.
     */
    private List<Tile> currentTypes;
    /**
     * Every loaded type, including ones not in currentTypes; sent with each selection result.
     */
    private List<TypePassengerModel> generalTypes;
    /**
     * Keeps the error dialog to one showing per booking update.
     */
    private boolean errorShown;

    /**
     * Set when a null snapshot arrives. While set, increment confirms and closes right away
     * instead of only refreshing. Nothing in this class sets it back to false.
     */
    public boolean noBooking = false;

    public TypesPassengerSelectorPresenter(AppViewInjector appViewInjector, JobInvoker request, EventJobExecution scheduler,
                                           GetTypesPassengerUseCase loadTypesUseCase, UpdateTypesPassengerUseCase selectionUseCase) {
        super(appViewInjector);
        this.request = request;
        this.scheduler = scheduler;
        this.loadTypesUseCase = loadTypesUseCase;
        this.selectionUseCase = selectionUseCase;

        // The pipelines are created here, before any method can call execute on them.
        initPipelines();
    }

    private List<PassengerModel> toPassengers(Tile type) {
        List<PassengerModel> passengers = new ArrayList<>();
        // The loop variable is not read. Each item adds one passenger of the tile's own type, so a
        // tile with 3 items gives 3 passengers of the same type.
        for (TileItem t : type.getItems()) {
            passengers.add(PassengerFactory.createPassenger(toTypePassenger(type)));
        }
        return passengers;
    }

    private TypePassengerModel toTypePassenger(Tile type) {
        // Passes the tile's id, title, width, height and vertical flag, in that order, to
        // createType.
        return TypePassengerFactory.createType(type.getId(), type.getTitle(), type.getWidth(), type.getHeight(),type.isVertical());
    }

    private List<Tile> toSelectorTypes(PassengerBookingModel bookingModel) {
        // The capacity is the total passenger count, but that is only a sizing hint; the list gets
        // one tile per type entry in the booking's map.
        List<Tile> selectableTypes = new ArrayList<>(bookingModel.getTotalPassengers());
        Set<Map.Entry<TypePassengerModel, List<PassengerModel>>> entries =
                bookingModel.getPassengerByType().entrySet();
        for (Map.Entry<TypePassengerModel, List<PassengerModel>> entry : entries) {
            Tile typePassenger = TravelModelFactory.create(
                    entry.getKey().getType(),
                    entry.getKey().getLabel(),
                    entry.getKey().getMinimumAge(),
                    entry.getKey().getMaximumAge(),
                    entry.getKey().isVisible());
            // Each passenger of the type becomes one item, so the item count is that type's
            // passenger count.
            typePassenger.setItems(toPassengerInfos(entry.getValue()));
            selectableTypes.add(typePassenger);
        }
        return selectableTypes;
    }

    private List<TileItem> toPassengerInfos(List<PassengerModel> passengerModels) {
        List<TileItem> passengerInfos = new ArrayList<>();
        for (PassengerModel passenger : passengerModels) {
            passengerInfos.add(PassengerInfoFactory.create(passenger.getTypePassenger()));
        }
        return passengerInfos;
    }

    /**
     * Asynchronous: the result arrives through onTypesLoaded on the scheduler.
     */
    private void loadTypes() {
        typesLoader.execute(request);
    }

    private void initPipelines() {
        setupLoadPipeline();
        setupSelectionPipeline();
        setupConfirmPipeline();
    }

    private void setupSelectionPipeline() {
        // selectionUpdater and confirmUpdater run the same use case and differ only in their
        // result handler.
        selectionUpdater = new JobExecution<>(selectionUseCase)
                .withScheduler(scheduler)
                .onResult(this::onSelectionUpdated)
                .onError(JobError.class, this::ignoreSelectionError);
    }

    private void setupConfirmPipeline() {
        confirmUpdater = new JobExecution<>(selectionUseCase)
                .withScheduler(scheduler)
                .onResult(this::onConfirmed)
                .onError(JobError.class, this::ignoreSelectionError);
    }

    private void onSelectionUpdated(SelectionResult model) {
        // Results that are not successful change nothing on screen.
        if (model.isSuccess()) {
            showTypes(model.getCellList().getCells());
            getModel().show();

            // hasError opens the dialog only on the first such result after each onBookingUpdated;
            // the types are still redrawn every time.
            if (model.hasError && !errorShown) {
                errorShown = true;
                getModel().showError();
            }
        }
    }

    private void onConfirmed(SelectionResult model) {
        // The result's content is not read; the booking is rebuilt from currentTypes.
        getModel().notifySelected(buildBookingModel(), generalTypes);
        getModel().hide();
    }

    private void showTypes(List<Tile> cells) {
        // Copies into a List<Visitable> because List<Tile> cannot be passed where List<Visitable>
        // is expected.
        List<Visitable> visitables = new ArrayList<>();
        visitables.addAll(cells);
        getModel().showTypes(visitables);
    }

    private void setupLoadPipeline() {
        typesLoader = new JobExecution<>(loadTypesUseCase)
                .withScheduler(scheduler)
                .onResult(this::onTypesLoaded)
                .onError(JobError.class, this::ignoreLoadError);
    }

    private void addTypeKeepingCount(Tile tile) {
        for (Tile type : previousTypes) {
            // Matches by tile class, not by id, and does not stop at the first match, so the last
            // previous tile of the same class wins. For example, with previous [SingleTile with 2
            // items, SingleTile with 1 item], the new SingleTile gets 1 item.
            if (tile.getClass().equals(type.getClass())) {
                tile.setItems(type.getItems());
            }
        }
        // The tile is added even with no match; it then keeps the items it came with.
        currentTypes.add(tile);
    }

    /**
     * Runs for both the async load and the direct booking path. It replaces generalTypes and
     * currentTypes entirely on each call.
     */
    private void onTypesLoaded(CellList cellList) {

        //Información general permanente
        generalTypes = new ArrayList<>();
        for (Tile tile : cellList.getCells()) {
            generalTypes.add(toTypePassenger(tile));
        }

        //Información de los tipos presentados según la previa selección y el estado de la reserva
        currentTypes = new ArrayList<>();
        // Only vertical tiles of the five listed classes go into currentTypes. For example, cells
        // [vertical SingleTile, non-vertical DoubleTile] give 2 entries in generalTypes but 1 in
        // currentTypes.
        for (Tile tile : cellList.getCells()) {
            if (tile.isVertical()) {
                if (tile instanceof SingleTile) {
                    this.addTypeKeepingCount(tile);
                } else if (tile instanceof TripleTile) {
                    this.addTypeKeepingCount(tile);
                } else if (tile instanceof DoubleTile) {
                    this.addTypeKeepingCount(tile);
                } else if (tile instanceof FourTile) {
                    this.addTypeKeepingCount(tile);
                } else if (tile instanceof QuintTile) {
                    this.addTypeKeepingCount(tile);
                }
            }
        }
        // The use case has to get the new list before the refresh job runs.
        selectionUseCase.setTypes(currentTypes);
        requestSelection();
    }

    /**
     * Errors are swallowed, so a failed job leaves the view as it was.
     */
    private void ignoreSelectionError(JobError error) {}

    private void ignoreLoadError(JobError error) {}

    private void requestSelection() {
        selectionUpdater.execute(request);
    }

    /**
     * Builds tiles from type models only, with no items attached.
     */
    private List<Tile> convertTypes(List<TypePassengerModel> typePassengerModels) {
        List<Tile> obtaRen = new ArrayList<>();
        for (TypePassengerModel model : typePassengerModels) {
            TypePassengerModel typePassenger = model;
            Tile type = TravelModelFactory.create(
                    typePassenger.getType(),
                    typePassenger.getLabel(),
                    typePassenger.getMinimumAge(),
                    typePassenger.getMaximumAge(),
                    typePassenger.isVisible());
            obtaRen.add(type);
        }
        return obtaRen;
    }

    /**
     * Changes counts on currentTypes in place before any job runs.
     */
    public void increment(Tile changedType) {
        selectionUseCase.updateCount(currentTypes, changedType, StepController.Direction.INCREMENT);

        // With no booking, one increment confirms the selection and closes the selector.
        if (noBooking) {
            confirmUpdater.execute(request);
        } else {
            requestSelection();
        }

    }

    /**
     * Unlike increment, this never confirms, even when noBooking is set.
     */
    public void decrement(Tile changedType) {
        selectionUseCase.updateCount(currentTypes, changedType, StepController.Direction.DECREMENT);
        requestSelection();
    }

    public void onCancel() {
        getModel().notifyCancelled();
        getModel().hide();
    }

    public void onAccept() {
        // selected is computed but not passed on; the result comes from all of currentTypes.
        List<Tile> selected = getSelectedTypes();
        getModel().notifySelected(buildBookingModel(), generalTypes);
        getModel().hide();
    }

    public void onBookingLoaded(PassengerBookingModel bookingModel) {
        // A null booking does nothing here; no types are loaded.
        if (bookingModel != null) {
            previousTypes = toSelectorTypes(bookingModel);
            // Calls onTypesLoaded directly with the booking's own general types, bypassing
            // typesLoader and the load use case.
            onTypesLoaded(new CellList(convertTypes(bookingModel.getGeneralPassengersTypes())));
        }
    }

    public void onBookingUpdated(PassengerBookingModel bookingModel) {
        if (bookingModel != null) {
            previousTypes = toSelectorTypes(bookingModel);
        } else {
            noBooking = true;
            getModel().dismiss();
        }
        loadTypes();
        // This is reset right after the async load is queued, so the next hasError result can show
        // the dialog again.
        errorShown = false;
    }

    @Override
    protected void onModelUpdated() {
        // Starts each new view with an empty previousTypes, so addTypeKeepingCount has a list to
        // iterate.
        previousTypes = new ArrayList<>();
    }

    /**
     * Keeps the tiles whose count is above zero, in currentTypes order.
     */
    private List<Tile> getSelectedTypes() {
        List<Tile> selected = new ArrayList<>();
        for (Tile type : currentTypes) {
            if (type.getCount() > 0) {
                selected.add(type);
            }
        }
        return selected;
    }

    /**
     * Creates one passenger per item across all current tiles, including tiles that have no items.
     */
    private PassengerBookingModel buildBookingModel() {
        List<PassengerModel> passengers = new ArrayList<>();
        for (Tile currentType : currentTypes) {
            passengers.addAll(toPassengers(currentType));
        }
        return new PassengerBookingModel(passengers);
    }
}
