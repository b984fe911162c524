/*
 * Supplies row layouts and view holders for the discount list on the passenger form. Each item
 * kind maps to a layout id, and createViewHolder switches on those same ids as its viewType. The
 * two discount holders share the presenter and dialog held here, while header-style rows get a
 * plain BaseViewHolder.
 */
package app.passengers.adapter;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders.AcumulativeDiscountViewHolder;
import com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders.NotAcumulativeDiscountViewHolder;

import adapters.BaseViewHolder;
import discounts.DiscountViewTypeProvider;
import passenger.item.EmptyPassengerItem;
import passenger.item.ExtendedPassengerItem;
import passenger.item.NoPassengerItem;
import passenger.item.NullExtendedItem;
import passenger.item.SimplePassengerItem;

/**
 * Rows of the discounts on the passenger form: the two kinds of discount, whose taps go to the
 * form's presenter, and the section rows between them, which carry no data.
 */
public class FormDiscountsAdapter implements DiscountViewTypeProvider {

    private final FormPassengerPresenter presenter;
    private final OneButtonDialog dialog;

    public FormDiscountsAdapter(FormPassengerPresenter presenter, OneButtonDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public int getPassengerHeaderLayout(NoPassengerItem passengerHeader) {
        return R.layout.item_passenger_header;
    }

    @Override
    public int getPassengerInfoLayout(EmptyPassengerItem emptyPassengerItem) {
        // Three item kinds share item_passenger_header, so createViewHolder cannot tell them apart
        // and builds the same plain holder for each.
        return R.layout.item_passenger_header;
    }

    @Override
    public int getAcumulativeDiscountLayout(SimplePassengerItem passenger) {
        return R.layout.item_form_discount;
    }

    @Override
    public int getNotAcumulativeDiscountLayout(ExtendedPassengerItem passenger) {
        return R.layout.item_form_not_accumulative_discount;
    }

    @Override
    public int getDiscountInfoLayout(NullExtendedItem discountInfoItem) {
        return R.layout.item_passenger_header;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // A switch on layout ids needs them to be compile-time constants, which holds for an
        // application module's R class but not for a library module's, whose R fields are not
        // final.
        switch (viewType) {
            case R.layout.item_form_discount:
                return new AcumulativeDiscountViewHolder(view, presenter, dialog);
            case R.layout.item_form_not_accumulative_discount:
                return new NotAcumulativeDiscountViewHolder(view, presenter, dialog);
            default:
                // Any other viewType, item_passenger_header included, gets a BaseViewHolder with
                // no presenter or dialog.
                return new BaseViewHolder<>(view);
        }
    }
}
