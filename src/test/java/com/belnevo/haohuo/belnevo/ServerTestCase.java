package com.belnevo.haohuo.belnevo;

import android.os.Looper;

import com.belnevo.haohuo.belnevo.http.retrofit.RetrofitUtils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app on Robolectric against the server stand-in, started once at the app's base_url port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(StubServer.configuredPort(new File(".")),
                    new File("stubs/server/seed.json")).start();
        }
        server.store.reset();
        // ButterKnife turns taps off until the looper runs; a test that ended mid-way must not leak that.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider caches its roots statically, while each test has its own data folder.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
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

    /** Idles until no call to the server is in flight and the answers have been delivered. */
    protected static void settle() throws Exception {
        OkHttpClient client = (OkHttpClient) RetrofitUtils.get().retrofit().callFactory();
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void setPref(String key, Object value) {
        MySharePreferencesUtils.setParam(RuntimeEnvironment.getApplication(), key, value);
    }

    protected static Object getPref(String key, Object fallback) {
        return MySharePreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, fallback);
    }
}
