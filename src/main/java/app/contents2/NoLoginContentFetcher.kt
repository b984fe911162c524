/*
 * Use case that reads the interstitial list and returns the entry that fits the session state. A
 * present user selects the first id containing "login" but not "no_login", and no user selects the
 * first containing "no_login". Failures turn into Results: ItemGroup for validation errors, Footer
 * for connection errors, Header otherwise.
 */
package app.contents2

import usecase.UseCase
import app.contents.model.InstertitialModel as InterstitialModel
import app.contents.domain.ContentsDomainRepository
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class NoLoginContentFetcher constructor(
        private val contentsRepository: ContentsDomainRepository,
        private val userRepository: SessionRepository
) : UseCase<Result<InterstitialModel>> {

	override fun call(): Result<InterstitialModel> {
		return try {
			val contentsModel: List<InterstitialModel> = contentsRepository.getContents()
			val user = userRepository.user
			if (user != null)
				// Without the "no_login" check, an id such as "no_login_x" would match here too,
				// because it contains "login". An empty list or no matching id makes first throw,
				// and the final catch turns that into a Header Result.
				Result(contentsModel.first { it.id.orEmpty().contains("login") && !it.id.orEmpty().contains("no_login") })
			else
				Result(contentsModel.first { it.id.orEmpty().contains("no_login") })
		} catch (e: ValidationFailedException) {
			// This must stay before the generic Exception catch, or its errors would be lost as a
			// plain Header Result.
			Result(ItemGroup.of(e.errors))
		} catch (e: ConnectionException) {
			Result(Footer.create())
		} catch (e: Exception) {
			Result(Header.create())
		}
	}

	companion object
}
