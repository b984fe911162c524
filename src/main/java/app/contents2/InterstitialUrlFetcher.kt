/*
 * Use case that saves a URL to the interstitial store and returns it only when it differs from the
 * stored one. setUrl should run before call, or the comparison uses an empty string.
 */
package app.contents2

import usecase.UseCase
import app.items.InterstitialDataStore
import app.result.Result
import jobevents.Header

class InterstitialUrlFetcher(private val localInstertitialDataStore: InterstitialDataStore) : UseCase<Result<String>> {

    private var url: String = ""

    fun setUrl(newUrl: String?) {
        // A null URL is kept as empty, so a stored null and a new null count as equal and give an
        // empty Result.
        this.url = newUrl ?: ""
    }

    override fun call(): Result<String> {
        return try {
            // Only store and emit the URL when it differs from the saved one
            if (localInstertitialDataStore.getUrl() ?: "" != url) {
                localInstertitialDataStore.setUrl(url)
                Result(url)
            } else {
                Result()
            }
        } catch (e: Exception) {
            // Any failure from the store becomes a Header-based Result instead of propagating.
            Result(Header.create())
        }
    }
}
