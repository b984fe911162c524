/*
 * Chooses how to attach a suppressed exception. When the reflectively read SDK level is 19 or
 * higher, or cannot be read, it calls Throwable.addSuppressed directly; otherwise it defers to the
 * parent strategy.
 */
package compat.suppress

import app.module.ThrowableSuppressionStrategy

internal open class AndroidSuppressionStrategy : ThrowableSuppressionStrategy() {
    private fun isSuppressionSupported(version: Int): Boolean {
        val current = SdkVersion.sdkInt

        // A null level counts as supported, so without android.os.Build the direct call is used.
        // Level 18 returns false and goes to super.
        return current == null || current >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSuppressionSupported(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(
                    cause,
                    exception
            )
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT reflectively; null when it is unavailable or not positive.
     */
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            try {
                Class.forName("android.os.Build\$VERSION")
                        .getField("SDK_INT")
                        .get(null) as? Int
            }
            catch (t: Throwable) {
                null
            }.takeIf { it != null && it > 0 }
        }

    }
}
