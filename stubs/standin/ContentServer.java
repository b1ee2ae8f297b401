// Stands in for the app's servers: the content API (BFF: config, pages, lists, stations, localizations, podcasts, episodes, playlists, catch-up, push topics, Nielsen, DAX sonar), the stations' schedule, track and IP-check services, the MyRadio servers, the stream and podcast audio hosts, and the brand hub's live-video WebSocket.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server answering every GET or POST from the files in the data directory (system
 * property {@code standin.data}, default {@code stubs/standin/data}); bodies (kept for
 * {@link #bodies()}) and queries are ignored. {@code /a/b/c} is served from {@code a/b/c.json}, and a path segment with no entry of
 * its own matches the {@code _} entry of its directory ({@code a/_/c.json}, {@code a/b/_.json}).
 * A last segment with an extension is served as that file ({@code media/x.wav}, else
 * {@code media/_.wav}). In JSON, {@code {{base}}} becomes {@link #url()} and {@code {{now}}},
 * {@code {{now+2h}}}, {@code {{now-26h}}} the start of the current hour (UTC, ISO 8601) moved
 * by those hours. A file {@code a/b.error} holding an HTTP status makes {@code /a/b} answer it
 * with no body. Anything else answers 404. A WebSocket upgrade is answered on the same port: each
 * non-empty line of the path's file goes as one text frame, and the socket stays open until the
 * client closes it. Other connections are relayed to the inner HTTP server, one request each.
 */
public final class ContentServer {

    private static final Pattern NOW = Pattern.compile("\\{\\{now(?:([+-]\\d+)h)?}}");
    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");
    private static final Pattern UPGRADE = Pattern.compile("(?im)^Upgrade:\\s*websocket");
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
                webSocket(client, head.substring(head.indexOf(" ") + 1, head.indexOf(" HTTP/")), key.group(1));
                return;
            }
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
            Path error = data.resolve(uri.getPath().replaceAll("^/+", "") + ".error").normalize();
            if (error.startsWith(data) && Files.isRegularFile(error)) {
                exchange.sendResponseHeaders(Integer.parseInt(Files.readString(error).trim()), -1);
                return;
            }
            Path file = resolve(uri.getPath());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            String extension = name.substring(name.lastIndexOf('.') + 1);
            byte[] body = Files.readAllBytes(file);
            if (extension.equals("json")) body = fill(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(extension, "application/octet-stream"));
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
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
