/*
 * Decides from a stored counter whether the location dialog should show, and advances the counter
 * on every call.
 */
package app.tasks

import usecase.UseCase
import app.booking.storage.CountStorage
import app.result.Result
import jobevents.Header

class LocationDialogCounterTask(private val dialogStore: CountStorage) : UseCase<Result<Boolean>> {

    companion object {
        private const val INITIAL = 1
        private const val COUNT = 8
    }

    // *************************** Callback ******************************************************* \\
    override fun call(): Result<Boolean> {
        return try {

            // Trace: a missing count counts as 0, which returns true. Counts 1 to 7 step up by one
            // and return false, and at 8 or more the count resets to 1 and returns true. So after
            // the first call, true comes back on every eighth call.
            val x = dialogStore.getCount() ?: 0

            when {
                x == 0 -> {
                    dialogStore.setCount(x + 1)
                    Result(true)
                }
                x >= COUNT -> {
                    dialogStore.setCount(INITIAL)
                    Result(true)
                }
                else -> {
                    dialogStore.setCount(x + 1)
                    Result(false)
                }
            }

        } catch (e: Exception) {
            Result(Header.create())
        }
    }

}
