/*
 * Dagger factory for AnswerValueMapper, which has no dependencies. instance returns one shared
 * factory, held in a nested class that the JVM initializes on first use. get builds a new mapper
 * on every call.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;

public final class AnswerValueMapperProvider implements Factory<AnswerValueMapper> {
  @Override
  public AnswerValueMapper get() {
    return newInstance();
  }

  public static AnswerValueMapperProvider instance() {
    return INSTANCE.instance;
  }

  public static AnswerValueMapper newInstance() {
    return new AnswerValueMapper();
  }

  private static final class INSTANCE {
    static final AnswerValueMapperProvider instance = new AnswerValueMapperProvider();
  }
}
