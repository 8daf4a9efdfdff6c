package com.belnevo.haohuo.belnevo;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app on Robolectric against the server stand-in, started once at the app's base_url port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected static StubServer server;
    /** Tasks handed to the io scheduler (each server call, up to its answer's post to the main thread) not yet done. */
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static final Executor threads = Executors.newCachedThreadPool();
    protected static final Scheduler io = Schedulers.from(task -> {
        inFlight.incrementAndGet();
        threads.execute(() -> {
            try {
                task.run();
            } finally {
                inFlight.decrementAndGet();
            }
        });
    });

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(StubServer.configuredPort(new File(".")),
                    new File("stubs/server/seed.json")).start();
        }
        server.store.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // ButterKnife turns taps off until the looper runs; a test that ended mid-way must not leak that.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider caches its roots statically, while each test has its own data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Idles the main looper until the condition holds (answers arrive on the main thread), then settles. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                settle();
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Idles until no call to the server is in flight and the main looper has nothing left to run. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Read in this order: a finished call has posted its answer before it stops counting.
            if (inFlight.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(5);
        }
        fail("server calls still in flight");
    }

    protected static void setPref(String key, Object value) {
        MySharePreferencesUtils.setParam(RuntimeEnvironment.getApplication(), key, value);
    }

    protected static Object getPref(String key, Object fallback) {
        return MySharePreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, fallback);
    }
}
