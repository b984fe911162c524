/*
 * Wraps another dispatcher so that its toString returns a fixed name. Dispatch, yield dispatch and
 * the dispatch-needed check all go to the wrapped dispatcher unchanged.
 */
package app.coroutines.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay

internal class NamedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val name: String
) : CoroutineDispatcher(), Delay {
    /**
     * Delays use the wrapped dispatcher when it implements Delay, and DefaultDelay otherwise.
     */
    private val delay = dispatcher as? Delay ?: DefaultDelay
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) = dispatcher.dispatchYield(context, block)
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) = delay.scheduleResumeAfterDelay(timeMillis, continuation)
    override fun toString(): String = name
}
