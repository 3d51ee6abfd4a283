package org.miririx.ottdata;

import java.util.ArrayList;

/**
 * A named group of channels. The list field is named categories but holds Channel entries.
 */
public class Category {
    String category = "";
    ArrayList<Channel> categories;

    Category(String name) {
        category = name;
        categories = new ArrayList<>();
    }

    public String getCategory() { return category; };

    /**
     * Returns the stored list itself, so callers' changes show up here.
     */
    public ArrayList<Channel> get_channels() {
        return categories;
    }

    public void add_channel(Channel channel) {
        categories.add(channel);
    }

    public Channel get_channel(int position) {
        return categories.get(position);
    }

    public int get_size() {
        return categories.size();
    }
};
