package app.install

/**
 * The strength tiers of a password, strongest first: a calculator takes the first tier that
 * matches. The three weak tiers are alternatives (a password of at least four characters holding
 * digits, symbols or letters); a password matching none of the tiers is the weakest of all.
 */
object PasswordRules {

    private const val WEAK_LENGTH = 4
    private const val MEDIUM_LENGTH = 7
    private const val STRONG_LENGTH = 8
    private const val VERY_STRONG_LENGTH = 10

    /** How many of lower case, upper case, digits and symbols the password holds. */
    private fun kinds(password: String): Int = listOf(
        password.any { it.isLowerCase() },
        password.any { it.isUpperCase() },
        password.any { it.isDigit() },
        password.any { !it.isLetterOrDigit() }
    ).count { it }

    fun isVeryStrong(password: String): Boolean =
        password.length >= VERY_STRONG_LENGTH && kinds(password) == 4

    fun isStrong(password: String): Boolean =
        password.length >= STRONG_LENGTH && kinds(password) >= 3

    fun isMedium(password: String): Boolean =
        password.length >= MEDIUM_LENGTH && kinds(password) >= 2

    fun isWeak(password: String): Boolean =
        password.length >= WEAK_LENGTH && password.any { it.isDigit() }

    fun isFairlyWeak(password: String): Boolean =
        password.length >= WEAK_LENGTH && password.any { !it.isLetterOrDigit() }

    fun isSomewhatWeak(password: String): Boolean =
        password.length >= WEAK_LENGTH && password.any { it.isLetter() }
}
