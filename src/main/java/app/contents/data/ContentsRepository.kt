/*
 * Gives the domain layer interstitial and general content by passing each call straight to the
 * ContentsNetService data store, with no caching or mapping. Any exception from the data store
 * reaches the caller unchanged.
 */
package app.contents.data

import app.contents.ContentsNetService
import app.contents.domain.ContentsDomainRepository
import app.contents.model.ContentsModel
import app.contents.model.InstertitialModel as InterstitialModel
import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException

class ContentsRepository(contentsDataStore: ContentsNetService) :
    ContentsDomainRepository {

    private val dataStore: ContentsNetService = contentsDataStore

    /**
     * getContents returns the list of interstitials, while getContent returns the single
     * ContentsModel; the names differ only by a plural.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    override fun getContents(): List<InterstitialModel> =
        dataStore.loadInterstitials()

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    override fun getContent(): ContentsModel = dataStore.loadContents()
}
