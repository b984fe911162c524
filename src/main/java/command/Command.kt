/*
 * Defines a runnable command plus a factory that binds an ImageLoadListener to an Outcome,
 * defaulting to ResultHandler's factory.
 */
package command

import outcome.Outcome

/*
 * Command interface for results
 */
interface Command {
    fun execute()

    interface Factory {
        fun create(target: ImageLoadListener, result: Outcome): Command

        companion object {
            @JvmField
            val resultHandlerFactory: Factory = ResultHandler.Factory()
        }
    }
}
