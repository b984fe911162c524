/*
 * A text-backed extra fixed to type TRAVEL_INSURANCE. Description, details, required, action and
 * code come from the caller, while icon and subtitle are read from the AppComponent and the title
 * from TextAdditionalService.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import adapter.Visitable;
import additionalservice.AppComponent;

public class TravelInsuranceService extends TextAdditionalService<TravelInsuranceService>
        implements Visitable<AdditionalServiceVisitor> {
    public TravelInsuranceService(AppComponent booking, String description, String details, boolean required,
                                  Action action, String code) {
        super(booking, description, details, required, AdditionalServiceType.TRAVEL_INSURANCE, action, code);
    }

    @Override
    public int getSortOrder() {
        // Always -1, so sorting by this value leaves travel insurance tied with the other
        // constant-order services.
        return -1;
    }

    @Override
    public Drawable getIcon() {
        return booking.getTravelInsuranceIcon();
    }

    @Override
    public String getSubtitle() {
        return booking.getTravelInsuranceSubtitle();
    }

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
         return additionalServiceVisitor.visit(this);
    }
}
