/*
 * Maps an integer tile type to a Tile subclass, passing label, row, column and enabled through
 * unchanged.
 */
package app.travel.factory;

import app.tiles.CustomTile;
import app.tiles.DoubleTile;
import app.tiles.ElevenTile;
import app.tiles.EmptyTile;
import app.tiles.FourTile;
import app.tiles.QuintTile;
import app.tiles.SingleTile;
import app.tiles.Tile;
import app.tiles.TenTile;
import app.tiles.TripleTile;

public class TravelModelFactory {
    public static Tile create(int type, String label, int row, int column, boolean enabled) {
        switch (type) {
            case 1:
                return new SingleTile(label, row, column, enabled);
            case 2:
                return new DoubleTile(label, row, column, enabled);
            case 3:
                return new TripleTile(label, row, column, enabled);
            case 4:
                return new FourTile(label, row, column, enabled);
            case 5:
                return new QuintTile(label, row, column, enabled);
            // Types other than 1 to 5 reach this nested switch, where 10, 11 and 12 each have
            // their own class. Any other value, for example 0, 6 or 13, yields a CustomTile, which
            // is the only tile class that also receives the type itself.
            default:
                switch (type) {
                    case 10:
                        return new TenTile(label, row, column, enabled);
                    case 11:
                        return new ElevenTile(label, row, column, enabled);
                    case 12:
                        return new EmptyTile(label, row, column, enabled);
                    default:
                        return new CustomTile(type, label, row, column, enabled);

                }
        }
    }
}
