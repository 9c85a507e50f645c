package com.norravo.krushik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.room.db.AppDatabase;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import standin.StandInServer;
import standin.Store;

/**
 * Starts the stand-in for the organisation's web service (stubs/server, standin.StandInServer) on
 * 127.0.0.1:8041 before a test and stops it after, so each test begins from the seed data.
 * Use as {@code @Rule public StandInServerRule server = new StandInServerRule();} (or as a
 * {@code @ClassRule}). Run tests in their own network namespace, since the port is fixed.
 * DBHelper and AppDatabase keep one instance in a static field, while each test's app has its own
 * databases: the rule forgets both before each test.
 */
public class StandInServerRule extends ExternalResource {

    private final StandInServer server = new StandInServer();

    @Override
    protected void before() throws Throwable {
        for (Class<?> holder : new Class<?>[] {DBHelper.class, AppDatabase.class}) {
            Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server.start();
    }

    @Override
    protected void after() {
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
}
