/*
 * Builds a flat channel list from the JSON array stored under a caller-chosen key, creating one
 * Channel per element in array order.
 */
package org.miririx.ottdata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Channel_array_list {

    ArrayList<Channel> channels;

    public Channel_array_list(JSONObject jsonResponse, String search_cat) {
        JSONArray jArray;
        channels = new ArrayList<>();

        try {
            // A missing key, a non-object element or any absent string field raises JSONException,
            // which is rethrown unchecked, so construction fails rather than yielding a partial
            // list.
            jArray = jsonResponse.getJSONArray(search_cat);
            int length = jArray.length();

            for (int j=0; j<length; j++) {
                JSONObject tmp = jArray.getJSONObject(j);

                channels.add(new Channel(tmp.getString("id"), tmp.getString("name"), tmp.getString("format"),
                        tmp.getString("commission"), tmp.getString("url_image"), tmp.getString("url_video")));
            }

        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }

    public ArrayList<Channel> getChannels() { return channels; }

};
