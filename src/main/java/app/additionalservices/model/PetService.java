/*
 * A text-backed extra fixed to type PETS, with caller-supplied description, details and code, the
 * shared title from TextAdditionalService, and icon and subtitle read from the AppComponent.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import adapter.Visitable;
import additionalservice.AppComponent;

public class PetService extends TextAdditionalService<PetService> implements Visitable<AdditionalServiceVisitor>{

    public PetService(AppComponent booking, String description, String details, boolean required,
                      Action actions, String code) {
        super(booking, description, details, required, AdditionalServiceType.PETS, actions, code);
    }

    @Override
    public int getSortOrder() {
        // Constant -1 for every pet service, so instances cannot be ordered among themselves by
        // this value.
        return -1;
    }

    @Override
    public Drawable getIcon() {
        return booking.getPetIcon();
    }

    @Override
    public String getSubtitle() {
        return booking.getPetSubtitle();
    }

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        return additionalServiceVisitor.visit(this);
    }


}
