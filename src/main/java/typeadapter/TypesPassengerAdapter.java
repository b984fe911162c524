package typeadapter;

import adapter.Visitable;
import adapters.VisitableAdapter;
import visitors.TileVisitor;

import java.util.List;

/**
 * List of the passenger type tiles; the visitor gives each tile's layout and holder.
 */
public class TypesPassengerAdapter extends VisitableAdapter {

    public TypesPassengerAdapter(TileVisitor visitor) {
        super(visitor);
    }

    /** Replaces the tiles shown and redraws the list. */
    public void setData(List<Visitable> types) {
        setItems(types);
    }
}
