/*
 * Drives Landing against the local server through each way it can go. These are the consent
 * dialog, a registration that shows the landing image and starts the home screen after the
 * countdown, and three failures that each end in a retry dialog restarting Landing. The server is
 * started before each test and stopped after it.
 */
package org.miririx.urmicott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Before
    public void startServer() throws Exception {
        App.startServer();
    }

    @After
    public void stopServer() {
        App.server.stop(0);
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        // No agreement is stored yet, so this first Landing asks for one.
        Landing declined = Robolectric.setupActivity(Landing.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("User agreement", shadowOf(dialog).getTitle());
        App.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(declined.isFinishing());
        assertFalse(App.cred().getBoolean("agree", false));

        Robolectric.setupActivity(Landing.class);
        App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(App.cred().getBoolean("agree", false));
        // Dialogs are cleared so that the check below sees only one the third Landing might show;
        // with agree stored, none appears.
        ShadowAlertDialog.reset();
        Robolectric.setupActivity(Landing.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void registersShowsTheLandingImageAndHandsTheResponseOnAfterTheCountdown() throws Exception {
        Landing landing = App.loaded();
        // Nothing starts during the first 4 seconds of the countdown, and the home screen has
        // started by second 5.
        App.idleFor(4);
        assertNull(shadowOf(landing).getNextStartedActivity());
        App.idleFor(1);
        Intent home = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        JSONObject json = new JSONObject(home.getStringExtra("json_data"));
        assertEquals("200", json.getString("response"));
        // Landing stores the response's tag under "tag" in the cred preferences.
        assertEquals(json.getString("tag"), App.cred().getString("tag", null));
        App.loaded(); // with the tag unchanged it goes on as well
    }

    void assertRetryDialog(Landing landing, String title, String message) throws Exception {
        // Rounds of 0 ms run the main looper without moving the clock, letting the network work
        // finish, until a dialog shows or 500 rounds pass.
        App.await(0, () -> ShadowDialog.getLatestDialog() != null);
        // Retry dialogs are androidx AlertDialogs, which ShadowAlertDialog does not track, so
        // their title and message are read by view id.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        App.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Landing.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void refusalNetworkFailureAndAMissingImageShowARetryThatRestartsLanding() throws Exception {
        // An empty device id gets the server's 403 answer, whose response code and message become
        // the dialog's title and message.
        assertRetryDialog(App.landing(""), "403", "This device did not send its id.");
        ShadowDialog.reset();
        // With the server stopped the request fails, which shows the Error dialog with the
        // error_massage text.
        App.server.stop(0);
        assertRetryDialog(App.landing("device-1"), "Error", App.context().getString(R.string.error_massage));
        ShadowDialog.reset();
        Path catalog = Files.createTempFile("catalog", ".json");
        // The copied catalogue points the landing image at a path the server has no handler for,
        // so registration succeeds but the image fails to load.
        Files.writeString(catalog, Files.readString(Path.of("stubs/catalog.json")).replace("/img/landing.png", "/none.png"));
        // The new server takes the old port, so main_url still reaches it.
        App.server = StubServer.start(App.server.getAddress().getPort(), catalog);
        assertRetryDialog(App.landing("device-1"), "Error", App.context().getString(R.string.error_massage));
    }
}
