package com.norravo.krushik;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.room.db.AppDatabase;

import java.lang.reflect.Field;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.Store;

/**
 * Starts the stand-in for the organisation's web service (stubs/server, standin.StandInServer) on
 * 127.0.0.1:8041 before a test and stops it after, so each test begins from the seed data.
 * Use as {@code @Rule public StandInServerRule server = new StandInServerRule();} (it needs the
 * test's app). Run tests in their own network namespace, since the port is fixed.
 * DBHelper and AppDatabase keep one instance in a static field, while each test's app has its own
 * databases: the rule forgets both before each test.
 */
public class StandInServerRule extends ExternalResource {

    private final StandInServer server = new StandInServer();
    private ScheduledExecutorService ionWaker;

    @Override
    protected void before() throws Throwable {
        for (Class<?> holder : new Class<?>[] {DBHelper.class, AppDatabase.class}) {
            Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server.start();
        // Ion's network thread (AndroidAsync) now and then misses the wake-up for a request just
        // handed to it: its selector sleeps on with the request queued, and the test waits for a
        // reply the server never got. Any later task wakes it, so it gets an empty one every 25 ms.
        AsyncServer ion = Ion.getDefault(RuntimeEnvironment.getApplication()).getServer();
        ionWaker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ion-waker");
            t.setDaemon(true);
            return t;
        });
        ionWaker.scheduleWithFixedDelay(() -> ion.post(() -> { }), 25, 25, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void after() {
        ionWaker.shutdownNow();
        server.stop();
    }

    public StandInServer server() {
        return server;
    }

    /** What the server holds: the seed plus what the app sent (rows by table, e.g. "balOrders"). */
    public Store store() {
        return server.store();
    }

    /** The OTP the server last generated for a mobile number (the real service sends it by SMS). */
    public String otpFor(String mobile) {
        return server.otpFor(mobile);
    }

    /** Lets the main looper run while the app's requests go to the server, until cond holds (5 s at most). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the AsyncTasks started so far (run one at a time) are done, then runs their onPostExecute. */
    public static void waitForAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
