/*
 * Records how push feature initialization turned out. While setup runs, a Builder collects an
 * unrecoverable exception, a push manager error flag and the names of initialized components, and
 * build() then produces a fixed status from them. The result is FAILED when an exception was
 * recorded, degraded when only the push manager flag is set, and SUCCESS otherwise.
 */
package com.salesforce.marketingcloud.pushfeature

/**
 * isUsable is derived from status unless it is passed in, so a degraded result is usable and only
 * FAILED is not.
 */
class PushFeatureInitializationStatus(
    val status: Status,
    val unrecoverableException: Throwable?,
    val pushManagerError: Boolean,
    val initializedComponents: List<String>,
    val isUsable: Boolean = status != Status.FAILED,
) {

    companion object {
        internal fun builder(): Builder = Builder()
    }

    override fun toString(): String {
        return "PushFeatureInitializationStatus(" +
            "status=$status, " +
            "unrecoverableException=$unrecoverableException, " +
            "pushManagerError=$pushManagerError, " +
            "initializedComponents=$initializedComponents, " +
            "isUsable=$isUsable" +
            ")"
    }

    enum class Status {
        SUCCESS,
        COMPLETED_WITH_DEGRADED_FUNCTIONALITY,
        FAILED
    }

    class Builder {
        private var unrecoverableException: Throwable? = null
        private var pushManagerError = false
        private val initializedComponents = ArrayList<String>()

        /**
         * Becomes false as soon as any exception is recorded, and build() relies on it to choose
         * FAILED.
         */
        fun canContinue(): Boolean = unrecoverableException == null

        fun pushManagerError(error: Boolean) {
            pushManagerError = error
        }

        fun addInitializedComponent(componentName: String) {
            initializedComponents.add(componentName)
        }

        /**
         * A later call replaces an earlier exception, so only the last one is kept.
         */
        fun unrecoverableException(throwable: Throwable) {
            unrecoverableException = throwable
        }

        fun build(): PushFeatureInitializationStatus {
            // The exception check comes first, so an exception together with the push manager flag
            // still gives FAILED, not the degraded status.
            val status = when {
                !canContinue() -> Status.FAILED
                pushManagerError -> Status.COMPLETED_WITH_DEGRADED_FUNCTIONALITY
                else -> Status.SUCCESS
            }

            return PushFeatureInitializationStatus(
                status = status,
                unrecoverableException = unrecoverableException,
                pushManagerError = pushManagerError,
                initializedComponents = listOf(*initializedComponents.toTypedArray())
            )
        }
    }
}
