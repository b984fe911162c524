/*
 * Dagger factory that builds AdditionalServiceMapper from four injected providers. create stores
 * the providers. Each get call asks every provider for its dependency and hands the four results
 * to newInstance, which calls the constructor directly. Callers that already hold the four mappers
 * can call newInstance themselves and skip the providers.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdditionalServiceMapperProvider implements Factory<AdditionalServiceMapper> {
  private final Provider<ServiceTypeMapper> serviceTypeMapperProvider;

  private final Provider<QuestionsMapper> questionsMapperProvider;

  private final Provider<QuestionAnswerMapper> answersMapperProvider;

  private final Provider<JourneyLegsMapper> journeyLegsMapperProvider;

  /**
   * Private, so instances come only from create.
   */
  private AdditionalServiceMapperProvider(
      Provider<ServiceTypeMapper> serviceTypeMapperProvider,
      Provider<QuestionsMapper> questionsMapperProvider,
      Provider<QuestionAnswerMapper> answersMapperProvider,
      Provider<JourneyLegsMapper> journeyLegsMapperProvider) {
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
    this.questionsMapperProvider = questionsMapperProvider;
    this.answersMapperProvider = answersMapperProvider;
    this.journeyLegsMapperProvider = journeyLegsMapperProvider;
  }

  /**
   * Builds a new mapper on every call. Whether the four dependencies are shared between calls
   * depends on the providers given to create.
   */
  @Override
  public AdditionalServiceMapper get() {
    return newInstance(
        serviceTypeMapperProvider.get(),
        questionsMapperProvider.get(),
        answersMapperProvider.get(),
        journeyLegsMapperProvider.get());
  }

  public static AdditionalServiceMapperProvider create(
      Provider<ServiceTypeMapper> serviceTypeMapperProvider,
      Provider<QuestionsMapper> questionsMapperProvider,
      Provider<QuestionAnswerMapper> answersMapperProvider,
      Provider<JourneyLegsMapper> journeyLegsMapperProvider) {
    return new AdditionalServiceMapperProvider(
      serviceTypeMapperProvider, questionsMapperProvider, answersMapperProvider, journeyLegsMapperProvider);
  }

  /**
   * Calls the constructor with the arguments in the same order as get, so that ordering must stay
   * in step with the AdditionalServiceMapper constructor.
   */
  public static AdditionalServiceMapper newInstance(ServiceTypeMapper serviceTypeMapper,
      QuestionsMapper questionsMapper, QuestionAnswerMapper answersMapper,
      JourneyLegsMapper journeyLegsMapper) {
    return new AdditionalServiceMapper(serviceTypeMapper, questionsMapper, answersMapper, journeyLegsMapper);
  }
}
