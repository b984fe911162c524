/*
 * Estimates when the app was installed by trying two sources in turn: the first install time from
 * the package info, then the last-modified time of the installed APK file. Both readers return
 * null when they fail, and getInstallDate returns the first non-null result, or null when neither
 * works.
 */
package app.install

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File
import java.util.Date

private fun getApkModifiedDate(packageManager: PackageManager, packageName: String): Date? {
    try {
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        val file = File(applicationInfo.sourceDir)
        // A source directory path that does not point to an existing file gives null.
        return if (file.exists()) {
            Date(file.lastModified())
        } else null
    } catch (e: PackageManager.NameNotFoundException) {
        return null
    }
}

private fun firstNonNull(vararg dates: Date?): Date? {
    // Argument order sets priority: the earliest non-null date wins.
    return dates.firstOrNull { it != null }
}

fun Activity.getInstallDate(): Date? {
    return firstNonNull(
        getFirstInstallTime(packageManager, "com.daltetra.alsa"),
        getApkModifiedDate(packageManager, "com.daltetra.alsa")
    )
}

/**
 * Gets the first install time of the given package, read through reflection.
 *
 * @param packageManager
 * the application context's package manager
 *
 * @return the first install time, or null if none could be found
 */
private fun getFirstInstallTime(packageManager: PackageManager, packageName: String): Date? {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val firstInstallTime =
            PackageInfo::class.java.getField("firstInstallTime")
                .getLong(packageInfo)
        return Date(firstInstallTime)
    } catch (e: PackageManager.NameNotFoundException) {
        return null
    } catch (e: IllegalAccessException) {
        return null
    } catch (e: NoSuchFieldException) {
        return null
    } catch (e: IllegalArgumentException) {
        return null
    } catch (e: SecurityException) {
        return null
    }
}
