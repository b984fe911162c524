/*
 * Binds one journey item's ContentJourneyView to a JourneyViewModel. The constructor wires the
 * root, steps and more-info clicks, and updateAll pushes badges, times, names, prices, amenities
 * and the fare block into the view. updateFareState picks the fare block with the same ordered
 * checks that handleSeeFares uses to decide what a click does: package, then fare combo or flex
 * mode, then flex-and-base, otherwise plain. Package views and flex fare rows are built on first
 * need into the three lists and reused after that. User choices go out through the
 * JourneyPresenterListener, tagged with the position set by setPosition.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusCharacteristicModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.presentation.ObjectUtils;

import app.ui.bonus.IconViewFactory;
import app.format.DateFormatter;
import utils.DimensionUtils;
import journeys.presentation.JourneyViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 * Presenter over a ContentJourneyView, binds it to the data of a JourneyViewModel.
 *
 * Responsibilities:
 * - Binds ContentJourneyView to JourneyViewModel data.
 * - Determines what fares to show depending on their type.
 * - Handles the see fares button (packages, flex fares or direct fare selection).
 */
public class ContentJourneyPresenter implements FarePackageView.FarePackageListener {

    /**
     * Item view being driven; its public viewBustType and amenities containers are also edited
     * directly.
     */
    protected final ContentJourneyView view;
    protected final Context context;

    /**
     * Receives the fare and package actions of a journey item.
     */
    public interface JourneyPresenterListener {
        void onFarePackageChosen(JourneyModel journey, FarePackageModel pack, int position);

        void onFareChosen(JourneyModel journey, FareModel fare, int position);

        void onFarePackageDetail(JourneyModel journey, FarePackageModel pack, int position);

        void onPriceShown(String s);

        void onMessageShown(String daySummary);

        void onFareModeChanged(int oldPosition, boolean byFlex);
    }

    /**
     * Notified when the steps of a journey should be shown.
     */
    public interface JourneyInfoCallback {
        void showJourney(JourneyModel journey);
    }

    /**
     * Besides the journey data, this model holds the packagesOpened and hidden flags that the
     * presenter reads and flips, so the open or closed state is kept there rather than in this
     * class.
     */
    private final JourneyViewModel dataSource;
    /**
     * Enabled package views, filled by addPackageFares. Only the first three appear in the
     * expanded list, and more than three changes the see-fares button in bindSeeFares.
     */
    private final List<FarePackageView> fareViews = new ArrayList<>();
    /**
     * Views of packages whose enabled value is exactly "N". showFares appends them after the
     * enabled ones.
     */
    private final List<FarePackageView> disabledPackageViews = new ArrayList<>();
    /**
     * Fare rows for the flex list. They are built only while the list is empty, so later changes
     * to flexEnabled do not reach rows that already exist.
     */
    private final List<FareOldView>    oldFareViews      = new ArrayList<>();
    /**
     * Used only to test whether the departure time falls between 00:00 and 00:59.
     */
    private final DateFormatter timeChecker;

    /**
     * Item index reported with listener callbacks. It is read at click time, so it must be updated
     * when the item moves.
     */
    private int position = 0;
    private JourneyPresenterListener listener;
    private JourneyInfoCallback infoCallback;
    /**
     * When true, fare state and clicks follow the fare-combo branch even if the journey has no
     * combo, and new FareOldView rows are built in flex mode.
     */
    private boolean flexEnabled;

    /**
     * Click listeners are bound at once, but no content is shown until updateAll runs.
     */
    public ContentJourneyPresenter(Context c, JourneyViewModel dataSource, ContentJourneyView view,
                             DateFormatter timeChecker) {
        this.context = c;
        this.dataSource = dataSource;
        this.view = view;
        this.timeChecker = timeChecker;
        bindListeners();
    }

    /**
     * Notify fare was selected.
     *
     * @param newFare the selected fare.
     */
    private void notifyFareSelected(FareModel newFare) {
        // Serves as the click callback of every FareOldView row, so the fare passed on is the one
        // that row was built with.
        if (this.listener != null) {
            listener.onFareChosen(dataSource.getJourney(), newFare, position);
        }
    }

    private void bindInfoClick() {
        // Bound instead of the toggle when the packages don't fit in three rows. Clicking then
        // shows every package through showFares rather than opening or closing the list.
        view.setSeeFaresText(context.getString(R.string.fare_info_link));
        view.getViewSeeFares().setOnClickListener(this::showFares);
    }

    private void onSeeFaresClicked(View v) {
        // The texts are reported before handleSeeFares runs, so they describe the state before the
        // toggle.
        if (!this.dataSource.isPackagesOpened()) {
            listener.onMessageShown(context.getString(R.string.journey_with_seats_flow_button_text));
            listener.onPriceShown(context.getString(R.string.journey_with_seats_flow_button_text));
        }else{
            listener.onPriceShown(context.getString(R.string.journey_with_seats_flow_button_hide_text));
        }
        handleSeeFares(position);
    }

    private void notifyMainFareSelected() {
        if (listener != null) {
            // Reports the flex fare. handleSeeFares uses it for journeys with both a flex and a
            // base fare.
            listener.onFareChosen(dataSource.getJourney(), dataSource.getFlexFare(), position);
        }
    }

    private void onOriginClicked(View v) {
        // The origin, price, destination and root handlers each report a zone message only while
        // packages are closed, then run the same handleSeeFares, so any part of the card acts like
        // the see-fares button.
        if (!this.dataSource.isPackagesOpened()) {
            listener.onMessageShown("Zona horario salida - " + dataSource.getDepartureTimeText());
        }
        handleSeeFares(position);
    }

    private void notifyOutboundFare(int indexFare) {
        if (listener != null) {
            // Reports the base fare. handleSeeFares passes the item position as the index.
            listener.onFareChosen(dataSource.getJourney(), dataSource.getBaseFare(), indexFare);
        }
    }

    private void onPriceClicked(View v) {
        if (!this.dataSource.isPackagesOpened()) {
            listener.onMessageShown("Zona precio - " + dataSource.getMinPriceText());
        }
        handleSeeFares(position);
    }

    private void onDestinationClicked(View v) {
        if (!this.dataSource.isPackagesOpened()) {
            listener.onMessageShown("Zona horario llegada - " + dataSource.getArrivalTimeText());
        }
        handleSeeFares(position);
    }

    private void onRootClicked(View v) {
        if (!this.dataSource.isPackagesOpened()) {
            listener.onMessageShown("Cuadrado general");
        }
        handleSeeFares(position);
    }

    private void onMoreInfoClicked(View v) {
        // With exactly one package, more-info behaves like see fares. Otherwise it asks for
        // package detail with a null package.
        if (this.dataSource.getPackageNumber() == 1) {
            handleSeeFares(position);
        } else {
            listener.onFarePackageDetail(dataSource.getJourney(), null, position);
        }
    }

    private void onStepsClicked(View v) {
        if (infoCallback != null) {
            infoCallback.showJourney(dataSource.getJourney());
        }
    }

    private void showFares(View v) {
        // Clears and re-adds every enabled package and then every disabled one, unlike
        // showFaresList, which stops at three.
        view.clearFares();
        view.addFareTypeViews(fareViews);
        if (!this.disabledPackageViews.isEmpty()) {
            view.addFareTypeViews(disabledPackageViews);
        }
        view.setSeeFaresText(context.getString(R.string.journey_with_seats_flow_button_hide_text));
    }

    private void notifyFlexible(boolean byFlex) {
        if (listener != null) {
            listener.onFareModeChanged(position, byFlex);
        }
    }

    private void removeBusTypeTag() {

        // findViewWithTag matches by equals. Labels from createBusTypeLabel carry their own text
        // as tag, so this removes a label whose text equals the amenity_bus_type string.
        View bustypeView = view.viewBustType.findViewWithTag(context.getString(R.string.amenity_bus_type));
        if (bustypeView != null) {
            view.viewBustType.removeView(bustypeView);
        }
    }

    private void updateFullState() {
        // For a full journey the full-fare look replaces the steps and resets text colours.
        // Running after updateFareState in updateAll, it overrides what that step set.
        if (dataSource.getJourney().isFull()) {
            view.showFullFare();
            view.hideSteps();
            view.resetTextColors();
        } else {
            view.showFullState();
        }
    }

    private void updateAmenities() {
        // Clears first, so calling updateAll again does not duplicate icons.
        view.amenities.removeAllViews();

        boolean shouldShowAlsaBonusIcon = false;

        for (BusCharacteristicModel model : dataSource.getBusCharacteristics()) {

            // Code 12 is never drawn as an icon. Its presence only makes the bonus star visible.
            if (model.getCode() == 12) {
                shouldShowAlsaBonusIcon = true;
            } else {
                view.addAmenity(new IconViewFactory(context, model.getCode()));
            }
        }

        view.setBonusStarVisible(shouldShowAlsaBonusIcon);
    }

    private void updateMoreInfo() {
        if (dataSource.isHighlighted()) {
            view.showNauticArrowOnly();
        }
    }

    private void updateBusType() {
        // Highlighted journeys show only the nautic label; otherwise badge labels are shown. Every
        // label and divider goes in at index 0, so the last one added appears first.
        view.viewBustType.removeAllViews();

        if (dataSource.isHighlighted()) {
            addBusTypeLabel(context.getString(R.string.bustype_nautic));
        } else if (dataSource.hasBadges()) {
            if (dataSource.hasMultipleBadges()) {
                // Example with badges A and B: [A], then [d,A], then [B,d,A], then [d,B,d,A]. The
                // loop at the end strips the leading divider, leaving [B,d,A].
                for (Integer id : dataSource.getBadgeResIds()) {
                    addBusTypeLabel(context.getString(id));
                    addDivider();
                }
            } else {
                addBusTypeLabel(context.getString(dataSource.getBadgeResIds().get(0)));
            }
        }

        if (dataSource.getJourney().getBusCharacteristics() != null && !dataSource.getJourney().getBusCharacteristics().isEmpty()) {
            for (BusCharacteristicModel x : dataSource.getJourney().getBusCharacteristics()) {
                // A code-4 characteristic adds its description at the end, unless the badge ids
                // include the amenity_bus_type string id.
                if (x.getCode() == 4 && isBusTypeAllowed()) {
                    view.showTop();
                    view.viewBustType.addView(createBusTypeLabel(x.getDescription()));
                    removeBusTypeTag();
                }
            }
        }

        // Removes dividers at the start of the row until the first child is a label or the row is
        // empty.
        while (view.viewBustType.getChildAt(0) != null && view.viewBustType.getChildAt(0).getTag() == "tag_divider") {
            View viewToRemove = view.viewBustType.getChildAt(0);
            if (viewToRemove != null && viewToRemove.getTag() == "tag_divider") {
                view.viewBustType.removeView(viewToRemove);
            }
        }
    }

    private void updateDayLabels() {
        // Day names are set only when departure is between 00:00 and 00:59. Otherwise the day
        // labels are left as they were.
        if (timeChecker.isTimeInRange(dataSource.getJourney().getDepartureTime().getTimeAsString(), "00:00", "00:59")) {
            view.setDayOutboundTime(dataSource.getJourney().getDepartureDate().getDayName());
            view.setDayReturnTime(dataSource.getJourney().getArrivalDate().getDayName());
        }
    }

    private void updateDestinationName() {
        view.setDestinationName(dataSource.getDestinationName());
    }

    private void updateDuration() {
        view.setDuration(dataSource.getDuration());
    }

    private void updateFareState() {
        // The order of these checks decides which block wins. It must match handleSeeFares, or the
        // card would show one mode while clicks act in another.
        if (dataSource.hasPackage()) {
            showPriceWithGross();
        } else if (dataSource.hasFareCombo() || this.flexEnabled) {
            showConditions();
            if (dataSource.isPromoFare()) {
                showGrossPrice();
            }
        } else if (dataSource.hasFlexAndBase()) {
            showBeforeAndFlex();
        } else {
            showBeforeState();
        }
    }

    private void updateFasterCheaper() {
        // The two checks are independent, so a journey can show both the faster and the cheaper
        // marks.
        if (dataSource.getJourney().isFaster()) {
            view.showTop();
            view.showFaster();
        }

        if (dataSource.getJourney().isCheaper()) {
            view.showTop();
            view.showCheaper();
        }
    }

    private void updateLabel() {
        if ((dataSource.getLabelText() != null) && (!dataSource.getLabelText().isEmpty())) {
            view.showTop();
            view.setLabelText(dataSource.getLabelText());
        }
    }

    private void doNothing() {
    }

    private void bindSeeFares() {
        // When packages are open, updateFareState fills the lists earlier in updateAll, so the
        // count is known here. Otherwise the lists may still be empty and the toggle is bound.
        if (this.fareViews.size() > 3 || !this.disabledPackageViews.isEmpty()) bindInfoClick();
        else view.getViewSeeFares().setOnClickListener(this::onSeeFaresClicked);
    }

    private void updateOrigin() {
        view.setOriginName(dataSource.getOriginName());
    }

    private void updateOriginTime() {
        view.setTextOutboundTimeJourney(dataSource.getDepartureTimeText());
        view.getViewOrigin().setOnClickListener(this::onOriginClicked);
    }

    private void updatePrice() {
        // The price box is hidden only when there are packages, the minimum price is non-zero and
        // the journey is a change. The click handler is bound in both cases.
        if ((dataSource.getPackageNumber() != 0) && (dataSource.getMinPriceValue() != 0.0) && dataSource.getJourney().isChange()) {
            view.hidePriceContainer();
        } else {
            view.setPriceJourney(dataSource.getMinPriceText());
        }
        view.getViewContainerPrice().setOnClickListener(this::onPriceClicked);
    }

    private void updateReturnTime() {
        view.setReturnTime(dataSource.getArrivalTimeText());
        view.getViewDestination().setOnClickListener(this::onDestinationClicked);
    }

    private void updateStops() {
        view.setStops(dataSource);
    }

    private void updateWarning() {
        if (dataSource.getWarning() != null && !dataSource.getWarning().isEmpty())
            view.setWarningView(dataSource.getWarning());
    }

    private void bindListeners() {
        bindRootClick();
        bindStepsClick();
        bindMoreInfoClick();
    }

    private void beginTransition() {
        // Starts a 100 ms automatic transition on the parent, which animates the layout changes
        // made right after this call. It must therefore come before those changes.
        Transition transition = new AutoTransition();
        transition.setDuration(100);

        TransitionManager.beginDelayedTransition((ViewGroup)view.getParent(), transition);
    }

    private void updateFaresVisibility() {
        // Builds the package views only on the first opening; later openings reuse them.
        if (fareViews.isEmpty() && disabledPackageViews.isEmpty()) {
            addPackageFares();
        }
        showFaresList();
    }

    private void showGrossPriceText(String priceNumber) {
        view.setGrossPrice(priceNumber);
    }

    private void updateFlexFares() {
        if(oldFareViews.isEmpty()){
            addFlexFares();
        }
        showFareViews();
    }

    private void addDivider() {
        View divider = createDivider();
        // Inserted at index 0, the same as labels, so each divider sits just before the label
        // added before it.
        view.viewBustType.addView(divider, 0);
    }

    private void addFarePackage(FarePackageModel pack) {
        FarePackageView pView = new FarePackageView(context, pack, this);
        // Objects.equals treats a null enabled value as not "N", so such packages count as
        // enabled.
        if (Objects.equals(pack.getEnabled(), "N")) {
            disabledPackageViews.add(pView);
        } else {
            fareViews.add(pView);
        }
    }

    private void showGrossPrice() {
        if (dataSource.getBaseFare().hasGrossPrice()) {
            view.setGrossPriceWithSuffix(dataSource.getBaseFare().getGrossPrice().toAmountString());
        }
    }

    private void addBusTypeLabel(String tagName) {
        // A null text is ignored, so no empty label or top section appears.
        if (tagName != null) {
            TextView tv = createBusTypeLabel(tagName);

            view.showTop();

            view.viewBustType.addView(tv, 0);
        }
    }


    private void showFareViews() {
        if(!oldFareViews.isEmpty()){
            view.addFareOldViews(oldFareViews);
        }
    }

    /**
     * Adds a new fare view to the list of current subviews.
     * @param fare the fare to configure the view with.
     * @param packPrice the price string for the original fare type pack.
     */
    private void addOldFareView(FareModel fare, String packPrice) {
        FareOldView fareView = new FareOldView(this.context);
        // Row taps go straight to notifyFareSelected with the row's fare.
        fareView.setClickListener(this::notifyFareSelected);
        fareView.setFareCompatibility(dataSource.isFareCompatible(fare));
        fareView.setFare(fare, this.flexEnabled);

        // With no pack price the row shows no base price.
        if (packPrice != null) {
            fareView.setBasePrice(packPrice);
        }

        oldFareViews.add(fareView);
    }

    private void bindRootClick() {
        this.view.setOnClickListener(this::onRootClicked);
    }

    private void showFaresList() {
        if (!fareViews.isEmpty()) {
            // Example: with five enabled packages, rows 0 to 2 are shown here. bindSeeFares then
            // makes the button show all five.
            if (fareViews.size() > 3) {
                view.addFareTypeViews(fareViews.subList(0, 3));
            } else {
                view.addFareTypeViews(fareViews);
            }
        }
    }

    private void bindMoreInfoClick() {
        view.getButtonMoreInfo().setOnClickListener(this::onMoreInfoClicked);
    }

    private void updateSeeFaresState() {
        // Toggle. The hidden flag is true while the flex list is shown: showFlexState sets it and
        // showSeeFaresDefault clears it.
        if (dataSource.isHidden()) {
            showSeeFaresDefault();
        } else {
            showFlexState();
        }
    }

    private void bindStepsClick() {
        view.getButtonSteps().setOnClickListener(this::onStepsClicked);
    }

    private void showPackageFares() {
        // Clears before refilling, so the reused package views are not added twice.
        beginTransition();
        view.setSeeFaresText(context.getString(R.string.journey_with_seats_flow_button_hide_text));
        view.clearFares();
        view.showWrapperFares();
        updateFaresVisibility();
    }

    private void showSeeFaresDefault() {
        dataSource.setHidden(false);

        view.hideWrapperFares();
        view.setSeeFaresText(context.getString(R.string.journey_with_seats_flow_button_text));
    }

    private View createDivider() {
        View dividerView = new View(context);
        // 8 dp wide spacer. The "tag_divider" tag lets updateBusType find and strip leading
        // dividers.
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtils.dpToPx(8), LinearLayout.LayoutParams.WRAP_CONTENT));
        dividerView.setTag("tag_divider");
        return dividerView;
    }

    public void updateSecondaryButton() {
        // Compact journeys show the parent; others hide it.
        if (dataSource.isCompact()) {
            view.showJourneyParent();
        } else {
            view.hideJourneyParent();
        }
    }

    private TextView createBusTypeLabel(String text) {
        TextView tv = new TextView(context);

        if (text != null) {
            // The two bed bus-type texts get their own colour; any other text gets the default
            // label colour. A null text skips both, and its label shows an empty string.
            if (text.equals(context.getResources().getString(R.string.bustype_cama_climatizado_text)) || text.equals(context.getResources().getString(R.string.bustype_cama_text))) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.bus_type_cama_diana_color));
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.journey_label_text_color));
            }
        }

        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Alsa-SemiBold.otf"));
        tv.setText((CharSequence) ObjectUtils.firstNonNull(text, ""));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.journey_label_text_size));
        // Every label gets the same id and carries its text as tag, which is what removeBusTypeTag
        // searches for.
        tv.setId(R.id.amenity_bus_type);
        tv.setTag(text);
        tv.setAllCaps(true);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setPadding(DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(6));
        tv.setLayoutParams(layoutParams);

        return tv;
    }

    private void showFlexState() {
        // The flag is set before the list is shown, so the next toggle takes the other branch in
        // updateSeeFaresState.
        dataSource.setHidden(true);
        beginTransition();
        view.setSeeFaresText(context.getString(R.string.journey_with_seats_flow_button_hide_text));
        view.clearFares();
        view.showWrapperFares();
        updateFlexFares();
    }

    private void updatePriceDifference() {
        // Boxed values are compared with equals. When min and max differ, the max is shown as the
        // gross price: min 10.0 and max 15.0 shows the amount for 15.0, and equal values show
        // nothing.
        Double minPrice = dataSource.getMinPriceValue();
        Double maxPrice = dataSource.getMaxPrice();

        if (!minPrice.equals(maxPrice)) {
            double diff = maxPrice;
            showGrossPriceText(new PriceModel(diff).toAmountString());
        }
    }

    public void updateFlexButton() {
        // The reverse of updateSecondaryButton: preferred journeys hide the parent.
        if (dataSource.isPreferred()) {
            view.hideJourneyParent();
        } else {
            view.showJourneyParent();
        }
    }

    private void addFlexFares() {
        // With a base price string, the base fare row is dropped and each flex row shows that
        // string as its base price. Without one, every fare gets a row with no base price.
        String originalPriceText = dataSource.getBasePriceString();

        for (FareModel fare : dataSource.getFares()) {
            if (fare.getTypeFare() == FareModel.TypeFare.BASE && originalPriceText != null) {
                continue;
            } else if (fare.getTypeFare() == FareModel.TypeFare.FLX && originalPriceText != null) {
                addOldFareView(fare, originalPriceText);
            } else {
                addOldFareView(fare, null);
            }
        }

    }

    private void showBeforeState() {
        // Plain fares: the from-price label and button stay visible, and the list follows the
        // hidden flag, so its state is kept across updateAll calls.
        view.setLabelFromPrice(context.getString(R.string.journey_with_seats_flow_from_price_text));
        view.showSeeFares();

        if (dataSource.isHidden()) {
            showFlexState();
        } else {
            showSeeFaresDefault();
        }
    }

    private void addPackageFares() {
        // requireNonNull throws if the package list is null. The path through showPriceWithGross
        // checks for a non-empty list before getting here.
        for (FarePackageModel pack : Objects.requireNonNull(dataSource.getJourney().getPackagesModel().getFaresPackages())) {
            addFarePackage(pack);
        }
    }

    private void showBeforeAndFlex() {
        // Flex-and-base mode keeps the list and button hidden and uses the fixed labels "Antes"
        // and "Flex".
        view.setLabelFromPrice("Antes");

        view.hideWrapperFares();

        view.hideSeeFares();

        updatePriceDifference();

        view.setMoreInfoText("Flex");
    }

    private boolean isBusTypeAllowed() {
        // Returns false as soon as any badge id equals the amenity_bus_type string id, which
        // blocks the code-4 label in updateBusType.
        for (int id : dataSource.getBadgeResIds()) {
            if (id == R.string.amenity_bus_type) {
                return false;
            }
        }
        return true;
    }

    private void showPriceWithGross() {
        // One package shows the last-chance info text in place of the see-fares button; several
        // packages show the button with the from-price label.
        if (dataSource.getPackageNumber() == 1) {
            view.resetMoreInfo(context.getString(R.string.journey_price_last_chance_info_text));
            view.setLabelFromPrice("Antes");
        } else {
            view.showSeeFares();
            view.setLabelFromPrice(context.getString(R.string.journey_with_seats_flow_from_price_text));
        }

        if (dataSource.getBaseFare().hasGrossPrice()) {
            showGrossPriceText(dataSource.getBaseFare().getGrossPrice().toAmountString());
        }

        // The package list opens only when the opened flag is set and the package list exists and
        // is not empty. Any other case hides it.
        if (dataSource.isPackagesOpened()
                && dataSource.getJourney().getPackagesModel() != null
                && dataSource.getJourney().getPackagesModel().getFaresPackages() != null
                && !dataSource.getJourney().getPackagesModel().getFaresPackages().isEmpty()
        ) {
            showPackageFares();
        } else {
            view.hideWrapperFares();
        }
    }

    private void handleSeeFares(int position) {
        // Clicking closes an open package list here, but a closed one is not opened here. The
        // listener is told through onFareModeChanged(position, false).
        if (dataSource.hasPackage()) {
            if (dataSource.isPackagesOpened()) {
                dataSource.setPackagesOpened(false);
                view.hideWrapperFares();
                view.setSeeFaresText(context.getString(R.string.journey_with_seats_flow_button_text));
            } else {
                notifyFlexible(false);
            }
        } else if (dataSource.hasFareCombo() || this.flexEnabled) {
            notifyOutboundFare(position);
        } else if (dataSource.hasFlexAndBase()) {
            notifyMainFareSelected();
        } else {
            updateSeeFaresState();
        }
    }

    private void showConditions() {
        // Combo and flex mode hide the price label, list and button, and show the base fare's
        // conditions in the more-info text.
        view.hideLabelFromPrice();
        view.hideWrapperFares();
        view.hideSeeFares();
        view.setMoreInfoText(dataSource.getBaseFare().getConditionsWithPromotionalCode());
    }

    public void updateAll() {
        // updateFareState must run before bindSeeFares, since it may fill the package lists whose
        // sizes bindSeeFares reads.
        updateBusType();
        updateDayLabels();
        updateOriginTime();
        updateOrigin();
        updateReturnTime();
        updateDestinationName();
        updateDuration();
        updateFareState();
        updateStops();
        updateAmenities();
        updateFullState();
        updateMoreInfo();
        updateWarning();
        doNothing();
        updateFasterCheaper();
        bindSeeFares();
        updateLabel();
        updatePrice();
    }

    @Override
    public void onFareSelected(FarePackageModel newPack) {
        if (listener != null) {
            listener.onFarePackageChosen(dataSource.getJourney(), newPack, position);
        }
    }

    @Override
    public void onInfoRequested(FarePackageModel newPack) {
        listener.onFarePackageDetail(dataSource.getJourney(), newPack, position);
    }

    public void setListener(JourneyPresenterListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        // Takes effect on the next click or callback, since position is read when they happen.
        this.position = position;
    }

    public void setFlexEnabled(boolean flex) {
        // Affects the next updateAll and click. Existing flex rows keep the mode they were built
        // with.
        this.flexEnabled = flex;
    }

    public void setInfoCallbackListener(JourneyInfoCallback callback) {
        this.infoCallback = callback;
    }

    public void updateFareButton() {
        // The parent shows when flex is off, when a bonm promotion applies, or when done is set.
        // It is hidden only in flex mode with neither of the other two.
        if (!this.flexEnabled || this.dataSource.hasBonmPromotion() || this.dataSource.done) {
            this.view.showJourneyParent();
        } else {
            this.view.hideJourneyParent();
        }
    }

}
