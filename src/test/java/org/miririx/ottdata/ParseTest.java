/*
 * Builds small server responses from the CHANNEL template and checks what Setup_channels,
 * Channel_array_list and Setup_slider_mobile make of them. The checks cover category order,
 * channel lookup, the slider's image field, and failure on missing data.
 */
package org.miririx.ottdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** The rules by which the server JSON becomes categories, channels and slides. */
public class ParseTest {

    /**
     * The first %s is the channel id and the second is the name of the image field, so a test can
     * give a channel either url_image or url_mobile_image. That field's value is always "i".
     */
    static final String CHANNEL = "{\"id\":\"%s\",\"name\":\"n\",\"format\":\"f\",\"commission\":\"0\",\"%s\":\"i\",\"url_video\":\"v\"}";

    static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    @Test
    public void categoriesKeepTheirOrderAndChannels() throws Exception {
        // The "category" array lists B before A while the object holds A's channels first, so B
        // coming out first shows that order is taken from the array.
        JSONObject response = json("{\"category\":[\"B\",\"A\"],\"A\":[" + String.format(CHANNEL, "a1", "url_image")
                + "],\"B\":[" + String.format(CHANNEL, "b1", "url_image") + "," + String.format(CHANNEL, "b2", "url_image") + "]}");
        ArrayList<Category> categories = new Setup_channels(response).getCategories();
        assertEquals("B", categories.get(0).getCategory());
        assertEquals("b2", categories.get(0).get_channel(1).getId());
        assertEquals("a1", categories.get(1).get_channels().get(0).getId());
        assertEquals(2, new Channel_array_list(response, "B").getChannels().size());
    }

    @Test
    public void slidesTakeTheMobileImage() throws Exception {
        ArrayList<Category> slider = new Setup_slider_mobile(json("{\"slider\":[" + String.format(CHANNEL, "s", "url_mobile_image") + "]}")).getSlider();
        assertEquals("slider", slider.get(0).getCategory());
        assertEquals("i", slider.get(0).get_channel(0).getUrl_image());
        // An empty slider array still yields the single "slider" category, holding zero channels.
        assertEquals(0, new Setup_slider_mobile(json("{\"slider\":[]}")).getSlider().get(0).get_size());
    }

    @Test
    public void aMissingCategoryOrFieldFailsTheWholeParse() throws Exception {
        assertThrows(RuntimeException.class, () -> new Setup_channels(json("{\"category\":[\"A\"]}")));
        assertThrows(RuntimeException.class, () -> new Channel_array_list(json("{\"A\":[{\"id\":\"1\"}]}"), "A"));
        assertThrows(RuntimeException.class, () -> new Setup_slider_mobile(json("{\"slider\":[" + String.format(CHANNEL, "s", "url_image") + "]}")));
    }
}
