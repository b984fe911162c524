/*
 * Row for one station in the selector list. bind stores the StationElement and, depending on the
 * presenter's location setting and the element's type, either fills the row or shows an empty
 * placeholder. Filling runs a fixed series of helpers, each of which reads the stored item and
 * sets one part of the row: icon, name and font, all-stations label, indent, province, country,
 * divider and favourite star. Taps on the row's text views go to presenter.onStationClick and taps
 * on the star go to presenter.toggleFavourite, both with the last bound item.
 */
package com.daltetra.alsa.modules.stations.presentation.adapter.holders;

import adapters.BaseViewHolder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import app.format.StringUtils;
import app.resources.ResourceDimens;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;
import visitor.elements.StationElement;

import icons.StationTypeIcons;

public class StationViewHolder extends BaseViewHolder<StationElement> {
    // ---------------------------------------------------------------------------------------------
    //  Attributes
    // ---------------------------------------------------------------------------------------------
    private final SelectorStationsPresenter presenter;
    /**
     * Built from this holder's context rather than passed in; used only to read the stop indent
     * dimension.
     */
    private final ResourceDimens dimenCommons;

    // ---------------------------------------------------------------------------------------------
    //  Views
    // ---------------------------------------------------------------------------------------------
    @BindView(R.id.wrapper_item_city_view)
    View wrapperItemCityView;
    @BindView(R.id.wrapper_item_city_empty_view)
    View wrapperItemCityEmtpyView;
    @BindView(R.id.view_name)
    TextView viewName;
    @BindView(R.id.view_all_stations)
    TextView viewAllStations;
    @BindView(R.id.view_province)
    TextView viewProvince;
    @BindView(R.id.view_country)
    TextView viewCountry;
    @BindView(R.id.iv_type_location)
    ImageView ivTypeLocation;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.star_favourite)
    ConstraintLayout starFavourite;

    @BindView(R.id.image_star_favourite)
    ImageView imageStarFavourite;
    /**
     * Set by bind and read by every helper and click handler; it is null before the first bind.
     */
    private StationElement item;

    // ---------------------------------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------------------------------
    public StationViewHolder(View itemView, SelectorStationsPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        this.dimenCommons = new ResourceDimens(getContext());
    }

    // ---------------------------------------------------------------------------------------------
    //  Private Methods
    // ---------------------------------------------------------------------------------------------
    private void applyFont(StationElement item, TextView textView) {
        Typeface font;
        if (!item.hasStops()) {
            font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-Regular.otf");
        } else {
            font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-SemiBold.otf");
        }

        textView.setTypeface(font);
        viewAllStations.setTypeface(font);
    }

    /**
     * Returns ", " only when both province and country exist, so a row with only one of them shows
     * no comma.
     */
    private String buildSeparator() {
        if (item.hasProvinceName() && item.hasCountryName()) {
            return ", ";
        }

        return "";
    }

    private void updateAllStationsVisibility() {
        // Only LOCATION elements show the all-stations label; every other type, including null,
        // hides it.
        if (item.getStationType() == StationModel.TypeStation.LOCATION) {
            viewAllStations.setVisibility(View.VISIBLE);
        } else {
            viewAllStations.setVisibility(View.GONE);
        }
    }

    private void bindCountry() {
        String name = "";
        if (item.hasCountryName()) {
            name = item.getCountryName();
        }
        // nullToEmpty covers a null name even when hasCountryName is true; unlike the province,
        // the country text is not title-cased.
        viewCountry.setText(StringUtils.nullToEmpty(name));
    }

    private void updateDivider() {
        // A flagged element hides its divider, and every other element shows it.
        if (item.isFlagged()) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }
    }

    private void updateStarFavourite() {
        // The star appears only when presenter.isJalraVik() is true, and its image then matches
        // the station's current favourite state: filled or outlined.
        if (presenter.isJalraVik()) {
            if (item.getStation().isFavourite()) {
                imageStarFavourite.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_star_fill));
            } else {
                imageStarFavourite.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_star_border));
            }
            starFavourite.setVisibility(View.VISIBLE);
        } else {
            starFavourite.setVisibility(View.GONE);
        }
    }

    private void bindTypeIcon() {
        StationModel.TypeStation type = item.getStationType();
        // A null type leaves in place whatever icon an earlier bind set.
        if (type != null) {
            ivTypeLocation.setImageDrawable(ContextCompat.getDrawable(getContext(), StationTypeIcons.getIconRes(type)));
        }
    }

    private void bindName() {
        viewName.setText(StringUtils.toTitleCase(item.getStationName()));
        if (item.hasStops()) {
            viewName.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-SemiBold.otf"));
        }

        // Sets the final typeface of both the name and the all-stations label, replacing the one
        // set just above.
        applyFont(item, viewName);
    }

    private void bindProvince() {
        String name = "";
        if (item.hasProvinceName()) {
            name = item.getProvinceName();
        }
        // The separator is added to the province text before title-casing; with a country but no
        // province, "" plus "" leaves this view empty.
        viewProvince.setText(StringUtils.toTitleCase(name + buildSeparator()));
    }

    private void updateCityPadding() {
        // Stops are indented by the baseDividerWidth dimension only while locations are shown;
        // both branches set the padding, so no value from an earlier bind remains.
        if (item.isStop() && (presenter.getShowLocations())) {
            wrapperItemCityView.setPadding(dimenCommons.getDimensionPixels(R.dimen.baseDividerWidth), 0, 0, 0);
        } else {
            wrapperItemCityView.setPadding(0, 0, 0, 0);
        }
    }

    private void showItem() {
        // View visibility
        wrapperItemCityEmtpyView.setVisibility(View.GONE);
        wrapperItemCityView.setVisibility(View.VISIBLE);

        // Logic
        bindTypeIcon();
        bindName();
        updateAllStationsVisibility();
        updateCityPadding();
        bindProvince();
        bindCountry();
        updateDivider();
        updateStarFavourite();
    }

    /**
     * Shows only the empty layout; the hidden wrapper keeps whatever content it held before.
     */
    private void showEmptyItem() {
        wrapperItemCityEmtpyView.setVisibility(View.VISIBLE);
        wrapperItemCityView.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------------------------------------
    //  Public Methods
    // ---------------------------------------------------------------------------------------------
    @Override
    public void bind(StationElement item) {
        this.item = item;

        // Example: with getShowLocations() false, a LOCATION element gets the empty placeholder,
        // while any other type, including a null type, is shown in full; with it true, every
        // element is shown.
        if (presenter.getShowLocations() || item.getStationType() != StationModel.TypeStation.LOCATION) {
            showItem();
        } else {
            showEmptyItem();
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  Listeners
    // ---------------------------------------------------------------------------------------------
    @SuppressWarnings("unusedNoinspection")
    @OnClick({R.id.wrapper_item_city_view, R.id.view_name, R.id.view_province, R.id.view_country, R.id.view_all_stations})
    public void onItemClicked() {
        // Bound to the wrapper, name, province, country and all-stations views; passes the last
        // bound item, which is null if bind never ran.
        presenter.onStationClick(item);
    }

    @SuppressWarnings("unusedNoinspection")
    @OnClick(R.id.star_favourite)
    public void onStarFavouriteClicked() {
        presenter.toggleFavourite(item);
    }
}
