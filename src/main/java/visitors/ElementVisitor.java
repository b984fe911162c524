package visitors;

import adapter.AdapterContract;
import visitor.elements.FareElement;
import visitor.elements.LabelElement;
import visitor.elements.RouteElement;
import visitor.elements.ServiceElement;
import visitor.elements.StationElement;
import visitor.elements.TravellerElement;

/**
 * Gives the layout id for each kind of element of the station lists.
 */
public interface ElementVisitor extends AdapterContract {

    int visitFare(FareElement element);

    int visitLabel(LabelElement element);

    int visitRoute(RouteElement element);

    int visitService(ServiceElement element);

    int visitStation(StationElement element);

    int visitTraveller(TravellerElement element);
}
