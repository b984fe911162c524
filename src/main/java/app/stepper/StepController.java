/*
 * Moves one tile's count up or down within a set of tiles, records why a step was refused or
 * redirected as event objects, and then recomputes every tile's enabled and active flags from the
 * totals. start stores the tiles, the current tile and the direction, clears earlier events and
 * the changed flag, then performs one step. refresh swaps in new tiles and only recomputes the
 * flags. The tiles are the caller's own objects, so counts and flags change in place; results are
 * read afterward through getEvents, isChanged and getCells.
 */
package app.stepper;

import app.stepper.errors.DecrementBlocked;
import app.stepper.errors.IncrementBlocked;
import app.stepper.errors.StepChanged;
import app.tiles.DoubleTile;
import app.tiles.Tile;
import app.tiles.TripleTile;
import app.stepper.extras.ExtraTile;

import java.util.ArrayList;
import java.util.List;

public class StepController {
    private Direction direction;

    private List<Tile> cells;
    private Tile current;

    public enum Direction {
        INCREMENT,
        DECREMENT
    }

    /**
     * Set only by an increment: true when the triple total exceeds the extra total, or a quarter
     * of the double total does.
     */
    private boolean changed = false;

    /**
     * Replaced by a new list on each start or refresh, so a list returned earlier keeps its old
     * events.
     */
    protected List<InternalError> events = new ArrayList<>();

    public void start(List<Tile> cells, Tile current, Direction direction) {
        this.cells = cells;
        this.current = current;
        this.direction = direction;
        reset();
        applyDirection();
    }
    public void refresh(List<Tile> cells) {
        this.cells = cells;
        reset();
        refreshCells();
    }

    public List<InternalError> getEvents() {
        return events;
    }

    public List<Tile> getCells(){
        return cells;
    }

    public boolean hasEvents() {
        return events != null && !events.isEmpty();
    }

    public boolean isChanged() {
        return changed;
    }

    private void applyDirection() {
        if (direction == Direction.INCREMENT) {
            performIncrement();
        } else if (direction == Direction.DECREMENT) {
            performDecrement();
        }
    }

    private double getDirectTotal() {
        // Only the first TripleTile counts, and 0 means there is none; getSecondaryTotal does the
        // same for DoubleTile.
        for (Tile tile : cells) {
            if (tile instanceof TripleTile) {
                return tile.getCount();
            }
        }
        return 0;
    }

    private double getSecondaryTotal() {
        for (Tile tile : cells) {
            if (tile instanceof DoubleTile) {
                return tile.getCount();
            }
        }
        return 0;
    }

    private double getExtraTotal() {
        int total = 0;
        // Unlike the two totals above, this sums the counts of every ExtraTile.
        for (Tile tile : cells) {
            if (tile instanceof ExtraTile) {
                total = total + tile.getCount();
            }
        }
        return total;
    }

    private int getTotal() {
        int total = 0;
        for (Tile tile : cells) {
            total = total + tile.getCount();
        }
        return total;
    }

    private void performIncrement() {
        // At a total of 20 or more nothing changes and only IncrementBlocked is recorded. If the
        // current tile is a TripleTile and no extra tile has a positive count, a StepChanged event
        // is recorded instead of incrementing.
        if (isNotFull()) {
            if (canIncrementDirect()) {
                events.add(new StepChanged());
                refreshCells();
            } else {
                current.increment();
                refreshCells();
            }
            // Example: triple total 2 and extra total 1 give 2 > 1, so changed is true.
            changed = exceedsLimit() || exceedsFraction();
        } else {
            events.add(new IncrementBlocked());
        }
    }

    private void performDecrement() {
        // Example: current tile is an extra, total 5, triple total 2, extra total 1; isUnderLimit
        // is false, so DecrementBlocked is recorded.
        if (canProceed()) {
            // When the current tile is an extra, the triple total is positive and exceeds the
            // extra total, a StepChanged event replaces the decrement.
            if (isPartial()) {
                events.add(new StepChanged());
                refreshCells();
            } else {
                current.decrement();
                refreshCells();
            }
        } else {
            events.add(new DecrementBlocked());
        }
    }

    private boolean hasDirectCell() {
        return current instanceof TripleTile;
    }

    private boolean canProceed(){
        return !isNearEmpty() && (!hasExtraCell() || isUnderLimit());
    }

    private boolean canIncrementDirect() {
        return hasDirectCell() && !hasActiveExtra();
    }

    private boolean isPartial() {
        return isCurrentExtra() && !isBelowLimit() && hasValue();
    }

    private boolean hasValue() {
        return getDirectTotal() > 0;
    }

    private boolean isUnderLimit(){
        return !hasValue() || getExtraTotal() > 1;
    }

    private boolean isBelowLimit() {
        // Dividing by 1 leaves the triple total unchanged.
        return getDirectTotal() / 1 <= getExtraTotal();
    }

    private boolean exceedsLimit() {
        return getDirectTotal() / 1 > getExtraTotal();
    }

    private boolean exceedsFraction() {
        // Example: a double total of 8 gives 2, so this is true while the extras sum to less than
        // 2.
        return getSecondaryTotal() / 4 > getExtraTotal();
    }

    private boolean isCurrentExtra() {
        return current instanceof ExtraTile;
    }

    private boolean hasExtraCell() {
        return current instanceof ExtraTile;
    }

    private boolean hasActiveExtra() {
        for (Tile tile : cells) {
            if (tile instanceof ExtraTile && tile.getCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isNearEmpty() {
        // A total of 0 or 1 counts as near empty, which blocks every decrement.
        return getTotal() <= 1;
    }

    private boolean isNotFull() {
        return !isFull();
    }

    private boolean isFull() {
        return getTotal() >= 20;
    }

    private boolean isBelowCap(Tile tile){
        return tile.getCount() < 20;
    }

    private boolean hasAtLeastOne(Tile tile){
        return tile.getCount() >= 1;
    }

    private void applyFlags(Tile tile, boolean enabled, boolean active){
        tile.setEnabled(enabled);
        tile.setActive(active);
    }

    // Updates every tile's enabled/active flags from the current totals.
    private void refreshCells() {
        for (Tile tile : cells) {
            // At a total of 0 or 1 every tile is enabled and none active; at 20 or more all are
            // disabled; otherwise a tile stays enabled while its own count is under 20. A tile is
            // active when its count is at least 1.
            if (isNearEmpty()) {
                applyFlags(tile, true, false);
            } else if (isFull()) {
                applyFlags(tile, false, hasAtLeastOne(tile));
            } else {
                applyFlags(tile, isBelowCap(tile), hasAtLeastOne(tile));
            }
        }
    }

    private void reset(){
        changed = false;
        events = new ArrayList<>();
    }
}
