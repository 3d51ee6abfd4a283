/*
 * Builds the home screen from the registration reply passed as "json_data": a horizontal category
 * strip, a vertical list of categories and a slider filled from the first slider entry. The
 * reply's status is checked again; anything other than "200" shows the server's message, and Retry
 * goes back to Landing. The tag stored in the "cred" preferences is given to every adapter for its
 * image cache keys. A Handler runnable pages the slider every 3 seconds until onDestroy removes
 * it, and any menu choice opens Advertise.
 */
package org.miririx.urmicott;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.miririx.ottdata.Category;
import org.miririx.ottdata.Setup_channels;
import org.miririx.ottdata.Setup_slider_mobile;
import org.miririx.urmicott.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;
    RecyclerView category_recyclerview;
    ArrayList<Category> categories;
    RecyclerView vertical_Category;
    Vertical_Category_Adapter vertical_CategoryAdapter;
    ViewPager2 slider_pager;
    ArrayList<Category> slider;
    String user_id;
    SharedPreferences sharedPref;
    /**
     * The index the slider shows next; it wraps to 0 on reaching slider_size.
     */
    int slider_page = 0;
    int slider_size = 0;
    /**
     * Created with the activity on the main thread, so the posted slider runnable runs on the UI
     * thread and may change the pager.
     */
    Handler sliderHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        sharedPref = getSharedPreferences("cred", Context.MODE_PRIVATE);
        user_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        category_recyclerview = findViewById(R.id.recyclerview_category);
        category_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        vertical_Category = findViewById(R.id.recyclerview_vertical_Category);
        vertical_Category.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("json_data"));
            if (jsonObject.getString("response").equals("200")) {
                categories = new Setup_channels(jsonObject).getCategories();
                // The raw JSON text is handed on so the category screens can parse it again for
                // themselves.
                category_recyclerview.setAdapter(new Category_adapter(this, categories, getIntent().getStringExtra("json_data"), sharedPref.getString("tag", null)));
                slider = new Setup_slider_mobile(jsonObject).getSlider();
                slider_pager = findViewById(R.id.slider);
                // Only the first slider entry is used; an empty slider list throws
                // IndexOutOfBoundsException, which the JSONException handler does not catch.
                slider_pager.setAdapter(new SliderAdapter(this, slider.get(0).get_channels(), sharedPref.getString("tag", null)));
                vertical_Category.setAdapter(new Vertical_Category_Adapter(this, categories, sharedPref.getString("tag", null), getIntent().getStringExtra("json_data")));
                slider_size = slider.get(0).get_size();
                Runnable sliderRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // With slider_size 3 the pager shows pages 0, 1, 2; then slider_page
                        // reaches 3 and resets to 0. The post-increment shows the current value
                        // before advancing, so the first run at 3 s selects page 0, which is
                        // already showing.
                        if (slider_page == slider_size) {
                            slider_page = 0;
                        }
                        slider_pager.setCurrentItem(slider_page++, true);
                        // Reposts itself, so the slider advances every 3000 ms until onDestroy
                        // removes it.
                        sliderHandler.postDelayed(this, 3000);
                    }
                };
                // The first move is delayed too, so the first slide stays up for 3 seconds.
                sliderHandler.postDelayed(sliderRunnable, 3000);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(jsonObject.getString("message"))
                        .setTitle(jsonObject.getString("response"))
                        .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Going back to Landing repeats the registration rather than
                                // reusing this reply.
                                startActivity(new Intent(MainActivity.this, Landing.class));
                                finish();
                            }
                        })
                        .setCancelable(false);
                builder.show();
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed, or lacks "response", crashes the activity.
            throw new RuntimeException(e);
        }

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, which stops the
        // self-reposting slider runnable.
        sliderHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens Advertise whichever item was chosen, then leaves the return value to the
        // superclass.
        startActivity(new Intent(this, Advertise.class));
        return super.onOptionsItemSelected(item);
    }
}
