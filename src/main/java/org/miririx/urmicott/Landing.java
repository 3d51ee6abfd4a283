/*
 * Starts the app: it asks once for agreement to the privacy policy and terms, then registers the
 * device with the server by its Android ID. On a "200" reply it shows the server's landing image,
 * counts down five seconds and opens MainActivity with the whole reply as "json_data". The
 * agreement flag ("agree") and the last server tag ("tag") live in the private "cred" preferences,
 * which MainActivity also reads. When the server's tag differs from the stored one, Glide's caches
 * are cleared so images are fetched again. Network errors and a failed landing image both end in a
 * dialog whose Retry starts a fresh Landing.
 */
package org.miririx.urmicott;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.miririx.ottdata.ImageUtils;
import org.miririx.ottdata.OnImageLoadListener;

public class Landing extends AppCompatActivity {

    ImageView fullScreenImage;
    TextView countdownTextView;
    /**
     * Backs the "cred" preferences holding the agreement flag and the current server tag.
     */
    SharedPreferences sharedPref;
    /**
     * A new queue is made on each registration, and onDestroy stops it.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing);

        sharedPref = getSharedPreferences(
                "cred", Context.MODE_PRIVATE);
        fullScreenImage = findViewById(R.id.fullscreen_image);
        countdownTextView = findViewById(R.id.countdown_text);

        // The flag is only written by the agree button, so the dialog returns on every launch
        // until it is accepted once.
        if (sharedPref.getBoolean("agree", false)) {
            register_device();
        } else {
            agree_privacy_policy_and_terms_and_condition();
        }
    }

    /**
     * Builds a dialog that back or outside taps cannot dismiss: agreeing stores the flag and goes
     * on to registration, while declining finishes the activity.
     */
    private void agree_privacy_policy_and_terms_and_condition() {
        TextView message = new TextView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            message.setText(Html.fromHtml("Please read and agree to our <a href='https://ott-portal.example/privacy-policy'>Privacy Policy</a> and <a href='https://ott-portal.example/terms-and-conditions/'>Terms and Conditions</a> before using the app.", Html.FROM_HTML_MODE_LEGACY));

        }
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Padding is in raw pixels, so its visual size varies with screen density.
        message.setPadding(50, 40, 50, 0);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.user_agreement))
                .setView(message)
                .setPositiveButton(getString(R.string.i_agree), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // apply() writes to disk in the background, but the in-memory value is
                        // updated at once, so later reads in this process already see true.
                        sharedPref.edit().putBoolean("agree", true).apply();
                        register_device();
                    }
                })
                .setNegativeButton(getString(R.string.decline), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();  // Close the app
                    }
                })
                .setCancelable(false)
                .create()
                .show();

    }

    private void register_device() {
        // The Android ID is the only value sent in the registration body.
        String user_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("user_id", user_id);
        JSONObject postData = new JSONObject();
        try {
            // The ID goes under this field name; if the put fails it is only logged and the
            // request still goes out.
            postData.put("0bff353d2c0f9fa59cf4e0", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Volley delivers both the response and the error listener on the main thread, so they can
        // show dialogs and touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, getString(R.string.main_url) + "client_connect.php", postData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The status is compared as the string "200"; any other value shows
                            // the server's own message with the status as the title.
                            if (response.getString("response").equals("200")) {

                                // When no tag is stored yet the default is compared, so a first
                                // run takes the cache-clearing branch unless the server's tag
                                // happens to equal that default.
                                if (sharedPref.getString("tag", "blablabla").equals(response.getString("tag"))) {
                                    start_loading(response);
                                } else {
                                    // Glide requires clearMemory on the main thread and
                                    // clearDiskCache off it, hence the split between this call and
                                    // the new thread.
                                    Glide.get(Landing.this).clearMemory();
                                    new Thread(() -> Glide.get(Landing.this).clearDiskCache()).start();
                                    // The new tag is saved before start_loading, so the landing
                                    // image's cache key is already built from it.
                                    sharedPref.edit().putString("tag", response.getString("tag")).apply();
                                    start_loading(response);
                                }

                            } else {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Landing.this);
                                builder.setMessage(response.getString("message"))
                                        .setTitle(response.getString("response"))
                                        .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Retry relaunches Landing, which repeats the
                                                // agreement check and the registration request.
                                                startActivity(new Intent(Landing.this, Landing.class));
                                                finish();
                                            }
                                        })
                                        .setCancelable(false);
                                builder.show();
                            }
                        } catch (Exception e) {
                            // A missing field in the reply is only logged, leaving the screen
                            // without a dialog or a move forward.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                show_error();
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonObjectRequest);
    }

    // A network failure or a failed landing image: error / error_massage, and Retry restarts Landing.
    private void show_error() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Landing.this);
        builder.setMessage(getString(R.string.error_massage))
                .setTitle(getString(R.string.error))
                .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Landing.this, Landing.class));
                        finish();
                    }
                })
                .setCancelable(false);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Each Landing makes its own queue, so its worker threads end with it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Loads the server's "landing_phone" image into the full-screen view with a cache key of
     * "landing_phone" plus the stored tag, and only a successful load starts the countdown that
     * leads to MainActivity.
     */
    private void start_loading(JSONObject response) {
        try {
            ImageUtils.loadImage(Landing.this, response.getString("landing_phone"), fullScreenImage, "landing_phone" + sharedPref.getString("tag", null), new OnImageLoadListener() {
                @Override
                public void onSuccess(File cachedFile) {
                    // Runs for 5000 ms with a tick each 1000 ms; integer division truncates, so a
                    // tick at 4999 ms shows 4.
                    new CountDownTimer(5000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            long secondsLeft = millisUntilFinished / 1000;
                            countdownTextView.setText(String.valueOf(secondsLeft));
                        }

                        public void onFinish() {
                            // The whole registration reply is passed on as text, and MainActivity
                            // parses it again.
                            startActivity(new Intent(Landing.this, MainActivity.class).putExtra("json_data", response.toString()));
                            // Finishing removes Landing from the back stack, so back from the home
                            // screen does not return to the countdown.
                            finish();
                        }
                    }.start();

                }

                @Override
                public void onFailure(Exception e) {
                    // Without the landing image the countdown never starts, so the failure offers
                    // the same retry as a network error.
                    show_error();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
