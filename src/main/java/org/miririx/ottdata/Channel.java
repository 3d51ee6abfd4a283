/*
 * Holds one channel's six string fields as parsed from a JSON object; the parsers in this package
 * fill every field through the constructor, and this class exposes only getters.
 */
package org.miririx.ottdata;

public class Channel {
    String id;
    String name;
    String format;
    String commission;
    String url_image;
    String url_video;

    Channel(String id, String name, String format, String commission, String url_image, String url_video) {
        this.id = id;
        this.name = name;
        this.format = format;
        this.commission = commission;
        this.url_image = url_image;
        this.url_video = url_video;
    }

    public String getId() { return id; };
    public String getName() { return name; };
    public String getCommission() { return commission; };
    public String getFormat() { return format; };
    public String getUrl_video() {
        return url_video;
    };
    /**
     * For slider entries this holds the value of the url_mobile_image key rather than url_image.
     */
    public String getUrl_image() {
        return url_image;
    };

};
