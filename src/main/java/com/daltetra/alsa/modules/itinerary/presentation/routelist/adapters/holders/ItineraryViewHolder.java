/*
 * Fills one row of an itinerary stop list from a LocationData item. bind stores the item in a
 * field and then runs five helpers in a fixed order, each reading that field: hours, stop icon,
 * name font, address or description by stop type, and the separators above and below the marker.
 * ORIGIN and DESTINATION stops are handled specially across the helpers, with a bold name, a
 * single hour and a hidden separator on the open side. Each helper sets every view it touches to
 * either shown or hidden, so nothing set for an earlier item carries over.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist.adapters.holders;

import location.LocationData;

import adapters.BaseViewHolder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.itinerary.model.ItineraryStop;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

import app.format.StringUtils;

import app.ui.icons.IconResourceMapper;

public class ItineraryViewHolder extends BaseViewHolder<LocationData> {

    /**
     * Stop being shown. bind sets it and every helper reads it, so the helpers may only run after
     * bind has assigned it.
     */
    private LocationData item;
    /**
     * Turns a stop type into the drawable resource used for the marker icon.
     */
    private IconResourceMapper iconResolver;

    @BindView(R.id.linear_schedule)
    LinearLayout linearSchedule;

    @BindView(R.id.text_arrival_hour)
    TextView textArrivalHour;

    @BindView(R.id.text_departure_hour)
    TextView textDepartureHour;

    @BindView(R.id.text_hour)
    TextView textHour;

    @BindView(R.id.view_separator_above)
    View viewSeparatorAbove;

    @BindView(R.id.view_separator_below)
    View viewSeparatorBelow;

    @BindView(R.id.img_type_stop)
    ImageView imgTypeStop;

    @BindView(R.id.label_name)
    TextView labelName;

    @BindView(R.id.label_address)
    TextView labelAddress;

    @BindView(R.id.spannable_description)
    SpannableView spannableDescription;

    public ItineraryViewHolder(View itemView, IconResourceMapper iconResolver ) {
        super(itemView);
        this.iconResolver = iconResolver;
    }


    private void hideAddress() {
        labelAddress.setVisibility(View.GONE);
    }

    private void hideDescription() {
        spannableDescription.setVisibility(View.GONE);
    }

    private void showAddress() {
        labelAddress.setVisibility(View.VISIBLE);
        labelAddress.setText(item.address);
    }

    /**
     * Shows either the address line or the two-part description, depending on the stop type.
     * Origin and destination show the address, transfer and technical stops show a bold lead text
     * plus a full text, and passenger changes show neither.
     */
    private void bindStopType() {

        switch (item.type) {
            case ORIGIN:
                showAddress();
                hideDescription();
                break;
            case TRANSFER:
                showSpannable(R.string.itinerary_transfer_bold, R.string.itinerary_transfer);
                hideAddress();
                break;
            case PASSENGERS_CHANGE:
                hideAddress();
                hideDescription();
                break;
            case TECHNICAL_STOP:
                showSpannable(R.string.itinerary_techical_stop_bold, R.string.itinerary_techical_stop);
                hideAddress();
                break;
            case DESTINATION:
                labelAddress.setVisibility(View.VISIBLE);
                hideDescription();
                labelAddress.setText(item.address);
                break;
        }
    }

    private void applyBoldName() {
        labelName.setText(StringUtils.toTitleCase(item.name));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Alsa-SemiBold.otf");
        labelName.setTypeface(typeface);
    }

    /**
     * Chooses between one hour label and an arrival/departure pair. Origin shows only its
     * departure hour and destination only its arrival hour. Any other stop whose arrival equals
     * its departure, e.g. 10:15 and 10:15, shows just 10:15, while 10:15 and 10:20 show both in
     * linearSchedule.
     */
    private void bindHours() {
        if (item.type == ItineraryStop.StopType.ORIGIN) {
            linearSchedule.setVisibility(View.GONE);
            textHour.setText(item.departureHour);
            textHour.setVisibility(View.VISIBLE);
        } else if ((item.type == ItineraryStop.StopType.DESTINATION) || item.arrivalHour.equals(item.departureHour)) {
            linearSchedule.setVisibility(View.GONE);
            textHour.setText(item.arrivalHour);
            textHour.setVisibility(View.VISIBLE);
        } else {
            textHour.setVisibility(View.GONE);
            textArrivalHour.setText(item.arrivalHour);
            textDepartureHour.setText(item.departureHour);
            linearSchedule.setVisibility(View.VISIBLE);
        }
    }


    private void bindStopIcon() {
        final int iconRes =iconResolver.getSelectedMarkerIcon(item.type);
        imgTypeStop.setImageResource(iconRes);
    }


    /**
     * Origin and destination names get the semibold font and every other listed type gets the
     * regular one. Both paths also set the title-cased name.
     */
    private void applyNameFont() {
        switch (item.type) {
            case ORIGIN:
                applyBoldName();
                break;
            case TRANSFER:
            case PASSENGERS_CHANGE:
                applyRegularName();
                break;
            case TECHNICAL_STOP:
                applyRegularName();
                break;
            case DESTINATION:
                applyBoldName();
                break;
        }
    }

    private void applyRegularName() {
        labelName.setText(StringUtils.toTitleCase(item.name));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Alsa-Regular.otf");
        labelName.setTypeface(typeface);
    }

    /**
     * INVISIBLE rather than GONE keeps the separator's space, so the marker stays aligned while
     * the line is cut above the origin and below the destination.
     */
    private void bindSeparators() {
        //View Separators
        if (item.type == ItineraryStop.StopType.DESTINATION) {
            viewSeparatorBelow.setVisibility(View.INVISIBLE);
        } else {
            viewSeparatorBelow.setVisibility(View.VISIBLE);
        }
        if (item.type == ItineraryStop.StopType.ORIGIN) {
            viewSeparatorAbove.setVisibility(View.INVISIBLE);
        } else {
            viewSeparatorAbove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for transfer and technical stops with a bold resource and a full-text resource. The
     * view is made visible so the two texts show.
     */
    private void showSpannable(int spannableTextRes, int fullTextRes) {
        spannableDescription.setVisibility(View.VISIBLE);
        spannableDescription.setTextSpannable(spannableTextRes);
        spannableDescription.setTextFull(fullTextRes);
    }

    @Override
    public void bind(LocationData item) {
        // Must be assigned before the helpers, which all read item instead of taking it as a
        // parameter.
        this.item = item;
        bindHours();
        bindStopIcon();
        applyNameFont();
        bindStopType();
        bindSeparators();
    }
}
