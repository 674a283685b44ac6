// Stand-in for the app's backend (stubs/server), not the real service: one small HTTP server on the
// loopback address, port 4000 for the API and images, port 8080 for the subtitle files and streams;
// Sites.java adds the outside sites and the storage hosts on 443.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Start with {@link #start()} (or run {@link #main}); tests change what only they may change
 * through {@link #state()}. The data directory is stubs/data, found from the working directory
 * upwards, or the system property stubserver.data.
 */
public final class StubServer {
    public static final int API_PORT = 4000;
    public static final int MEDIA_PORT = 8080;

    private static HttpServer api, media, sites;
    private static StubState state;
    private static boolean verbose;
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** The one stream every link plays: 5 seconds of a 440 Hz tone, made once. */
    static final byte[] TONE = wav(8000, 5);

    private StubServer() {
    }

    /** Starts both ports once; later calls do nothing. Returns when both are listening. */
    public static synchronized void start() {
        if (api != null) return;
        try {
            Path dir = dataDir();
            Catalog catalog = new Catalog(dir.resolve("catalog.json"));
            state = new StubState(catalog.list("accounts"));
            Api answers = new Api(catalog, state);
            api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), API_PORT), 0);
            api.createContext("/", exchange -> serveApi(exchange, answers));
            media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), MEDIA_PORT), 0);
            media.createContext("/", exchange -> serveSubtitle(exchange, dir.resolve("subs")));
            media.createContext("/video/", exchange -> serveStream(exchange, catalog));
            sites = Sites.create(catalog, dir.resolveSibling("tls"));
            api.start();
            media.start();
            sites.start();
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (api != null) api.stop(0);
        if (media != null) media.stop(0);
        if (sites != null) sites.stop(0);
        api = null;
        media = null;
        sites = null;
    }

    /** The server's state (devices, accounts, VIP, coins); starts the server if needed. */
    public static synchronized StubState state() {
        start();
        return state;
    }

    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        start();
        System.out.println("Stub server listening on ports " + API_PORT + " and " + MEDIA_PORT);
        Thread.currentThread().join();
    }

    private static Path dataDir() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) return Paths.get(configured);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent())
            if (Files.isRegularFile(d.resolve("stubs/data/catalog.json"))) return d.resolve("stubs/data");
        throw new IllegalStateException("stubs/data/catalog.json not found; set -Dstubserver.data");
    }

    private static void serveApi(HttpExchange exchange, Api answers) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path.substring(4, path.length() - 4)));
                return;
            }
            String body = readBody(exchange.getRequestBody());
            JsonElement parsed = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            JsonObject req = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonElement answer = answers.answer(path, req);
            if (verbose) System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + "/" + path + " " + body);
            int status = answer == null ? 404 : 200;
            if (answer == null) answer = Api.fail("Unknown path " + path);
            send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", Api.fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET /subs/NAME on the media port: the subtitle files under stubs/data/subs. */
    private static void serveSubtitle(HttpExchange exchange, Path subs) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith("/subs/") ? path.substring(6) : "";
        Path file = subs.resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/plain; charset=utf-8", Files.readAllBytes(file));
    }

    /**
     * GET of a stream that a link of the data names (its path, or the path a link service puts
     * under its storage host): a short WAV tone, 16-bit mono PCM, which the player can parse.
     */
    static void serveStream(HttpExchange exchange, Catalog catalog) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!catalog.hasStream(path)) {
            send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "audio/wav", TONE);
    }

    private static byte[] wav(int rate, int seconds) {
        ByteBuffer b = ByteBuffer.allocate(44 + rate * seconds * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * seconds * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * seconds * 2);
        for (int i = 0; i < rate * seconds; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A small PNG of one colour, picked from the image's name; posters are upright, the rest wide. */
    private static byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            System.setProperty("java.awt.headless", "true");
            boolean upright = n.startsWith("poster") || n.startsWith("person");
            BufferedImage img = new BufferedImage(upright ? 120 : 160, upright ? 180 : 90, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((Math.abs(n.hashCode()) % 360) / 360f, 0.45f, 0.75f);
            for (int y = 0; y < img.getHeight(); y++)
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** An answer with its body; an empty body is sent as none (a redirect's). */
    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
