package app.booking

import java.text.Normalizer

/**
 * Utilidad para normalizar textos quitando acentos y diacríticos a partir de la
 * descomposición Unicode NFD, y eliminando los espacios.
 */
object TextNormalizer {
    fun normalize(textToNormalize: String): String =
        stripAccents(textToNormalize)

    private fun stripAccents(text: String): String {
        val nfdNormalized = Normalizer.normalize(text, Normalizer.Form.NFD)

        // Only plain spaces are removed; tabs and letter case are kept. "Ávila Centro" becomes
        // "AvilaCentro".
        return "\\p{InCombiningDiacriticalMarks}+"
            .toRegex()
            .replace(nfdNormalized, "")
            .replace(" ", "")
    }
}
