package com.daltetra.alsa.modules.update.domain

import app.result.Result
import app.update.domain.UpdateNewsRepository
import com.daltetra.alsa.modules.update.domain.model.UpdateNews
import jobevents.Header
import usecase.UseCase

/**
 * Loads the news of the newer app versions; any failure is reported as a Header error.
 */
class GetUpdateNewsUseCase(private val repository: UpdateNewsRepository) : UseCase<Result<UpdateNews>> {

    override fun call(): Result<UpdateNews> {
        return try {
            Result(repository.getUpdateNews())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
