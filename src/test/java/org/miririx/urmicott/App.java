package org.miririx.urmicott;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.StubServer;

/** Runs the app as a user does: the stub server at main_url's port, then Landing onwards. */
final class App {

    static HttpServer server;

    static void startServer() throws Exception {
        int port = URI.create(context().getString(R.string.main_url)).getPort();
        server = StubServer.start(port, Path.of("stubs/catalog.json"));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences cred() {
        return context().getSharedPreferences("cred", Context.MODE_PRIVATE);
    }

    /** Runs the main looper, and the clock by millis a round, while other threads work, until done holds. */
    static void await(int millis, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            Thread.sleep(20);
        }
    }

    /** Clicks view and runs what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Landing of an agreed device with the given id, started. */
    static Landing landing(String deviceId) {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        cred().edit().putBoolean("agree", true).apply();
        return Robolectric.setupActivity(Landing.class);
    }

    /** Landing once registered, with its image shown and its countdown started. */
    static Landing loaded() throws Exception {
        Landing landing = landing("device-1");
        await(0, () -> landing.fullScreenImage.getDrawable() != null && landing.countdownTextView.length() > 0);
        return landing;
    }

    /** The intent with which Landing opens the home screen, once its countdown has run. */
    static Intent home() throws Exception {
        Landing landing = loaded();
        idleFor(5);
        return shadowOf(landing).getNextStartedActivity();
    }
}
