// Stands in for the app's servers: the content API (BFF: config, pages, lists, stations, localizations, podcasts, episodes, playlists, catch-up, push topics, Nielsen, DAX sonar), the stations' schedule, track and IP-check services, the MyRadio servers, and the stream and podcast audio hosts.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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
 * with no body. Anything else answers 404.
 */
public final class ContentServer {

    private static final Pattern NOW = Pattern.compile("\\{\\{now(?:([+-]\\d+)h)?}}");
    private static final Map<String, String> TYPES = Map.of("json", "application/json", "wav", "audio/wav");

    private final HttpServer server;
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
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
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
        server.stop(0);
        executor.shutdownNow();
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
