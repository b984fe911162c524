package typeusecases;

import app.result.Result;
import app.stepper.CellList;
import app.stepper.StepController;
import app.tiles.Tile;
import typeresults.SelectionResult;
import usecase.UseCase;

import java.util.List;

/**
 * Applies the stepper rules to the passenger type tiles. The tiles are changed in place; call()
 * reports them with whether the last step was refused or changed.
 */
public class UpdateTypesPassengerUseCase implements UseCase<Result<SelectionResult>> {

    private final StepController stepController;

    public UpdateTypesPassengerUseCase(StepController stepController) {
        this.stepController = stepController;
    }

    /** Takes a new list of tiles and recomputes their flags, with no step. */
    public void setTypes(List<Tile> types) {
        stepController.refresh(types);
    }

    /** Steps changedType of types up or down by one, where the rules allow it. */
    public void updateCount(List<Tile> types, Tile changedType, StepController.Direction direction) {
        stepController.start(types, changedType, direction);
    }

    @Override
    public Result<SelectionResult> call() {
        return new Result<>(new SelectionResult(new CellList(stepController.getCells()), stepController.hasEvents()));
    }
}
