package jobs;

/**
 * Screen-side events of a job: loading when it starts, error when it fails without a handler.
 */
public interface EventJobExecution {

    void onError();

    void onLoading();
}
