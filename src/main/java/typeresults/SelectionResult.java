package typeresults;

import app.stepper.CellList;

/**
 * The passenger type tiles after a count change. hasError tells that the last step was refused or
 * changed by the stepper rules.
 */
public class SelectionResult {

    public final boolean hasError;
    private final CellList cellList;

    public SelectionResult(CellList cellList, boolean hasError) {
        this.cellList = cellList;
        this.hasError = hasError;
    }

    /** False when there are no tiles to show. */
    public boolean isSuccess() {
        return cellList != null && !cellList.isEmpty();
    }

    public CellList getCellList() {
        return cellList;
    }
}
