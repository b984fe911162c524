/*
 * Looks up the refund data for one passenger and locator through the repository and wraps it in a
 * Result. setRequestData must be called before call(), since the fields start as empty strings.
 * Failures become Result payloads the same way as in ticket cancellation: validation errors keep
 * their list, and connection and other exceptions get separate fixed payloads.
 */
package com.daltetra.alsa.modules.cancel.domain

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import cancellation.CancellationInfo
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import cancellation.CancelRepository

/**
 * Callable para consultar los datos de un ticket para su devolución.
 */
class CancellationInfoCallable (private val cancellationRepository: CancelRepository):
    UseCase<Result<CancellationInfo?>> {

    private var passengerId = ""
    private var locator = ""

    /**
     * Método para setear los datos para solicitar cancelar.
     */
    fun setRequestData(passengerId: String, locator: String) {
        this.passengerId = passengerId
        this.locator = locator
    }

    /**
     * The repository result may be null, and that null is wrapped as is.
     */
    override fun call(): Result<CancellationInfo?> {
        return try {
            val result = cancellationRepository.getCancellationInfo(passengerId, locator)
            Result(result)
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.errors))
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }
}
