package executor;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Job queue that holds at most the given number of waiting jobs.
 */
public class BoundedBlockingQueue extends LinkedBlockingQueue<Runnable> {

    public BoundedBlockingQueue(int capacity) {
        super(capacity);
    }
}
