/*
 * Dagger factory for QuestionAnswerMapper, which has no dependencies. instance returns one shared
 * factory that a nested holder class creates on first use, and get builds a new mapper on every
 * call.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;

public final class QuestionAnswerMapperProvider implements Factory<QuestionAnswerMapper> {
  @Override
  public QuestionAnswerMapper get() {
    return newInstance();
  }

  public static QuestionAnswerMapperProvider instance() {
    return INSTANCE.instance;
  }

  public static QuestionAnswerMapper newInstance() {
    return new QuestionAnswerMapper();
  }

  private static final class INSTANCE {
    static final QuestionAnswerMapperProvider instance = new QuestionAnswerMapperProvider();
  }
}
