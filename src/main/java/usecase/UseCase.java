package usecase;

/**
 * One unit of work run off the main thread by a JobExecution; call() returns its outcome.
 */
public interface UseCase<T> {

    T call();
}
