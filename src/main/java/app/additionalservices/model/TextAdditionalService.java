/*
 * Intermediate base for services described by strings given at construction. Description, details
 * and code are stored as given, and the title comes from booking's shared service title.
 * getDescription returns the stored description, which the inherited getPrice then parses.
 */
package app.additionalservices.model;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import additionalservice.AppComponent;

public abstract class TextAdditionalService<P extends TextAdditionalService> extends AdditionalService<P>{

    public String description;
    public String details;
    public final String code;

    public TextAdditionalService(AppComponent booking, String description, String details, boolean required,
                                 AdditionalServiceType serviceType, Action action, String code) {
        super(booking, required, serviceType, action);
        this.description = description;
        this.details = details;
        this.code = code;
    }

    @Override
    public String getTitle() {
        return booking.getServiceTitle();
    }

    @Override
    public boolean hasCode() {
        // A null code and an empty code both count as having no code.
        return code != null && !code.isEmpty();
    }

    @Override
    public String getDescription() {
        return description;
    }
}
