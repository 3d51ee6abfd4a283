// Stand-in for the app's server, which cannot be had here: a small HTTP server on this machine,
// at the address that main_url (src/main/res/values/strings.xml) names. It answers Landing's
// registration with the catalogue in catalog.json, and the image and video urls in it with a solid
// PNG per path and a short generated tone. Start: java stubs/StubServer.java [catalog.json]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    static final int PORT = 8089;
    static final Pattern DEVICE = Pattern.compile("\"0bff353d2c0f9fa59cf4e0\"\\s*:\\s*\"([^\"]+)\"");
    static final Pattern PATHS = Pattern.compile("(\"(?:url_\\w+|landing_phone)\"\\s*:\\s*\")/");

    public static void main(String[] args) throws IOException {
        start(PORT, Path.of(args.length > 0 ? args[0] : "stubs/catalog.json"));
        System.out.println("Stub server on http://127.0.0.1:" + PORT + "/");
    }

    /** Serves the catalogue file; it is read anew for each registration. */
    public static HttpServer start(int port, Path catalog) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + port;
        server.createContext("/client_connect.php", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            if (DEVICE.matcher(body).find()) {
                byte[] content = Files.readAllBytes(catalog);
                String json = PATHS.matcher(new String(content, StandardCharsets.UTF_8).trim())
                        .replaceAll("$1" + Matcher.quoteReplacement(base) + "/");
                answer = "{\"response\":\"200\",\"tag\":\"" + Integer.toHexString(Arrays.hashCode(content))
                        + "\",\"message\":\"OK\"," + json.substring(1);
            } else {
                answer = "{\"response\":\"403\",\"message\":\"This device did not send its id.\"}";
            }
            send(exchange, "application/json", answer.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> send(exchange, "image/png", png(exchange.getRequestURI().getPath())));
        server.createContext("/video/", exchange -> send(exchange, "audio/wav", tone()));
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A 160 x 90 PNG of one colour, taken from the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.7f, 0.9f));
        image.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Two seconds of a 440 Hz tone as 16-bit mono WAV at 8 kHz, the stand-in for a stream. */
    static byte[] tone() {
        int rate = 8000;
        int samples = 2 * rate;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
    }
}
