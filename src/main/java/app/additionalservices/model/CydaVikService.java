/*
 * A text-backed extra whose type is fixed to SPORT_MATERIAL. Description, details, required,
 * action and code come from the caller, the title and code check from TextAdditionalService, and
 * icon and subtitle from the AppComponent.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import adapter.Visitable;
import additionalservice.AppComponent;

public class CydaVikService extends TextAdditionalService<CydaVikService> implements Visitable<AdditionalServiceVisitor> {

    public CydaVikService(AppComponent booking, String description, String details, boolean required,
                                AdditionalService.Action actions, String code) {
        super(booking, description, details, required, AdditionalServiceType.SPORT_MATERIAL, actions, code);
    }

    @Override
    public int getSortOrder() {
        // Returns -1 regardless of instance, unlike PremiumService, whose order is passed in.
        return -1;
    }

    @Override
    public Drawable getIcon() {
        return booking.getCydaVikIcon();
    }

    @Override
    public String getSubtitle() {
        return booking.getCydaVikSubtitle();
    }

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        // Overridden so the visit overload matching CydaVikService is chosen.
        return additionalServiceVisitor.visit(this);
    }

}
