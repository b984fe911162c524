/*
 * Sends a prepared OwnerDataModelRequest through UpdateUserRepository and reports the outcome as a
 * Result. setUpdateData must supply the request before call. The same four exception types are
 * turned into error Results.
 */
package app.login

import jobevents.Header
import jobevents.Footer
import jobevents.ItemGroup

import app.model.gender.OwnerDataModelRequest

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result

class UserDataUpdateTask(
  private val updateUserRepository: UpdateUserRepository
) : UseCase<Result<Unit>> {

  private var updateData: OwnerDataModelRequest? = null

  fun setUpdateData(updateUserDataModel: OwnerDataModelRequest?) {
    this.updateData = updateUserDataModel
  }

  override fun call(): Result<Unit> {
    return try {
      // If no request was set, or null was set, nothing is sent and the result is still the
      // success Result(Unit).
      updateData?.let { updateUserRepository.update(it) }
      Result(Unit)
    } catch (error: PaymentException) {
      Result(Header.create())
    } catch (error: ValidationFailedException) {
      Result(ItemGroup.of(error.errors))
    } catch (error: ConnectionException) {
      Result(Footer.create())
    } catch (error: SessionException) {
      Result(Header.create())
    }
  }
}
