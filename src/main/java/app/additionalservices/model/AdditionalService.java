/*
 * Abstract base for the selectable extras. It holds the flags shared by every service (required,
 * selectable, selected), the service type and the allowed Action, and leaves title, icon,
 * subtitle, description, sort order and code presence to subclasses. Subclasses read their text
 * and icons from the AppComponent stored in booking. getPrice works on whatever text
 * getDescription returns, and accept hands the instance to an AdditionalServiceVisitor and returns
 * the visitor's int.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import adapter.Visitable;
import app.additionalservices.visitor.AdditionalServiceVisitor;
import additionalservice.AppComponent;

/**
 * P is the concrete subclass, so isEquals receives an instance of the same kind.
 */
public abstract class AdditionalService<P extends AdditionalService> extends ValueModel<P> implements Visitable<AdditionalServiceVisitor> {

    protected final AppComponent booking;
    public boolean required;

    public AdditionalService.Action action;

    public AdditionalServiceType serviceType;

    /**
     * New services start selectable and unselected.
     */
    public boolean selectable = true;
    public boolean selected;


    public AdditionalService(AppComponent booking, boolean required, AdditionalServiceType serviceType,
                             AdditionalService.Action action) {
        this.booking = booking;
        this.required = required;
        this.serviceType = serviceType;
        this.action = action;
    }

    public AdditionalServiceType getServiceType() {
        return serviceType;
    }

    public boolean isSelected() {
        return selected;
    }

    // Parses the description as a euro amount; 0 when it is not numeric.
    public double getPrice() {
        // Example: "12,50 €" becomes "12.50" after the comma swap, sign removal and trim, and
        // parses to 12.5.
        try {
            return Double.parseDouble(
                    getDescription()
                            .replace(",", ".")
                            .replace("\u20ac", "")
                            .trim()
            );
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public abstract int getSortOrder();

    public abstract String getTitle();

    public abstract Drawable getIcon();

    public abstract String getSubtitle();

    public abstract boolean hasCode();

    @Override
    public boolean isEquals(P other) {
        // Equality ignores selected and selectable, so toggling a service does not make it differ
        // under isEquals.
        return required == other.required &&
                serviceType == other.serviceType &&
                action == other.action;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract String getDescription();

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        // Here this is typed as AdditionalService, so the visit overload applicable to that type
        // is picked at compile time; subclasses override accept to reach their own overload.
        return additionalServiceVisitor.visit(this);
    }

    public enum Action {
        MODIFY,
        REMOVE
    }

    public boolean isRequired() {
        return required;
    }

}
