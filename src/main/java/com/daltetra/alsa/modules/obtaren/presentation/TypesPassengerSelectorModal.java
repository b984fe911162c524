/*
 * Two-button modal that lists passenger types in a RecyclerView and passes user actions to
 * TypesPassengerSelectorPresenter. The negative and positive buttons call the presenter's onCancel
 * and onAccept. The presenter answers through the view methods here, and the selection and cancel
 * results go on to an optional SelectionListener. bindBooking and bindBookingSnapshot feed a
 * booking to the presenter, and the presenter later fills the list through showTypes. Setup order
 * matters: the presenter is attached and the list adapter created in the constructor, before any
 * showTypes call.
 */
package com.daltetra.alsa.modules.obtaren.presentation;

import adapter.Visitable;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.List;

import dialogs.DialogContract;
import typeadapter.TypesPassengerAdapter;
import app.obtaren.di.TypePassengerAdapterDelegate;

public class TypesPassengerSelectorModal extends TwoButtonsModal implements TypesPassengerSelectorView {

    private final TypesPassengerSelectorPresenter presenter;
    /**
     * One dialog instance is reused for every error shown.
     */
    private OneButtonDialog errorDialog;

    @BindView(R.id.list_types_passenger)
    RecyclerView listTypesPassenger;
    /**
     * Handed to the TypesPassengerAdapter in setupList.
     */
    TypePassengerAdapterDelegate typePassengerViewModel;
    private TypesPassengerAdapter adapter;
    private SelectionListener listener;

    public TypesPassengerSelectorModal(Context context,
                                       TypesPassengerSelectorPresenter presenter,
                                       TypePassengerAdapterDelegate typePassengerViewModel,
                                       OneButtonDialog errorDialog) {
        super(context);
        this.presenter = presenter;
        this.typePassengerViewModel = typePassengerViewModel;
        this.errorDialog = errorDialog;
        // setupList uses listTypesPassenger, so the view binding must have filled that field by
        // this point.
        attachPresenter();
    }

    private void attachPresenter() {
        // Registers this modal as the presenter's view before the list is built.
        presenter.updateModel(this);
        setupList();
    }

    @Override
    public void dismiss() {
        // Does not close the modal; it only hides the positive button. The presenter calls this
        // when it gets a null booking snapshot.
        setPositiveButtonVisible(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modal_select_types_passenger;
    }

    @Override
    protected void onNegativeAction() {
        presenter.onCancel();
    }

    @Override
    public void notifyCancelled() {
        // If no listener is set, the cancel event is dropped.
        if (listener == null) return;
        listener.notifyCancelled();
    }

    @Override
    protected void onPositiveAction() {
        presenter.onAccept();
    }

    @Override
    public void notifySelected(PassengerBookingModel passengerBookingModel,
                               List<TypePassengerModel> availableTypes) {
        // If no listener is set, the selection is dropped.
        if (listener == null) return;
        listener.notifySelected(passengerBookingModel, availableTypes);
    }

    public void setupList() {
        listTypesPassenger.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
        // Each call makes a new adapter and replaces the old one, so rows shown earlier are lost
        // until showTypes runs again.
        adapter = new TypesPassengerAdapter(typePassengerViewModel);
        listTypesPassenger.setAdapter(adapter);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void bindBooking(PassengerBookingModel bookingModel) {
        // Sets the types from the booking itself, with no load job.
        presenter.onBookingLoaded(bookingModel);
    }

    public void bindBookingSnapshot(PassengerBookingModel bookingModel) {
        // Starts an asynchronous type load through the presenter. A null booking here puts the
        // presenter into its no-booking mode.
        presenter.onBookingUpdated(bookingModel);
    }

    @Override
    public void showError() {
        // The body text is always the same string resource, whatever caused the error.
        errorDialog.setBodyText(context.getString(R.string.booking_details_journey_same_train));
        errorDialog.setCancelable(true);
        errorDialog.show();
    }

    @Override
    public void showTypes(List<Visitable> types) {
        // Needs setupList to have run first, because adapter is only created there.
        adapter.setData(types);
    }

    /**
     * Gets the modal's final result: a cancel, or a booking made from the chosen types together
     * with the full list of types.
     */
    public interface SelectionListener extends DialogContract.DialogListener {
        void notifyCancelled();
        void notifySelected(PassengerBookingModel booking, List<TypePassengerModel> availableTypes);
    }
}
