/*
 * Runs a scoped coroutine whose final state goes back to the continuation of the caller that
 * created it. recoverResult turns that state into a success or failure result for the caller.
 */
package app.coroutines.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.recoverResult

open class ScopedContinuation<T>(context: CoroutineContext, @JvmField val continuation: Continuation<T>) :
    AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    /**
     * The caller's continuation is the parent frame when it is itself a CoroutineStackFrame, and
     * there is none otherwise.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override val isScopedCoroutine: Boolean
        get() = true

    override fun afterCompletion(state: Any?) {
        // Resumes the caller through its dispatcher
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
    }


    override fun afterResume(state: Any?) {
        // Resumes the caller directly
        continuation.resumeWith(recoverResult(state, continuation))
    }
}
