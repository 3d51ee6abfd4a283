/*
 * Holds a name and an ordered channel list; parsers in this package create it and append channels
 * in input order, and callers read them back by position or as a whole.
 */
package org.miririx.ottdata;

import java.util.ArrayList;

/**
 * A named group of channels.
 */
public class Category {
    String category = "";
    ArrayList<Channel> channels;

    Category(String name) {
        category = name;
        channels = new ArrayList<>();
    }

    public String getCategory() { return category; };

    /**
     * Returns the backing list itself, not a copy, so changes made through it affect this
     * category.
     */
    public ArrayList<Channel> get_channels() {
        return channels;
    }

    public void add_channel(Channel channel) {
        channels.add(channel);
    }

    public Channel get_channel(int position) {
        return channels.get(position);
    }

    public int get_size() {
        return channels.size();
    }
};
