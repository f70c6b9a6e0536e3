package com.brilanex.project;

import android.app.Service;
import android.content.Intent;

import com.dorlebex.server.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start command do in Android's place: the server stand-in on the port the build
 * points the app at, the services the app asked to start, and waiting for the app's background work.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static ServerStandIn startServer() throws Exception {
        ServerStandIn server = new ServerStandIn();
        server.start(Integer.getInteger(ServerStandIn.PORT_PROPERTY, 18765));
        server.setSystemProperties();
        return server;
    }

    /** Creates and starts each service that the app has asked Android to start since the last call. */
    public static List<Service> startRequestedServices() throws Exception {
        List<Service> services = new ArrayList<>();
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
        }
        return services;
    }

    /** Runs the main looper until the condition holds, for at most the given real time. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return true;
    }
}
