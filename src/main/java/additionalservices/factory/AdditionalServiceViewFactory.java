/*
 * Turns an additional-service domain model into the matching view object, built with the
 * AppComponent held since construction. Premium models are handled first, whatever their type, and
 * get extra fields plus selection and expansion state. The other models are routed by type to one
 * of four service classes, each created with the REMOVE action, and any other type yields null.
 */
package additionalservices.factory;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

import additionalservice.AppComponent;
import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.AdjacentSeatService;
import app.additionalservices.model.PetService;
import app.additionalservices.model.PremiumService;
import app.additionalservices.model.CydaVikService;
import app.additionalservices.model.TextAdditionalService;
import app.additionalservices.model.TravelInsuranceService;

public class AdditionalServiceViewFactory {

    private final AppComponent component;

    public AdditionalServiceViewFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns null for a non-premium model whose type is not PETS, SPORT_MATERIAL, ADJ_SEAT or
     * TRAVEL_INSURANCE, so callers must check the result before using it.
     */
    public TextAdditionalService create(AdditionalServiceModel model) {
        if (model.getCategory() == AdditionalServiceModel.CategoryService.PREMIUM) {
            PremiumService premiumService = new PremiumService(component, model.getPriceFormatted(), model.getSinglePriceFormatted(), model.isEnabled(), AdditionalService.Action.REMOVE, model.getUrlMoreInfo(), model.getName(), model.getUniqueKey().getValue(), model.getObservations(), model.getStep());
            // Selected means the model has at least one question: a null or empty questions list
            // gives false, and a list with one entry gives true.
            premiumService.setSelected(!(model.questions == null || model.questions.isEmpty()));
            // Expansion follows the model's own selected flag, separately from the question-based
            // selection set just above.
            premiumService.setExpanded(model.isSelected());
            return premiumService;
        }
        switch (model.getType()) {
            case PETS:
                return new PetService(component, model.getPriceFormatted(), model.getSinglePriceFormatted(), model.isEnabled(), AdditionalService.Action.REMOVE, model.getUrlMoreInfo());
            case SPORT_MATERIAL:
                return new CydaVikService(component, model.getPriceFormatted(), model.getSinglePriceFormatted(), model.isEnabled(), AdditionalService.Action.REMOVE, model.getUrlMoreInfo());
            case ADJ_SEAT:
                return new AdjacentSeatService(component, model.getPriceFormatted(), model.getSinglePriceFormatted(), model.isEnabled(), AdditionalService.Action.REMOVE, model.getUrlMoreInfo());
            case TRAVEL_INSURANCE:
                return new TravelInsuranceService(component, model.getPriceFormatted(), model.getSinglePriceFormatted(), model.isEnabled(), AdditionalService.Action.REMOVE, model.getUrlMoreInfo());
            default:
                return null;
        }
    }
}
