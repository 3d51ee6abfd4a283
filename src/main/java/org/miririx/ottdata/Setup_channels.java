/*
 * Parses the whole channel catalog: the "category" array names each group, and each name is also a
 * top-level key holding that group's channel objects. Categories keep the order of the names
 * array.
 */
package org.miririx.ottdata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Setup_channels {

    ArrayList<Category> categories = new ArrayList<>();

    public Setup_channels(JSONObject jsonResponse) {
        JSONArray categoryData = null;
        JSONArray jArray;
        Category tmp_category;

        try {
            categoryData = jsonResponse.getJSONArray("category");
            int length1 = categoryData.length();

            for (int i=0; i<length1; i++) {
                // Names must be strings or the cast fails; e.g.
                // {"category":["News"],"News":[{...}]} yields one Category "News" holding one
                // channel.
                tmp_category = new Category((String) categoryData.get(i));
                jArray = jsonResponse.getJSONArray((String) categoryData.get(i));
                int length2 = jArray.length();

                for (int j=0; j<length2; j++) {
                    JSONObject tmp = jArray.getJSONObject(j);

                    tmp_category.add_channel(new Channel(tmp.getString("id"), tmp.getString("name"), tmp.getString("format"),
                            tmp.getString("commission"), tmp.getString("url_image"), tmp.getString("url_video")));
                }
                
                // A category is added only after all its channels have parsed, and any
                // JSONException aborts the whole constructor.
                categories.add(tmp_category);
            }

        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }

    public ArrayList<Category> getCategories() { return categories; }

};
