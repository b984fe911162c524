/*
 * Wraps a JourneyModel for display in a journey list. Most queries pass straight through to the
 * model, and the class keeps its own UI state: selected, highlighted, hidden, done, compact and
 * preferred. At construction it builds a fixed list of string resource ids for service badges by
 * mapping each leg's bus service type to a ServiceCategory and then to a label id. Fare helpers
 * read the journey's fare set to pick flex and base fares, compute prices and spot promotions.
 * accept hands the object to JourneyVisitor.visitJourney for visitor dispatch.
 */
package journeys.presentation;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.DurationModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusCharacteristicModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import journeys.Journey;
import journeys.JourneyVisitor;

public class JourneyViewModel implements Journey {
    private boolean highlighted;
    private boolean selected;
    public boolean done;
    public boolean hidden = false;
    private boolean compact;
    private boolean preferred;
    protected final JourneyModel journey;
    /**
     * Badge label ids computed once in the constructor; later changes to the journey's legs do not
     * update them.
     */
    protected final List<Integer> badgeResIds;

    /**
     * journey is assigned before buildBadgeResIds runs because that method reads the legs through
     * it; swapping the two lines would dereference a null journey.
     */
    public JourneyViewModel(final JourneyModel journey) {
        this.journey = journey;
        this.badgeResIds = buildBadgeResIds();
    }

    /**
     * True when no leg maps to NORMAL, so an empty list also gives true.
     */
    private boolean noLegNormal(final List<LegModel> legs) {
        for (LegModel leg : legs)
            if (toServiceCategory(leg.getServiceType()) == ServiceCategory.NORMAL)
                return false;
        return true;
    }

    /**
     * True when every leg shares one non-NORMAL category, e.g. PREMIUM, PREMIUM; PREMIUM, EUROBUS
     * or any NORMAL leg gives false. It reads the first element, so an empty list would throw, but
     * buildBadgeResIds only reaches it after allNormalAlsaBus has returned false, which never
     * happens for an empty list.
     */
    private boolean sameSpecialServiceForAll(final List<LegModel> legs) {
        final ServiceCategory first = toServiceCategory(legs.get(0).getServiceType());
        for (LegModel leg : legs) if (toServiceCategory(leg.getServiceType()) == ServiceCategory.NORMAL || toServiceCategory(leg.getServiceType()) != first) return false;
        return true;
    }

    /**
     * True when every leg maps to NORMAL, whether or not it is an Alsa bus; true for an empty
     * list.
     */
    private boolean allLegsNormal(final List<LegModel> legs) {
        for (LegModel leg : legs)
            if (toServiceCategory(leg.getServiceType()) != ServiceCategory.NORMAL)
                return false;
        return true;
    }

    /**
     * Stricter form of allLegsNormal: each leg must also report isAlsaBus. An empty list gives
     * true.
     */
    private boolean allNormalAlsaBus(final List<LegModel> legs) {
        for (LegModel leg : legs) if (toServiceCategory(leg.getServiceType()) != ServiceCategory.NORMAL || !leg.isAlsaBus()) return false;
        return true;
    }

    /**
     * Maps the four special service types to their own category and every other type to NORMAL, so
     * ALSA_BUS_NOT_GUARANTEED is never produced here. A null type makes the enum switch throw
     * NullPointerException.
     */
    private ServiceCategory toServiceCategory(final BusServiceTypeModel type) {
        switch (type) {
            case EUROBUS:
                return ServiceCategory.EUROBUS;
            case PREMIUM:
                return ServiceCategory.PREMIUM;
            case SUPRA_PLUS:
                return ServiceCategory.SUPRA_PLUS;
            case SUPRA_ECONOMY:
                return ServiceCategory.SUPRA_ECONOMY;
        }
        return ServiceCategory.NORMAL;
    }

    /**
     * SUPRA_ECONOMY and SUPRA_PLUS share the supra-plus label, so mixed supra legs can yield
     * repeated ids; NORMAL and ALSA_BUS_NOT_GUARANTEED fall to the normal label.
     */
    private int toResId(final ServiceCategory serviceCategory) {
        switch (serviceCategory) {
            case SUPRA_ECONOMY:
            case SUPRA_PLUS:
                return R.string.bus_service_type_supra_plus;
            case PREMIUM:
                return R.string.bus_service_type_premium;
            case EUROBUS:
                return R.string.bus_service_type_eurobus;
            default:
                return R.string.bus_service_type_normal;
        }
    }

    /**
     * Single-leg journeys: a normal Alsa bus gets secured-travel plus normal; otherwise the leg's
     * label id picks the outcome in the switch below.
     */
    private List<Integer> buildBadgeResIds() {
        final List<Integer> ret = new ArrayList<>();
        if (journey.hasSingleLeg()) {
            final LegModel leg = journey.getLegs().get(0);
            if (toServiceCategory(leg.getServiceType()) == ServiceCategory.NORMAL && leg.isAlsaBus()) {
                ret.addAll(Arrays.asList(R.string.journey_badge_secured_travel, R.string.bus_service_type_normal));
            } else {
                // A normal leg that is not an Alsa bus reaches the normal id here and gets no
                // badge at all, e.g. NORMAL with isAlsaBus false gives an empty list.
                final int resId = toResId(toServiceCategory(leg.getServiceType()));
                switch (resId) {
                    case R.string.bus_service_type_normal:
                        break;
                    // these service badges are shown without the secured-travel badge
                    case R.string.bus_service_type_supra_plus:
                    case 2131951780:
                    case 2131951781:
                        ret.add(resId);
                        break;
                    // Ids not matched by the cases above get the secured-travel badge placed
                    // before the service badge, giving two entries.
                    default:
                        ret.add(R.string.journey_badge_secured_travel);
                        ret.add(resId);
                }
            }
        } else {
            final List<LegModel> legs = journey.getLegs();
            // Multi-leg journeys: the checks run in order and the first match wins, so an
            // all-normal Alsa journey gets its two badges before allLegsNormal could give none.
            // Example: [SUPRA_PLUS, SUPRA_ECONOMY] fails sameSpecialServiceForAll because the
            // categories differ, passes noLegNormal and yields two supra-plus ids; [PREMIUM,
            // NORMAL] falls through to the last branch and yields premium then normal.
            if (allNormalAlsaBus(legs))
                ret.addAll(Arrays.asList(R.string.journey_badge_secured_travel, R.string.bus_service_type_normal));
            else if (allLegsNormal(legs)) {
                // all legs normal: no badges
            } else if (sameSpecialServiceForAll(legs)) {
                // One badge for the shared category rather than one per leg.
                ret.add(toResId(toServiceCategory(legs.get(0).getServiceType())));
            } else if (noLegNormal(legs)) {
                for (LegModel leg : legs) ret.add(toResId(toServiceCategory(leg.getServiceType())));
            } else {
                // Legs mixing normal and special services: one id per leg, normal legs included.
                for (LegModel leg : legs) ret.add(toResId(toServiceCategory(leg.getServiceType())));
            }
        }
        return ret;
    }

    public String getWarning() {
        return journey.getWarning();
    }

    public boolean hasBadges() {
        return badgeResIds != null && !badgeResIds.isEmpty();
    }

    public boolean hasFares() {
        return journey.hasFares();
    }

    /**
     * Two or more ids, e.g. secured-travel plus a service label.
     */
    public boolean hasMultipleBadges() {
        return hasBadges() && badgeResIds.size() > 1;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Scans every traveller of every fare and stops at the first promotion code equal to BONM.
     */
    public boolean hasBonmPromotion() {
        for (FareModel fare : journey.getFare().getFares())
            for (TravellerModel travellerModel : fare.getTraveller().getTravellers())
                if (travellerModel.getPromotionCode().equals("BONM"))
                    return true;
        return false;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isDirect() {
        return journey.isDirect();
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isFareCompatible(FareModel currentSelectedFare) {
        return true;
    }

    /**
     * True only for exactly two fares where one is FLX and the other BASE, in either order; two
     * FLX fares, one fare or three fares give false.
     */
    public boolean hasFlexAndBase() {
        List<FareModel> fares = getFares();
        if(fares!=null && fares.size()==2) {
            boolean hasFlx = fares.get(0).getTypeFare()==FareModel.TypeFare.FLX ||fares.get(1).getTypeFare()==FareModel.TypeFare.FLX;
            boolean hasBase =  fares.get(0).getTypeFare()==FareModel.TypeFare.BASE ||fares.get(1).getTypeFare()==FareModel.TypeFare.BASE;
            return hasFlx && hasBase;
        }
        return false;
    }


    public boolean isPreferred() {
        return preferred;
    }

    public boolean isNightly() {
        return journey.getJourneyDetails().isNightly();
    }

    public boolean isPackagesOpened() {
        return journey.isPackagesOpened();
    }

    public boolean isPromoFare() {
        return journey.getJourneyDetails().isPromoFare();
    }

    public boolean isCompact() {
        return compact;
    }

    /**
     * Returns the fare set's hasSingleFare result, or false when the journey has no fares.
     */
    public boolean hasFareCombo() {
        if(hasFares())
            return journey.getFare().hasSingleFare();
        return false;
    }

    public boolean hasPackage() {
        return journey.packageExist();
    }

    public int getPackageNumber() {
        return journey.getPackageNumber();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPreferred(final boolean preferred) {
        this.preferred = preferred;
    }

    public void setPackagesOpened(boolean opened) {
        journey.setPackagesOpened(opened);
    }

    /**
     * done is only ever set to true here; nothing in this class clears it.
     */
    public void markDone() {
        this.done = true;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Double dispatch: the visitor receives this object, and its int result is returned unchanged.
     */
    @Override
    public int accept(final JourneyVisitor visitor) {
        return visitor.visitJourney(this);
    }

    /**
     * Returns the first BASE fare's price string, but only when at least one FLX fare exists; the
     * outer loop only gates on that, so BASE-only fares give null.
     */
    public String getBasePriceString() {
        for (FareModel flexFare : getFares())
            if (flexFare.getTypeFare() == FareModel.TypeFare.FLX)
                for (FareModel fare : getFares())
                    if (fare.getTypeFare() == FareModel.TypeFare.BASE)
                        return fare.getTotalPrice().toPriceString();
        return null;
    }

    public List<BusCharacteristicModel> getBusCharacteristics() {
        return journey.getBusCharacteristics();
    }

    public List<Integer> getBadgeResIds() {
        return badgeResIds;
    }

    public String getDestinationName() {
        return journey.getDestinationName();
    }

    public DurationModel getDuration() {
        return journey.getDuration();
    }

    /**
     * Null rather than an empty list when the journey has no fares, which hasFlexAndBase tests
     * for.
     */
    public List<FareModel> getFares() {
        return hasFares() ? journey.getFare().getFares() : null;
    }

    public JourneyModel getJourney() {
        return journey;
    }

    public String getLabelText() {
        return journey.getLabelText();
    }

    /**
     * Largest total price across the fares, starting from 0, so no fares gives 0.0 and prices at
     * or below 0 never replace it; the result is boxed into a Double.
     */
    public Double getMaxPrice() {
        double ret = 0;
        if (hasFares()) for (FareModel fare : journey.getFare().getFares()) if (fare.getTotalPrice().getPrice() > ret) ret = fare.getTotalPrice().getPrice();
        return ret;
    }

    public Double getMinPriceValue() {
        return journey.getMinPrice().getPrice();
    }

    public String getOriginName() {
        return journey.getOriginName();
    }

    public String getDepartureTimeText() {
        return journey.getDepartureTime().toString();
    }

    public String getMinPriceText() {
        return journey.getMinPrice().toString();
    }

    public String getArrivalTimeText() {
        return journey.getArrivalTime().toString();
    }

    /**
     * First fare typed FLX in list order, or null when there are no fares or none is FLX.
     */
    public FareModel getFlexFare() {
        if (hasFares())
            for (FareModel fare : getFares()) if (fare.getTypeFare() == FareModel.TypeFare.FLX) return fare;
        return null;
    }

    /**
     * Takes the fare set's first fare by position, not by searching for the BASE type as
     * getBasePriceString does.
     */
    public FareModel getBaseFare() {
        return hasFares() ? journey.getFare().getFirst() : null;
    }

    public Integer getStops() {
        return journey.getStops();
    }

    public int getTransfers() {
        return journey.getTransfers();
    }

    public enum ServiceCategory {
        ALSA_BUS_NOT_GUARANTEED,
        SUPRA_ECONOMY,
        NORMAL,
        EUROBUS,
        PREMIUM,
        SUPRA_PLUS
    }

}
