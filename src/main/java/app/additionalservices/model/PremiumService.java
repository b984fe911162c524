/*
 * A text-backed extra of type PREMIUM. Unlike the other fixed-type services here, it takes its
 * subtitle, sort order, info text and notes from the constructor instead of reading them from the
 * AppComponent; the icon and the inherited title still come from booking. hasInfo lets callers
 * skip info when it is null or empty.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import adapter.Visitable;
import additionalservice.AppComponent;

public class PremiumService extends TextAdditionalService<PremiumService> implements Visitable<AdditionalServiceVisitor> {

    private final String subtitle;
    private final int sortOrder;
    private final String info;
    private final String notes;
    private boolean expanded;

    public PremiumService(AppComponent booking, String description, String details, boolean required, Action actions,
                          String code, String subtitle, int sortOrderBookingOption, String info,
                          String notes) {
        super(booking, description, details, required, AdditionalServiceType.PREMIUM, actions, code);
        this.subtitle = subtitle;
        // The constructor's sortOrderBookingOption becomes the value getSortOrder returns.
        this.sortOrder = sortOrderBookingOption;
        this.info = info;
        this.notes = notes;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public Drawable getIcon() {
        return booking.getPremiumIcon();
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        return additionalServiceVisitor.visit(this);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getInfo() {
        return info;
    }

    /**
     * The group is the notes string passed to the constructor.
     */
    public String getGroup() {
        return notes;
    }

    /**
     * False for both null and empty info, so callers can check it before reading getInfo.
     */
    public boolean hasInfo() {
        return this.info != null && !this.info.isEmpty();
    }
}
