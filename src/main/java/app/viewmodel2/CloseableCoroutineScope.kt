/*
 * Wraps a coroutine context as an AutoCloseable scope, so closing it cancels the context's Job and
 * its coroutines.
 */
package app.viewmodel2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

// Coroutine scope that cancels its context when closed.
class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    /**
     * Shares the given scope's context, so closing this also cancels the original scope.
     */
    constructor(coroutineScope: CoroutineScope) : this(coroutineScope.coroutineContext)

    override fun close() {
        coroutineContext.cancel()
    }
}
