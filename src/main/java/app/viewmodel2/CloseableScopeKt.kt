/*
 * Wraps this scope for CloseableRegistry; closing the wrapper cancels this scope's Job.
 */
package app.viewmodel2

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.toCloseableScope(): CloseableCoroutineScope = CloseableCoroutineScope(this)
