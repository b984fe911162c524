/*
 * Row view showing one passenger seat string: the constructor inflates its layout into itself,
 * binds the text view and then sets the given text.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

public class SelectedSeatsPassengersRow extends LinearLayout {

    @BindView(R.id.text_selected_seats)
    TextView textSelectedSeats;

    public SelectedSeatsPassengersRow(Context context, String passengersSeats) {
        super(context);
        // Must come before setSeatText, because textSelectedSeats is null until ButterKnife.bind
        // runs.
        inflateLayout();
        setSeatText(passengersSeats);
    }

    private void setSeatText(String seatText)
    {
        textSelectedSeats.setText(seatText);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.selected_passenger_seats, this);
        ButterKnife.bind(this);
    }
}
