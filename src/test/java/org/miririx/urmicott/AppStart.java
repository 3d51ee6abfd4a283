/*
 * The launch intent's component names the class to run, which is loaded by name and built with
 * that intent. Whatever the manifest marks as launcher therefore runs with no change here.
 */
package org.miririx.urmicott;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the README's start command. It starts the stub server, then the manifest's launcher
 * activity as Android would, prints what the first screen shows and draws it to
 * target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        App.startServer();
        Intent launch = App.context().getPackageManager().getLaunchIntentForPackage(App.context().getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its layout and
        // any dialog exist before drawing.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode gives the decor view a real size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("Started " + activity.getLocalClassName());
        // Only dialogs of the framework AlertDialog class are found here. The message is read by
        // taking the shadow's view as a TextView.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n  " + ((TextView) shadowOf(dialog).getView()).getText()
                    + "\n  [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
            // Centres the dialog over the screen; for example, with a screen 1080 wide and a
            // dialog 900 wide, the dialog is shifted 90 pixels right.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The target directory must already exist, or opening the stream fails. The quality value
        // is ignored for lossless PNG.
        try (FileOutputStream png = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        App.server.stop(0);
    }
}
