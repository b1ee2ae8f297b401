// Stands in for the app's servers: the content API (BFF: config, pages, lists, stations, localizations, podcasts, podcast search, episodes, playlists, catch-up, push topics, Nielsen, DAX sonar), the stations' schedule, track and IP-check services, the MyRadio servers, the stream and podcast audio hosts (with the live streams' ICY metadata), the brand hub's live-video WebSocket and the internet probe (generate_204).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server answering every GET or POST from the files in the data directory (system
 * property {@code standin.data}, default {@code stubs/standin/data}); bodies are kept for
 * {@link #bodies()}. {@code /a/b/c} is served from {@code a/b/c.json}, and a path segment with no entry of
 * its own matches the {@code _} entry of its directory ({@code a/_/c.json}, {@code a/b/_.json}).
 * A last segment with an extension is served as that file ({@code media/x.wav}, else
 * {@code media/_.wav}). In JSON, {@code {{base}}} becomes {@link #url()} and {@code {{now}}},
 * {@code {{now+2h}}}, {@code {{now-26h}}} the start of the current hour (UTC, ISO 8601) moved
 * by those hours. Two query parameters shape a JSON answer: {@code query} keeps the entries of its
 * array whose title holds the query (any case), and {@code track_id} answers the {@code count}
 * playlist {@code items} that follow the item of that id, going round the list again with the
 * ids counting on, as an endless playlist does. A file {@code a/b.status} holding an HTTP status
 * makes {@code /a/b} answer it with no body. Anything else answers 404. A request sent through
 * the server as an HTTP proxy is answered for its path in the same way. A WebSocket upgrade is
 * answered on the same port: each non-empty line of the path's file goes as one text frame, and
 * the socket stays open until the client closes it. A stream asked for with
 * {@code Icy-MetaData: 1} whose path has a JSON file of its own name ({@code media/x.json} for
 * {@code media/x.wav}: the tracks on air, [{id, status}]) is answered with {@code icy-metaint}
 * and that list as ICY metadata, as Base64 MessagePack in StreamUrl, after every
 * {@value #ICY_INTERVAL} bytes of audio. Other connections are relayed to the inner HTTP server,
 * one request each.
 */
public final class ContentServer {

    private static final Pattern NOW = Pattern.compile("\\{\\{now(?:([+-]\\d+)h)?}}");
    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");
    private static final Pattern UPGRADE = Pattern.compile("(?im)^Upgrade:\\s*websocket");
    private static final Pattern ICY = Pattern.compile("(?im)^Icy-MetaData:\\s*1");
    private static final int ICY_INTERVAL = 1024;
    private static final Map<String, String> TYPES = Map.of("json", "application/json", "wav", "audio/wav");

    private final HttpServer server;
    private final ServerSocket front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "standin");
        thread.setDaemon(true);
        return thread;
    });
    private final Path data = Paths.get(System.getProperty("standin.data", "stubs/standin/data"));
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    private ContentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        executor.execute(this::accept);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ContentServer start() {
        try {
            return new ContentServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, with a trailing slash: what the app's endpoint setting should hold. */
    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    /** Every request so far, in order, as "METHOD /path?query". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Every request with a body so far, in order, as "METHOD /path body". */
    public List<String> bodies() {
        return new ArrayList<>(bodies);
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
        executor.shutdownNow();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String head = head(in);
            Matcher key = KEY.matcher(head);
            if (UPGRADE.matcher(head).find() && key.find()) {
                webSocket(client, target(head), key.group(1));
                return;
            }
            if (ICY.matcher(head).find() && icy(client, target(head))) return;
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
            try (inner) {
                inner.getOutputStream().write(once(head));
                executor.execute(() -> {
                    try {
                        in.transferTo(inner.getOutputStream());
                        inner.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                client.getOutputStream().write(once(head(inner.getInputStream())));
                inner.getInputStream().transferTo(client.getOutputStream());
            }
        } catch (IOException | NoSuchAlgorithmException ignored) {
        }
    }

    /** The bytes up to and including the first empty line. */
    private static String head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int c; head.indexOf("\r\n\r\n") < 0 && (c = in.read()) >= 0; ) head.append((char) c);
        return head.toString();
    }

    /** The request line's target: path and query. */
    private static String target(String head) {
        return head.substring(head.indexOf(" ") + 1, head.indexOf(" HTTP/"));
    }

    /** The head marked "Connection: close", so each relayed connection carries one request. */
    private static byte[] once(String head) {
        return head.replaceAll("(?i)\r\nConnection:[^\r]*", "").replaceFirst("\r\n", "\r\nConnection: close\r\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    private void webSocket(Socket client, String target, String key) throws IOException, NoSuchAlgorithmException {
        requests.add("GET " + target);
        OutputStream out = client.getOutputStream();
        Path file = resolve(URI.create(target).getPath());
        if (file == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        for (String line : fill(Files.readString(file)).split("\n")) {
            if (!line.isBlank()) frame(out, 0x1, line.trim().getBytes(StandardCharsets.UTF_8));
        }
        DataInputStream in = new DataInputStream(client.getInputStream());
        while (true) {
            int opcode = in.readUnsignedByte() & 0x0f;
            int length = in.readUnsignedByte() & 0x7f;
            long size = length == 126 ? in.readUnsignedShort() : length == 127 ? in.readLong() : length;
            byte[] mask = in.readNBytes(4);
            byte[] payload = in.readNBytes((int) size);
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            if (opcode == 0x8) {
                frame(out, 0x8, payload);
                return;
            }
        }
    }

    /**
     * Sends the stream's audio with its on-air list as ICY metadata after every ICY_INTERVAL bytes,
     * to the end of the file; false, sending nothing, when the stream has no on-air list.
     */
    private boolean icy(Socket client, String target) throws IOException {
        String path = URI.create(target).getPath();
        Path audio = resolve(path);
        Path onAir = path.matches(".*\\.[^./]+") ? resolve(path.replaceFirst("\\.[^./]+$", "")) : null;
        if (audio == null || onAir == null) return false;
        requests.add("GET " + target);
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        messagePack(JsonParser.parseString(Files.readString(onAir)), pack);
        byte[] metadata = ("StreamUrl='" + Base64.getEncoder().encodeToString(pack.toByteArray()) + "';")
                .getBytes(StandardCharsets.ISO_8859_1);
        int blocks = (metadata.length + 15) / 16;
        byte[] sound = Files.readAllBytes(audio);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + TYPES.getOrDefault(extension(audio), "application/octet-stream")
                + "\r\nicy-metaint: " + ICY_INTERVAL + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        for (int at = 0; at < sound.length; at += ICY_INTERVAL) {
            out.write(sound, at, Math.min(ICY_INTERVAL, sound.length - at));
            if (at + ICY_INTERVAL > sound.length) break;
            out.write(blocks);
            out.write(Arrays.copyOf(metadata, blocks * 16));
        }
        out.flush();
        return true;
    }

    /** Writes the JSON value as MessagePack: arrays, maps and, for every other value, its text as a string. */
    private static void messagePack(JsonElement value, ByteArrayOutputStream out) {
        if (value.isJsonArray()) {
            packHeader(out, value.getAsJsonArray().size(), 16, 0x90, 0xdc);
            value.getAsJsonArray().forEach(item -> messagePack(item, out));
        } else if (value.isJsonObject()) {
            packHeader(out, value.getAsJsonObject().size(), 16, 0x80, 0xde);
            value.getAsJsonObject().entrySet().forEach(entry -> {
                messagePack(new JsonPrimitive(entry.getKey()), out);
                messagePack(entry.getValue(), out);
            });
        } else {
            byte[] text = value.getAsString().getBytes(StandardCharsets.UTF_8);
            packHeader(out, text.length, 32, 0xa0, 0xda);
            out.write(text, 0, text.length);
        }
    }

    /** A fixed-size header below limit, else the 16-bit form. */
    private static void packHeader(ByteArrayOutputStream out, int size, int limit, int fixed, int wide) {
        if (size < limit) {
            out.write(fixed | size);
        } else {
            out.write(wide);
            out.write(size >> 8);
            out.write(size & 0xff);
        }
    }

    /** Sends one unmasked, unfragmented frame. */
    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(new byte[] {126, (byte) (payload.length >> 8), (byte) payload.length});
        }
        out.write(payload);
        out.flush();
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(exchange.getRequestMethod() + " " + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        try (exchange) {
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!sent.isEmpty()) bodies.add(exchange.getRequestMethod() + " " + uri.getRawPath() + " " + sent);
            Path status = data.resolve(uri.getPath().replaceAll("^/+", "") + ".status").normalize();
            if (status.startsWith(data) && Files.isRegularFile(status)) {
                exchange.sendResponseHeaders(Integer.parseInt(Files.readString(status).trim()), -1);
                return;
            }
            Path file = resolve(uri.getPath());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String extension = extension(file);
            byte[] body = Files.readAllBytes(file);
            if (extension.equals("json")) {
                body = answer(fill(new String(body, StandardCharsets.UTF_8)), query(uri)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(extension, "application/octet-stream"));
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String extension(Path file) {
        String name = file.getFileName().toString();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** The JSON shaped by the request's query: the search's matches, or the playlist's next items. */
    private static String answer(String json, Map<String, String> query) {
        if (query.containsKey("query")) {
            String wanted = query.get("query").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement entry : JsonParser.parseString(json).getAsJsonArray()) {
                JsonElement title = entry.getAsJsonObject().get("title");
                if (title != null && title.getAsString().toLowerCase(Locale.ROOT).contains(wanted)) found.add(entry);
            }
            return found.toString();
        }
        if (query.containsKey("track_id")) {
            JsonObject playlist = JsonParser.parseString(json).getAsJsonObject();
            JsonArray items = playlist.getAsJsonArray("items");
            JsonArray next = new JsonArray();
            int after = Integer.parseInt(query.get("track_id"));
            int count = Integer.parseInt(query.getOrDefault("count", String.valueOf(items.size())));
            for (int id = after + 1; id <= after + count && items.size() > 0; id++) {
                JsonObject item = items.get(Math.floorMod(id - 1, items.size())).getAsJsonObject().deepCopy();
                item.addProperty("id", id);
                next.add(item);
            }
            playlist.add("items", next);
            return playlist.toString();
        }
        return json;
    }

    /** The data file for the path, or null. */
    private Path resolve(String path) {
        String[] segments = path.replaceAll("^/+|/+$", "").split("/+");
        Path current = data;
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (segment.isEmpty() || segment.startsWith(".")) return null;
            boolean last = i == segments.length - 1;
            int dot = last ? segment.lastIndexOf('.') : -1;
            String suffix = !last ? "" : dot > 0 ? segment.substring(dot) : ".json";
            Path exact = current.resolve(dot > 0 ? segment : segment + suffix);
            current = exists(exact, last) ? exact : current.resolve("_" + suffix);
            if (!exists(current, last)) return null;
        }
        return current;
    }

    private static boolean exists(Path path, boolean file) {
        return file ? Files.isRegularFile(path) : Files.isDirectory(path);
    }

    private String fill(String json) {
        Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
        return NOW.matcher(json.replace("{{base}}", url())).replaceAll(match ->
                hour.plus(match.group(1) == null ? 0 : Long.parseLong(match.group(1)), ChronoUnit.HOURS).toString());
    }
}
