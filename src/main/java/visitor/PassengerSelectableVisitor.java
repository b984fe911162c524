package visitor;

import passenger.item.PassengerViewModel;

/**
 * Row factory of the selectable passengers list: returns the layout id, which is also the view
 * type, for a passenger row.
 */
public interface PassengerSelectableVisitor {

  int visit(PassengerViewModel passenger);
}
