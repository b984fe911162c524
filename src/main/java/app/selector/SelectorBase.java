/*
 * Visitor that maps each element type to a station-list layout id, then turns that id, used as the
 * view type, into a holder in createViewHolder. Six visit methods return five layouts, because
 * FareElement and TravellerElement share the main-header layout. createViewHolder checks only
 * three of those layouts. The favourites and main headers fall through to a plain BaseViewHolder,
 * so those rows show their layout but get no presenter.
 */
package app.selector;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;
import com.daltetra.alsa.modules.stations.presentation.adapter.holders.HeaderFrecuencyStationViewHolder;
import com.daltetra.alsa.modules.stations.presentation.adapter.holders.HeaderLetterStationViewHolder;
import com.daltetra.alsa.modules.stations.presentation.adapter.holders.StationViewHolder;

import adapters.BaseViewHolder;
import visitor.elements.FareElement;
import visitor.elements.LabelElement;
import visitor.elements.RouteElement;
import visitor.elements.ServiceElement;
import visitor.elements.StationElement;
import visitor.elements.TravellerElement;
import visitors.ElementVisitor;

/**
 * Rows of the station lists: a station, a letter header, the recent-searches header (which can
 * clear them), the favourites header and the main-stations header. Station rows and the
 * recent-searches header report to the presenter.
 */
public class SelectorBase implements ElementVisitor {

    private final SelectorStationsPresenter presenter;

    public SelectorBase(SelectorStationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int visitStation(StationElement element) {
        return R.layout.item_station;
    }

    @Override
    public int visitLabel(LabelElement element) {
        return R.layout.item_station_letter;
    }

    /**
     * The ServiceElement maps to the frequent-searches header, the only header row that gets the
     * presenter.
     */
    @Override
    public int visitService(ServiceElement element) {
        return R.layout.item_station_frequent_header;
    }

    @Override
    public int visitRoute(RouteElement element) {
        return R.layout.item_station_favourites_header;
    }

    @Override
    public int visitFare(FareElement element) {
        return R.layout.item_station_main_header;
    }

    @Override
    public int visitTraveller(TravellerElement element) {
        // Same layout as visitFare, so both element types end up as the same row kind.
        return R.layout.item_station_main_header;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        // Example: a RouteElement yields item_station_favourites_header, matches none of the three
        // checks and gets a plain BaseViewHolder.
        if (viewType == R.layout.item_station) {
            return new StationViewHolder(view, presenter);
        } else if (viewType == R.layout.item_station_letter) {
            return new HeaderLetterStationViewHolder(view);
        } else if (viewType == R.layout.item_station_frequent_header) {
            return new HeaderFrecuencyStationViewHolder(view, presenter);
        }
        return new BaseViewHolder<>(view);
    }
}
