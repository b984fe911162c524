package mappers;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

import java.util.ArrayList;
import java.util.List;

import adapter.Visitable;
import additionalservices.factory.AdditionalServiceViewFactory;
import app.additionalservices.model.TextAdditionalService;

/**
 * Turns the extras of a booking into the rows of the extras list. Extras of a type the list does
 * not show are left out; a null list gives an empty one.
 */
public class AdditionalServiceViewMapper {

    private final AdditionalServiceViewFactory factory;

    public AdditionalServiceViewMapper(AdditionalServiceViewFactory factory) {
        this.factory = factory;
    }

    public List<Visitable> map(List<AdditionalServiceModel> models) {
        List<Visitable> rows = new ArrayList<>();
        if (models != null) {
            for (AdditionalServiceModel model : models) {
                TextAdditionalService row = factory.create(model);
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
