/*
 * Runs a handler for an element that was not delivered and turns any exception the handler throws
 * into an UndeliveredElementException.
 */
package app.coroutines.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

/**
 * A handler failure is passed to the context's coroutine exception handling and is not thrown.
 */
internal fun <E> callUndeliveredElement(handler: (E) -> Unit, obj: E, context: CoroutineContext) {
    callUndeliveredElementCatchingException(handler, obj)?.let {
        handleCoroutineException(context, it)
    }
}

/**
 * Passing the previous result back in lets a chain of calls gather later failures as suppressed
 * exceptions on one exception. The result is null only if the handler succeeds and nothing was
 * passed in.
 */
internal fun <E> callUndeliveredElementCatchingException(
    handler: (E) -> Unit,
    obj: E,
    undeliveredElementException: UndeliveredElementException? = null
) : UndeliveredElementException? =
    try {
        handler(obj)
        undeliveredElementException
    } catch (ex: Throwable) {
        // An earlier exception collects the new one as suppressed, unless it already wraps it.
        if (undeliveredElementException != null && undeliveredElementException.cause !== ex) {
            undeliveredElementException.addSuppressed(ex)
            undeliveredElementException
        } else {
            UndeliveredElementException("Exception in undelivered element handler for $obj", ex)
        }
    }
