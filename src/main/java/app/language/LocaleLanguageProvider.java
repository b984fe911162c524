/*
 * Reports the language of the JVM default locale, reading it anew on every call.
 */
package app.language;

import java.util.Locale;

public class LocaleLanguageProvider implements LanguageProvider {
  @Override public String getLanguage() {
    return Locale.getDefault().getLanguage();
  }
}
