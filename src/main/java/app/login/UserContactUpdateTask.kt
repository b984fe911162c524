/*
 * Updates contact details on the user from SessionRepository: call setContactDetails first, then
 * call. call copies each non-empty value into both an OwnerDataModelRequest and the user, sends
 * the request, then saves the user. Four known exception types become error Results instead of
 * propagating.
 */
package app.login

import jobevents.Header
import jobevents.Footer
import jobevents.ItemGroup
import app.session.SessionRepository

import app.model.gender.OwnerDataModelRequest

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result

class UserContactUpdateTask(
  private val updateUserRepository: UpdateUserRepository,
  private val userRepository: SessionRepository
) : UseCase<Result<Unit>> {

  /**
   * An empty value means that field is skipped; both stay empty until setContactDetails runs.
   */
  private var email = ""
  private var phone = ""

  fun setContactDetails(email: String, phone: String) {
    this.email = email
    this.phone = phone
  }

  override fun call(): Result<Unit> {
    try {
      val request = OwnerDataModelRequest()
      val user = userRepository.getUser()
      if (email.isNotEmpty()) {
        request.email = email
        user.setEmail(request.email)
      }
      if (phone.isNotEmpty()) {
        request.mobileNumber = phone
        user.setMobileNumber(request.mobileNumber)
      }
      // The three flags are copied from the stored user so the request carries them, and each
      // becomes false if the user is null.
      request.children = user?.isChildren ?: false
      request.giveData = user?.isGiveData ?: false
      request.giveDataThird = user?.isGiveDataThird ?: false
      // The remote update runs before saveUser, so a failed update leaves the stored user unsaved.
      updateUserRepository.update(request)
      userRepository.saveUser(user)
      return Result(Unit)
    } catch (error: PaymentException) {
      return Result(Header.create())
    } catch (error: ValidationFailedException) {
      return Result(ItemGroup.of(error.errors))
    } catch (error: ConnectionException) {
      return Result(Footer.create())
    } catch (error: SessionException) {
      return Result(Header.create())
    }
  }
}
