/*
 * Wraps a list of Translator objects in one holder type and exposes the list unchanged.
 */
package app.translation.holder

import app.translation.Translator

class TranslatorsHolder(val translators: List<Translator>)
