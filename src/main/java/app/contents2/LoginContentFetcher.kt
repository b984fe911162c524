/*
 * Use case that loads the content list and picks the login-related entry for the current session.
 * A signed-in user gets the first entry whose id contains "login" but not "no_login". Without a
 * user, it gets the first entry containing "no_login". Exceptions are mapped to Results:
 * validation errors through ItemGroup, connection failures through Footer, and anything else
 * through Header.
 */
package app.contents2

import usecase.UseCase
import app.contents.model.ContentsListModel
import app.contents.model.ContentsModel
import app.contents.domain.ContentsDomainRepository
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class LoginContentFetcher constructor(
		private val contentsRepository: ContentsDomainRepository,
		private val userRepository: SessionRepository
) : UseCase<Result<ContentsListModel?>> {

	override fun call(): Result<ContentsListModel?> {
		return try {
			val contentsModel: ContentsModel = contentsRepository.getContent()
			val user = userRepository.user
			if (user != null)
				// The "no_login" exclusion is needed because an id like "no_login_home" also
				// contains "login". A null id becomes "" and never matches. If no entry matches,
				// first throws and the generic catch returns a Header Result, while a null
				// contents list yields Result(null).
				Result(contentsModel.contents?.first { it.id.orEmpty().contains("login") && !it.id.orEmpty().contains("no_login") })
			else
				Result(contentsModel.contents?.first { it.id.orEmpty().contains("no_login") })
		} catch (e: ValidationFailedException) {
			Result(ItemGroup.of(e.errors))
		} catch (e: ConnectionException) {
			Result(Footer.create())
		} catch (e: Exception) {
			Result(Header.create())
		}
	}

	companion object
}
