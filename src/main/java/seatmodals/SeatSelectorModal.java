/*
 * Turns the inherited passenger selector into the seat-map version by supplying a seat-selection
 * title and no top or bottom layout.
 */
package seatmodals;

import android.content.Context;

import app.mapping.ConverterWrapper;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.modals.SelectorPassengerModal;

/**
 * Passenger selector of the seat map: asks which passenger takes the tapped seat.
 */
public class SeatSelectorModal extends SelectorPassengerModal {

    public SeatSelectorModal(Context context, ConverterWrapper converterWrapper) {
        super(context, converterWrapper);
    }

    /**
     * Zero here and in getBottomLayoutRes stands for "no layout resource", since valid Android
     * resource ids are never 0.
     */
    @Override
    public int getTopLayoutRes() {
        return 0;
    }

    @Override
    public int getTitle() {
        return R.string.dialog_select_seat_title;
    }

    @Override
    public int getBottomLayoutRes() {
        return 0;
    }
}
