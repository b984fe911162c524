package recovery

import persistence.DataErrorHandler
import persistence.DataLoadException

/**
 * A [DataErrorHandler] that substitutes a fallback value produced by [produceNewData].
 */
class FallbackErrorHandler<T>(
    private val produceNewData: (DataLoadException) -> T,
) : DataErrorHandler<T> {
    /**
     * Whatever produceNewData throws propagates from handle to the caller.
     */
    override suspend fun handle(ex: DataLoadException): T = produceNewData(ex)
}
