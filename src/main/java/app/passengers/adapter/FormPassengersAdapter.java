package app.passengers.adapter;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.form.adapter.passenger.holders.PeopleDiaryViewHolder;

import adapter.AdapterContract;
import adapters.BaseViewHolder;
import passenger.item.PassengerViewModel;
import visitor.PassengerSelectableVisitor;

/**
 * Rows of the saved passengers on the passenger form. Every passenger uses the same row, whose
 * taps go to the form's presenter.
 */
public class FormPassengersAdapter implements AdapterContract, PassengerSelectableVisitor {

    private final FormPassengerPresenter presenter;

    public FormPassengersAdapter(FormPassengerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int visit(PassengerViewModel passenger) {
        return R.layout.item_form_frequent_passenger;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new PeopleDiaryViewHolder(view, presenter);
    }
}
