/*
 * Dagger factory that builds a new DeepLinkParser with the Context from its provider on each
 * get(). newInstance gives the same construction without a provider.
 */
package deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class DeepLinkParserFactory implements Factory<DeepLinkParser> {

  private final Provider<Context> contextProvider;

  private DeepLinkParserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeepLinkParserFactory create(Provider<Context> contextProvider) {
    return new DeepLinkParserFactory(contextProvider);
  }

  public static DeepLinkParser newInstance(Context context) {
    return new DeepLinkParser(context);
  }

  /**
   * Every call gives a separate parser, so parse state is not shared between injection points.
   */
  @Override public DeepLinkParser get() {
    return newInstance(contextProvider.get());
  }
}
