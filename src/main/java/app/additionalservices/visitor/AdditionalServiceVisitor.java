/*
 * Adds one layout-returning method per service kind to the row contract, so a single
 * implementation both picks each row's layout and builds its holder. Java picks among the visit
 * overloads by the argument's static type, while simple services have their own separately named
 * method.
 */
package app.additionalservices.visitor;

import adapter.AdapterContract;
import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.AdjacentSeatService;
import app.additionalservices.model.ChangeSeatService;
import app.additionalservices.model.CydaVikService;
import app.additionalservices.model.PetService;
import app.additionalservices.model.PremiumService;
import app.additionalservices.model.SimpleAdditionalService;
import app.additionalservices.model.TravelInsuranceService;

/**
 * Gives the layout id of each kind of additional service in the services list.
 */
public interface AdditionalServiceVisitor extends AdapterContract {

    /**
     * The general overload, chosen when the argument's static type is AdditionalService itself.
     */
    int visit(AdditionalService service);

    int visit(AdjacentSeatService service);

    int visit(ChangeSeatService service);

    int visit(CydaVikService service);

    int visit(PetService service);

    int visit(PremiumService service);

    int visit(TravelInsuranceService service);

    int visitSimpleService(SimpleAdditionalService service);
}
