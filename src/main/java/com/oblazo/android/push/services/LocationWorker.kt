/*
 * Obtains one device location in the background and passes it to
 * LocationUtils.actionWorkerLocationUpdate. doWork first requires fine or coarse location
 * permission, then asks the fused provider for a current high-accuracy fix. If that fix is null,
 * it falls back to getLocationWithUpdates, which subscribes for a single update and suspends until
 * a result arrives, location is reported unavailable, or the work is cancelled. A location gives
 * success; no location gives retry, so WorkManager schedules another attempt.
 */
package com.oblazo.android.push.services

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.utils.LocationUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

class LocationWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val log = Log("[IND]LocationWorker")

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        var location: Location? = null
        // Checked before any fused-provider call, since those calls throw SecurityException
        // without a grant; failure, unlike retry, is not rescheduled.
        if (!hasLocationPermission()) {
            log.e("No location permissions granted").writeLog()
            return Result.failure()
        }
        // The null token means this request cannot be cancelled early; await suspends until the
        // Task completes, and its result is null when no fix could be produced.
        location = fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY, null
        ).await()

        // If current location is null, request location updates
        if (location == null) {
            location = getLocationWithUpdates(fusedLocationClient)
        }
        if (location != null) {
            log.d("Location: ${location.latitude}, ${location.longitude}").writeLog()
            LocationUtils.actionWorkerLocationUpdate(context, location)
            return Result.success()
        } else {
            log.w("Can not get any location").writeLog()
            // Retry lets WorkManager run the worker again later under its backoff policy.
            return Result.retry()
        }
    }

    /**
     * Each of the three endings (result, unavailability, cancellation) removes the callback, so no
     * updates keep arriving after the coroutine is done.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLocationWithUpdates(fusedLocationClient: FusedLocationProviderClient): Location? =
        suspendCancellableCoroutine { cont ->
            log.e("getCurrentLocation failed, using requestLocationUpdates").writeLog()
            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Both callbacks can fire for the same request, and resuming an already
                    // completed continuation throws, so only the first one resumes.
                    if (!cont.isCompleted) {
                        // lastLocation may itself be null, in which case doWork falls through to
                        // retry.
                        cont.resume(result.lastLocation, null)
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }

                override fun onLocationAvailability(availability: LocationAvailability) {
                    // Without this, a device with location turned off would leave the coroutine
                    // suspended until cancellation.
                    if (!availability.isLocationAvailable && !cont.isCompleted) {
                        cont.resume(null, null)
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }
            }

            // Create a request that requests only one update
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMaxUpdates(1)
                .build()

            // With setMaxUpdates(1), at most one result is delivered, so the 5000 ms interval
            // never produces a second fix; callbacks run on the main thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            // Cancellation, for example when WorkManager stops the work, would otherwise leave the
            // callback registered.
            cont.invokeOnCancellation {
                fusedLocationClient.removeLocationUpdates(locationCallback)
            }
        }

    private fun hasLocationPermission(): Boolean {
        val fineLocationGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either grant is enough to continue.
        return fineLocationGranted || coarseLocationGranted
    }
}
