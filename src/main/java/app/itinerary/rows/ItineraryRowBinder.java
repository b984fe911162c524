/*
 * Row factory for the itinerary list. Every LocationData maps to the same view_itinerary_item
 * layout, and each view holder is an ItineraryViewHolder built with the stored IconResourceMapper.
 */
package app.itinerary.rows;

import android.view.View;

import app.ui.icons.IconResourceMapper;

import location.LocationData;

import adapters.BaseViewHolder;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryPresenter;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.adapters.holders.ItineraryViewHolder;

public class ItineraryRowBinder implements ItineraryRowFactory {

    ItineraryPresenter presenter;
    IconResourceMapper viewModel;

    public ItineraryRowBinder(ItineraryPresenter presenter, IconResourceMapper viewModel){

        this.presenter = presenter;
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId(LocationData locationData) {
        // The item is ignored, so the list has a single row layout.
        return R.layout.view_itinerary_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int layoutId) {
        // layoutId is ignored, so the holder type never varies with it.
        return new ItineraryViewHolder(itemView, viewModel);
    }
}
