package typefactory;

import items.CustomItem;
import items.DoubleItem;
import items.FourItem;
import items.QuintItem;
import items.SingleItem;
import items.TileItem;
import items.TripleItem;

/**
 * Gives the tile item that counts one passenger of the given type, the same item the type's tile
 * adds on increment (types as in TravelModelFactory).
 */
public class PassengerInfoFactory {

    public static TileItem create(int type) {
        switch (type) {
            case 1:
                return new SingleItem();
            case 2:
                return new DoubleItem();
            case 3:
                return new TripleItem();
            case 4:
                return new FourItem();
            case 5:
                return new QuintItem();
            default:
                return new CustomItem();
        }
    }
}
