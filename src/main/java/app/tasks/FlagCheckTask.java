/*
 * Wraps Availability.isEnabled() in a Result so the flag check runs as a use case. Any exception
 * from the checker becomes a Result from Header.create() instead of a Boolean.
 */
package app.tasks;

import app.callbacks.Availability;
import app.result.Result;
import jobevents.Header;
import usecase.UseCase;

public class FlagCheckTask implements UseCase<Result<Boolean>> {

  private final Availability checker;

  public FlagCheckTask(Availability flagsChecker) {
    this.checker = flagsChecker;
  }

  @Override public Result<Boolean> call() {
    try {
      return new Result<>(checker.isEnabled());
    } catch (Exception exception) {
      return new Result<>(Header.create());
    }
  }
}
