/*
 * Two-button modal that lists selected seats, turning each SeatsSelectedModel into one
 * SelectedSeatsHeaderList block inside layoutSelectedSeats. On construction it registers itself
 * with the presenter as its view and disables and hides the negative button, so only the positive
 * one remains. Either button action just hides the modal. Callers fill the title and the seat list
 * through setTitleText and showSelectedSeats.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.SeatsSelectedModel;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.view.SelectedSeatsHeaderList;

import java.util.List;

public class SelectedSeatsModal extends TwoButtonsModal implements SelectedSeatsView {

    @BindView(R.id.title_modal)
    AppCompatTextView titleModal;
    @BindView(R.id.layout_selected_seats)
    LinearLayout layoutSelectedSeats;

    private final SelectedSeatsPresenter presenter;

    public SelectedSeatsModal(Context context, SelectedSeatsPresenter presenter) {
        super(context);
        this.presenter = presenter;
        initialize();
    }

    /**
     * Runs from the constructor right after super(context), so the presenter holds this modal as
     * its view before any caller can use it.
     */
    private void initialize() {
        presenter.updateModel(this);
        setNegativeButtonEnabled(false);
        super.hideNegativeButton();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modal_add_seats_headers;
    }

    @Override
    protected void onNegativeAction() {
        hide();
    }

    @Override
    protected void onPositiveAction() {
        hide();
    }

    public void setTitleText(int resId) {
        titleModal.setText(resId);
    }


    public void showSelectedSeats(List<SeatsSelectedModel> seatsSelectedModelList) {

        // Clearing first makes repeated calls replace the blocks instead of appending to them; an
        // empty list leaves the layout empty.
        this.layoutSelectedSeats.removeAllViews();
        for (SeatsSelectedModel i: seatsSelectedModelList) {
            this.layoutSelectedSeats.addView(new SelectedSeatsHeaderList(getDialogContext(), i));
        }
    }
}
