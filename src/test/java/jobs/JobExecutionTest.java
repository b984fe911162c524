/*
 * Runs JobExecution with a single-thread pool as its invoker and a screen listener that records
 * event names. finishJobs lets the pool drain and then idles the main looper, so results come out
 * only when the test runs them. The tests check which thread runs the job and which gets the
 * result, how errors are routed by class, how a thrown exception is reported, and that cancel
 * stops delivery.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.result.Result;
import jobevents.Footer;
import jobevents.Header;
import jobevents.JobError;

/**
 * The plain platform Application stands in for the app's own, so Robolectric starts none of its
 * setup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JobExecutionTest {

    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * The invoker hands each job to the pool, so the job never runs on the test's main thread.
     */
    private final JobInvoker invoker = pool::execute;
    private final List<String> events = new ArrayList<>();
    /**
     * The screen records each call by name so that the tests can compare both the order and the
     * count.
     */
    private final EventJobExecution screen = new EventJobExecution() {
        @Override
        public void onError() {
            events.add("error");
        }

        @Override
        public void onLoading() {
            events.add("loading");
        }

        @Override
        public void onLoaded() {
            events.add("loaded");
        }
    };

    @After
    public void stopPool() {
        // shutdownNow stops the pool after every test, including one that failed before
        // finishJobs.
        pool.shutdownNow();
    }

    /**
     * The order matters. The pool must finish first so that every job has posted its result, and
     * only then does idling the main looper run those posted deliveries.
     */
    private void finishJobs() throws InterruptedException {
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runsTheJobOffTheMainThreadAndDeliversTheValueOnIt() throws Exception {
        // One-element arrays let the lambdas record threads despite the rule that captured locals
        // must be effectively final.
        Thread[] jobThread = new Thread[1];
        Thread[] deliveryThread = new Thread[1];
        List<String> values = new ArrayList<>();
        new JobExecution<String>(() -> {
            jobThread[0] = Thread.currentThread();
            return new Result<>("done");
        }).events(screen).onSuccess(value -> {
            deliveryThread[0] = Thread.currentThread();
            values.add(value);
        }).execute(invoker);

        // Nothing has been delivered yet because delivery is posted to the main looper, which has
        // not been idled.
        assertTrue(values.isEmpty());
        finishJobs();

        assertEquals(List.of("done"), values);
        // execute reports loading before the job and loaded after it.
        assertEquals(List.of("loading", "loaded"), events);
        assertNotSame(Looper.getMainLooper().getThread(), jobThread[0]);
        assertSame(Looper.getMainLooper().getThread(), deliveryThread[0]);
    }

    @Test
    public void anErrorGoesToTheHandlerOfItsClosestClassAndOtherwiseToTheScreen() throws Exception {
        List<String> handled = new ArrayList<>();
        JobExecution<String> footerJob = new JobExecution<String>(() -> new Result<>(Footer.create()))
                .onError(JobError.class, error -> handled.add("any"))
                .onError(Footer.class, error -> handled.add("footer"))
                .events(screen);
        JobExecution<String> headerJob = new JobExecution<String>(() -> new Result<>(Header.create()))
                .onError(Footer.class, error -> handled.add("footer"))
                .events(screen);

        footerJob.executeSilently(invoker);
        headerJob.executeSilently(invoker);
        finishJobs();

        assertEquals(List.of("footer"), handled);
        // There is only one screen event. executeSilently reports no loading or loaded, and a
        // handled error does not also reach the screen.
        assertEquals(List.of("error"), events);
    }

    @Test
    public void aJobThatThrowsReportsAnErrorOnTheMainThread() throws Exception {
        List<String> values = new ArrayList<>();
        // A job that throws gives no success value; the exception is reported as an error on the
        // main thread.
        new JobExecution<String>(() -> {
            throw new IllegalStateException("broken");
        }).onSuccess(values::add).events(screen).executeSilently(invoker);

        finishJobs();

        assertTrue(values.isEmpty());
        assertEquals(List.of("error"), events);
    }

    @Test
    public void aCancelledRunDeliversNothing() throws Exception {
        List<String> values = new ArrayList<>();
        JobExecution<String> job = new JobExecution<String>(() -> new Result<>("late"))
                .onSuccess(values::add).events(screen);

        job.executeSilently(invoker);
        // cancel comes before the looper is idled, so even if the pool has already run the job,
        // its posted delivery gives neither a value nor screen events.
        job.cancel();
        finishJobs();

        assertTrue(values.isEmpty());
        assertTrue(events.isEmpty());
    }
}
