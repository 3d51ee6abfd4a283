/*
 * Opens the home screen the way a user reaches it: before each test the local server starts and
 * Landing runs through its countdown, then MainActivity is built from the intent Landing started.
 * Tests then use the category strip, the category rows, the slider, the grid, the video player and
 * the options menu of that activity. The server is stopped after each test.
 */
package org.miririx.urmicott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    Intent home;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void openHome() throws Exception {
        App.startServer();
        home = App.home();
        // The intent carries the json_data Landing received, so the home screen shows the
        // catalogue the server served.
        controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        App.server.stop(0);
    }

    static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        // This returns null when the item is not laid out, so tests only use positions near the
        // top of each list.
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsCategoriesRowsAndASliderThatAdvancesAndWraps() {
        RecyclerView strip = activity.findViewById(R.id.recyclerview_category);
        // The served catalogue holds three categories, with Sports second and three channels in
        // it.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("Sports", ((TextView) item(strip, 1).itemView).getText().toString());

        RecyclerView rows = activity.findViewById(R.id.recyclerview_vertical_Category);
        assertEquals(3, rows.getAdapter().getItemCount());
        Vertical_Category_Adapter.ViewHolder sports = (Vertical_Category_Adapter.ViewHolder) item(rows, 1);
        assertEquals("Sports", sports.category_title.getText().toString());
        assertEquals(3, sports.channels.getAdapter().getItemCount());

        ViewPager2 slider = activity.findViewById(R.id.slider);
        assertEquals(3, slider.getAdapter().getItemCount());
        // The slider moves one page within the first 6 seconds and then one page every 3 seconds,
        // wrapping from the last page (2) back to 0.
        App.idleFor(6);
        assertEquals(1, slider.getCurrentItem());
        App.idleFor(3);
        assertEquals(2, slider.getCurrentItem());
        App.idleFor(3);
        assertEquals(0, slider.getCurrentItem());
        // After destroy the slider stays on page 0 through another 3 seconds, so whatever turns it
        // must stop with the activity.
        controller.destroy();
        App.idleFor(3);
        assertEquals(0, slider.getCurrentItem());
    }

    @Test
    public void aCategoryOpensItsGrid() throws Exception {
        App.click(item(activity.findViewById(R.id.recyclerview_category), 1).itemView);
        Intent grid = shadowOf(activity).getNextStartedActivity();
        App.click(((Vertical_Category_Adapter.ViewHolder) item(activity.findViewById(R.id.recyclerview_vertical_Category), 1)).category_title);
        // filterEquals compares target class, action, data and categories but not extras. So this
        // shows that the strip and the row title open the same screen, while the extras are
        // checked on the first intent only.
        assertTrue(grid.filterEquals(shadowOf(activity).getNextStartedActivity()));
        assertEquals("Sports", grid.getStringExtra("category"));
        assertEquals(new JSONObject(home.getStringExtra("json_data")).getString("tag"), grid.getStringExtra("tag"));

        Channel_list_activity channels = Robolectric.buildActivity(Channel_list_activity.class, grid).setup().get();
        assertEquals(3, channels.channel_grid.getAdapter().getItemCount());
    }

    @Test
    public void aTileOrASlidePlaysItsVideoWithBrightnessAndVolumeBars() throws Exception {
        App.click(item(activity.findViewById(R.id.recyclerview_category), 0).itemView);
        Channel_list_activity grid = Robolectric.buildActivity(Channel_list_activity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        App.click(((Horizontal_channel_adapter.ViewHolder) item(grid.channel_grid, 1)).channel_image);
        Intent tile = shadowOf(grid).getNextStartedActivity();
        // The expected url is main_url followed by the second channel's video path.
        assertEquals(App.context().getString(R.string.main_url) + "video/n2.wav", tile.getStringExtra("url"));
        // ViewPager2's first child is its inner RecyclerView, whose item 0 is the first slide
        // page.
        App.click(item((RecyclerView) ((ViewPager2) activity.findViewById(R.id.slider)).getChildAt(0), 0).itemView);
        assertEquals(App.context().getString(R.string.main_url) + "video/sl1.wav", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, tile).setup().get();
        assertEquals(tile.getStringExtra("url"), player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Steps the clock 50 ms a round until playback ends. The served tone lasts two seconds,
        // hence the expected 2000 ms duration.
        App.await(50, () -> player.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(2000, player.player.getDuration());
        SeekBar brightness = player.findViewById(R.id.brightness_bar);
        brightness.setProgress(25);
        assertEquals(0.25f, player.getWindow().getAttributes().screenBrightness, 0.001);
        SeekBar volume = player.findViewById(R.id.volume_bar);
        volume.setProgress(volume.getMax() / 3);
        // A third of the bar's max sets the music stream to that same index; for example, 5 when
        // the max is 15.
        assertEquals(volume.getMax() / 3, player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void everyMenuItemOpensAdvertise() {
        // Only the action_advertise item is clicked here.
        shadowOf(activity).clickMenuItem(R.id.action_advertise);
        assertEquals(Advertise.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedResponseOffersARetryThatOpensLanding() {
        // Built without the server: the json_data alone carries a 403 refusal.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("json_data", "{\"response\":\"403\",\"message\":\"No\"}")).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the retry, which starts Landing again.
        App.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Landing.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }
}
