/*
 * Declares the two content reads the rest of the app calls. Both can fail with network, API or
 * server exceptions, which are declared so that Java callers see them as checked.
 */
package app.contents.domain

import app.contents.model.ContentsModel
import app.contents.model.InstertitialModel
import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException

/**
 * Contents and interstitials of the app.
 */
interface ContentsDomainRepository {
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getContents(): List<InstertitialModel>

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getContent(): ContentsModel
}
