package format

import app.format.StringUtils

/**
 * Capitalises the first letter of every word and lowers the rest; null or empty gives "".
 */
fun String?.toTitleCase(): String = StringUtils.toTitleCase(this)
