/*
 * Reads the register entries from the repository, keeps each entry's countryCode in repository
 * order, and wraps that list in a Result. Each of four repository exceptions maps to its own
 * Result: connection to Footer.create(), payment and session to Header.create(), and validation
 * failure to ItemGroup built from the exception's errors.
 */
package app.calls

import app.repository.AlsaPlusRegisterRepository
import app.result.Result
import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class GetRegisterNamesCall(
    private val jalraVikRegisterRepository: AlsaPlusRegisterRepository
) : UseCase<Result<ArrayList<String>>> {

    override fun call(): Result<ArrayList<String>> {
        return try {
            val countryCodes = jalraVikRegisterRepository.getRegisterNames()
            val countries: MutableList<String> = ArrayList()
            for (data in countryCodes) {
                // Null and empty codes are dropped, but duplicates are kept, so two entries with
                // the same code give it twice.
                if (!data.countryCode.isNullOrEmpty()) {
                    countries.add(data.countryCode.orEmpty())
                }
            }
            Result(countries as ArrayList<String>)
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: PaymentException) {
            Result(Header.create())
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.errors))
        } catch (exception: SessionException) {
            Result(Header.create())
        }
    }
}
