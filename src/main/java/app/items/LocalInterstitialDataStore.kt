package app.items

import app.cache.Cache

/**
 * Keeps the URL of the last interstitial shown in the app's cache, under one fixed key.
 */
class LocalInterstitialDataStore(private val cache: Cache) : InterstitialDataStore {

    override fun getUrl(): String? = cache.get(INTERSTITIAL_URL_KEY, String::class.java) as String?

    override fun setUrl(url: String) {
        cache.put(INTERSTITIAL_URL_KEY, url)
    }

    companion object {
        private const val INTERSTITIAL_URL_KEY = "key_interstitial_url"
    }
}
