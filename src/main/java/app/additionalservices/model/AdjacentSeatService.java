/*
 * An extra whose type is fixed to ADJ_SEAT. Description, details and code come from the caller,
 * the title from TextAdditionalService, and icon and subtitle from the AppComponent.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import adapter.Visitable;
import additionalservice.AppComponent;

public class AdjacentSeatService extends TextAdditionalService<AdjacentSeatService> implements Visitable<AdditionalServiceVisitor> {

    public AdjacentSeatService(AppComponent booking, String description, String details,
                               boolean required, AdditionalService.Action actions, String code) {
        super(booking, description, details, required, AdditionalServiceType.ADJ_SEAT, actions, code);
    }

    @Override
    public int getSortOrder() {
        // Fixed at -1, the same value the other fixed-type services return; PremiumService instead
        // returns a per-instance order.
        return -1;
    }

    @Override
    public Drawable getIcon() {
        return booking.getAdjacentSeatIcon();
    }

    @Override
    public String getSubtitle() {
        return booking.getAdjacentSeatSubtitle();
    }

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        return additionalServiceVisitor.visit(this);
    }
}
