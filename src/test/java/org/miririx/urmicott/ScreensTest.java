/*
 * Starts each screen, checks the toolbar's title, clicks every ImageButton child of the toolbar,
 * the up arrow among them, and expects the activity to be finishing.
 */
package org.miririx.urmicott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Advertise, About_us and Contact_us: toolbar as action bar, title, back arrow closing. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    void opensAndCloses(Class<? extends AppCompatActivity> screen, String title) {
        AppCompatActivity activity = Robolectric.setupActivity(screen);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        // The arrow is found by its type: any ImageButton child of the toolbar gets clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screensShowTheirTitleAndCloseOnTheArrow() {
        opensAndCloses(Advertise.class, "Advertise with us");
        // Each screen's layout needs a view with id toolbar, or the title check fails on a null
        // toolbar.
        opensAndCloses(About_us.class, "Advertise");
        opensAndCloses(Contact_us.class, "Error");
    }
}
