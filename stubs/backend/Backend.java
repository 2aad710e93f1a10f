/*
 * Stand-in for the app's REST server, which can't be had here: a small HTTP server that answers
 * the paths the app calls from its own seed data (seed/*.json) and keeps what the app changes.
 * Uploaded and media files are served under uploads/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Backend {

    /** One path of the server: it reads the request and answers its reply text. */
    public interface Route {
        String handle(Request request) throws Exception;
    }

    /** A request's fields, from a JSON body, a form body or a multipart body. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, File> files = new HashMap<>();

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final File seedDir;
    private final File uploads;
    private HttpServer server;
    private JsonObject db;

    public Backend(File seedDir, File uploads) {
        this.seedDir = seedDir;
        this.uploads = uploads;
        AccountRoutes.register(this);
        AnnouncementRoutes.register(this);
        CourseRoutes.register(this);
        QuizRoutes.register(this);
        WallRoutes.register(this);
        reset();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Loads the seed data and forgets every earlier upload. */
    private void reset() {
        db = new JsonObject();
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds != null) {
            for (File seed : seeds) {
                try {
                    JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : part.entrySet()) db.add(entry.getKey(), entry.getValue());
                } catch (IOException e) {
                    throw new IllegalStateException("seed " + seed, e);
                }
            }
        }
        File[] uploaded = uploads.listFiles();
        if (uploaded != null) for (File file : uploaded) file.delete();
    }

    /** A list of the data, created empty when the seed has none. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first row of a table whose field holds the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && !cell.isJsonNull() && cell.getAsString().equalsIgnoreCase(value)) return row.getAsJsonObject();
        }
        return null;
    }

    public File uploads() {
        return uploads;
    }

    public void start(int port) throws IOException {
        uploads.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("uploads/")) {
                String name = new File(path).getName();
                File file = new File(uploads, name);
                // Seed media files stand beside the seed data, in media/.
                if (!file.isFile()) file = new File(seedDir.getParentFile(), "media/" + name);
                if (file.isFile()) {
                    reply = Files.readAllBytes(file.toPath());
                    type = "application/octet-stream";
                } else {
                    status = 404;
                    reply = new byte[0];
                }
            } else {
                Route route = routes.get(path.replaceFirst("/format/json$", ""));
                if (route == null) {
                    status = 404;
                    reply = "{\"status\":\"error\",\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = read(exchange);
                    String text;
                    synchronized (this) {
                        text = route.handle(request);
                    }
                    reply = text.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = ("{\"status\":\"error\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null) type = "";
        if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    request.fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            readForm(request.fields, new String(body, StandardCharsets.UTF_8));
        }
        readForm(request.fields, exchange.getRequestURI().getRawQuery());
        return request;
    }

    private static void readForm(Map<String, String> fields, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void readMultipart(Request request, byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null && !fileName.isEmpty()) {
                File file = new File(uploads, System.nanoTime() + "_" + new File(fileName).getName());
                Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                request.files.put(name, file);
            } else if (name != null) {
                request.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Starts the server on the port of the app's setting (elearning.server). */
    public static void main(String[] args) throws IOException {
        int port = URI.create(System.getProperty("elearning.server", "http://127.0.0.1:8089/")).getPort();
        new Backend(new File("stubs/backend/seed"), new File("target/backend-uploads")).start(port);
        System.out.println("backend stand-in listening on port " + port);
    }
}
