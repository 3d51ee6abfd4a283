/*
 * Parses the "slider" array into a single Category named "slider", so on success getSlider returns
 * a one-element list.
 */
package org.miririx.ottdata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Setup_slider_mobile {

    ArrayList<Category> slider = new ArrayList<>();

    public Setup_slider_mobile(JSONObject jsonResponse) {
        JSONArray jArray;

        try {
            Category tmp_category = new Category("slider");

            jArray = jsonResponse.getJSONArray("slider");
            int length = jArray.length();

            for (int j=0; j<length; j++) {
                JSONObject tmp = jArray.getJSONObject(j);

                // The image slot takes url_mobile_image instead of url_image, so getUrl_image
                // returns the mobile image address for slider items.
                tmp_category.add_channel(new Channel(tmp.getString("id"), tmp.getString("name"), tmp.getString("format"),
                        tmp.getString("commission"), tmp.getString("url_mobile_image"), tmp.getString("url_video")));
            }

            // Added only after every element has parsed; because a JSONException is rethrown, no
            // object is produced on bad input.
            slider.add(tmp_category);

        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }

    public ArrayList<Category> getSlider() { return slider; }

};
