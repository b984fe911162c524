/*
 * A LinearLayout block for one SeatsSelectedModel. The constructor inflates the block's layout
 * into this view, binds the header text and the passenger container, then shows the header text
 * and adds one SelectedSeatsPassengersRow per body string.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.SeatsSelectedModel;

public class SelectedSeatsHeaderList extends LinearLayout {

    @BindView(R.id.row_passenger)
    LinearLayout rowPassenger;
    @BindView(R.id.header_selected_seats)
    TextView headerSelectedSeats;

    public SelectedSeatsHeaderList(Context context, SeatsSelectedModel seatsSelectedModel)
    {
        super(context);
        // Must run before setTitle, since headerSelectedSeats and rowPassenger stay null until
        // ButterKnife.bind fills them.
        inflateLayout();
        setTitle(seatsSelectedModel);
    }


    private void inflateLayout() {
        inflate(getContext(), R.layout.selected_seats_header, this);
        ButterKnife.bind(this);
    }

    private void setTitle(SeatsSelectedModel seatsSelectedModel) {
        headerSelectedSeats.setText(seatsSelectedModel.getHeaderBlockSeats());



        // Rows are appended in iteration order of getBodyBlockSeats; an empty collection leaves
        // the block showing only its header.
        for (String i: seatsSelectedModel.getBodyBlockSeats()) {
            rowPassenger.addView(new SelectedSeatsPassengersRow(getContext(),i));
        }
    }
}
