package jobs;

/**
 * Made by AppModule.provideTaskScheduler and handed to the job runner; no member of it is called.
 */
public class JourneyLoader {
}
