/*
 * Shows the channels of one category as a grid, built from the JSON text handed over in the
 * launching intent. The intent must carry "json_data", "category" and "tag": the category picks
 * which channels are listed and becomes the screen title, and the tag is passed to
 * Horizontal_channel_adapter for its image cache keys. The column count is fitted to the screen
 * width before the adapter is attached.
 */
package org.miririx.urmicott;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.miririx.ottdata.Category;
import org.miririx.ottdata.Channel;
import org.miririx.ottdata.Channel_array_list;
import org.miririx.ottdata.Setup_channels;

public class Channel_list_activity extends AppCompatActivity {

    RecyclerView channel_grid;
    String category;
    String tag;
    ArrayList<Category> categories;
    ArrayList<Channel> channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_list_activity);

        channel_grid = findViewById(R.id.category_title_recyclerView);
        // Asks for columns of about 120 dp each, so wider screens get more channels per row.
        int numofcolumns = calculateNoOfColumns(this, 120);
        channel_grid.setLayoutManager(new GridLayoutManager(this, numofcolumns));

        category = getIntent().getStringExtra("category");
        tag = getIntent().getStringExtra("tag");
        setTitle(category);
        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("json_data"));
            categories = new Setup_channels(jsonObject).getCategories();
            channels = new Channel_array_list(jsonObject, category).getChannels();
            channel_grid.setAdapter(new Horizontal_channel_adapter(this, channels, tag));
        } catch (JSONException e) {
            // Malformed JSON in the intent crashes the activity instead of showing an empty grid.
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the screen width from pixels to dp by dividing by density, then rounds to the
     * nearest whole column by adding 0.5 before the int cast truncates; e.g. 1080 px at density
     * 3.0 is 360 dp, 360 / 120 = 3.0, giving 3 columns, while 1440 px at 3.5 is about 411 dp, 3.43
     * + 0.5 truncates to 3.
     */
    public int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidthDp / columnWidthDp + 0.5);
    }
}
