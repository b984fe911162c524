/*
 * Command that sends a stored Outcome to an ImageLoadListener: Success goes to onLoaded with its
 * value, and Failure goes to onFailed with its error.
 */
package command

import errors.Failure
import outcome.Outcome
import outcome.Success

internal class ResultHandler(
    private val target: ImageLoadListener,
    private val result: Outcome,
) : Command {

    override fun execute() {
        when(val r = result) {
            is Success -> target.onLoaded(r.value)
            is Failure -> target.onFailed(r.error)
        }
    }

    class Factory : Command.Factory {
        override fun create(target: ImageLoadListener, result: Outcome): Command =
            ResultHandler(target, result)

        /**
         * Factory holds no state, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Factory

        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
