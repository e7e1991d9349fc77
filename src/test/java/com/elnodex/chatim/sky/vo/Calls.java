package com.elnodex.chatim.sky.vo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elnodex.chatim.proxy.DebugTool;
import com.elnodex.chatim.proxy.ECRetrofitClient;
import com.elnodex.chatim.sky.retrofit.ServerInterface;

import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A Retrofit callback that the test waits on; Retrofit answers on the main looper, which the
 * wait idles.
 */
class Calls<T> implements Callback<T> {
    /**
     * The property must be set, or unboxing null fails while the class initialises. The stub
     * listens on this proxy port, so requests reach it whatever host they name.
     */
    static final int BACKEND_PORT = Integer.getInteger("http.proxyPort");

    private final AtomicReference<Object> outcome = new AtomicReference<>();

    /**
     * The IM service as the app makes it, on the host that ECRetrofitClient picks for the app's
     * environment; that host is reached through the JVM's proxy.
     */
    static ServerInterface imService() {
        String endpoint = DebugTool.isTestAppEnv() ? ECRetrofitClient.API_URL_TEST : ECRetrofitClient.API_URL;
        return new RestAdapter.Builder().setEndpoint(endpoint).build().create(ServerInterface.class);
    }

    @Override
    public void success(T t, Response response) {
        outcome.set(t);
    }

    @Override
    public void failure(RetrofitError error) {
        outcome.set(error);
    }

    @SuppressWarnings("unchecked")
    T await() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. After that the outcome is returned even
        // if it is still null.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            // The main looper is idled each round so that Retrofit's posted callback can run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A Retrofit failure becomes an AssertionError, so the test fails carrying that error.
        if (outcome.get() instanceof RetrofitError) {
            throw new AssertionError(outcome.get());
        }
        return (T) outcome.get();
    }

    /**
     * Reads the envelope's code directly; these tests treat 0 as success.
     */
    static int code(RestResponse response) {
        return response.code;
    }
}
