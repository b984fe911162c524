/*
 * Declares a single lookup that returns the current language code as a string.
 */
package app.language;

public interface LanguageProvider {
  String getLanguage();
}
