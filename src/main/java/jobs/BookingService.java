package jobs;

/**
 * Runs one task after a delay; scheduling again or cancelling drops the task still waiting.
 */
public interface BookingService {

    void schedule(long delayMillis, Runnable task);

    void cancel();
}
