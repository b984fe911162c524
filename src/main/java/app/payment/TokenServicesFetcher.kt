/*
 * Fetches the token services list, records its size in the session repository and returns the list
 * in a Result. Payment, validation and connection exceptions become error Results.
 */
package app.payment

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.payment.repository.PaymentMethodsRepository
import app.result.Result
import app.session.SessionRepository
import usecase.UseCase
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class TokenServicesFetcher(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val userRepository: SessionRepository
) : UseCase<Result<List<TokenServiceModel>>> {

    override fun call(): Result<List<TokenServiceModel>> {
        return try {
            val tokenServices = paymentMethodsRepository.fetchTokenServices()
            // The size is stored only after a successful fetch, so a failing fetch never calls
            // setStatus. An empty list stores 0.
            userRepository.setStatus(tokenServices.size)
            Result(tokenServices)
        } catch (err: PaymentException) {
            Result(Header.create())
        } catch (err: ValidationFailedException) {
            Result(ItemGroup.of(err.getErrors()))
        } catch (err: ConnectionException) {
            Result(Footer.create())
        }
    }
}
