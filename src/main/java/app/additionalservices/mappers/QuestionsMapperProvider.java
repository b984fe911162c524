/*
 * Dagger factory for QuestionsMapper. create stores a provider of AnswerValueMapper. Each get call
 * fetches an AnswerValueMapper from it and passes it to newInstance, which builds a new
 * QuestionsMapper.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuestionsMapperProvider implements Factory<QuestionsMapper> {
  private final Provider<AnswerValueMapper> answersMapperProvider;

  /**
   * Private, so instances come only from create.
   */
  private QuestionsMapperProvider(Provider<AnswerValueMapper> answersMapperProvider) {
    this.answersMapperProvider = answersMapperProvider;
  }

  @Override
  public QuestionsMapper get() {
    return newInstance(answersMapperProvider.get());
  }

  public static QuestionsMapperProvider create(
      Provider<AnswerValueMapper> answersMapperProvider) {
    return new QuestionsMapperProvider(answersMapperProvider);
  }

  public static QuestionsMapper newInstance(AnswerValueMapper answersMapper) {
    return new QuestionsMapper(answersMapper);
  }
}
