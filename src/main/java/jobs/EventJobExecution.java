package jobs;

/**
 * Screen-side events of a job: loading when it starts, loaded when it has delivered or failed,
 * error when it fails without a handler.
 */
public interface EventJobExecution {

    void onError();

    void onLoading();

    default void onLoaded() {
    }
}
