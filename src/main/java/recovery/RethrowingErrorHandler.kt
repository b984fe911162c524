package recovery

import persistence.DataErrorHandler
import persistence.DataLoadException

/**
 * A [DataErrorHandler] that re-throws the caught [DataLoadException] unchanged.
 */
class RethrowingErrorHandler<T> : DataErrorHandler<T> {
    /**
     * Never returns normally; the declared T is satisfied because throw evaluates to Nothing.
     */
    override suspend fun handle(ex: DataLoadException): T = throw ex
}
