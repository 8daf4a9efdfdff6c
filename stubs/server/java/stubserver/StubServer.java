/*
 * Stand-in for the app's server, which can't be had here: a small working HTTP server on the
 * JDK's com.sun.net.httpserver and Gson. It serves the paths of http/Api/*, keeps its state in
 * memory (Store, seeded from stubs/server/seed.json), computes every answer from the request and
 * that state, and answers in the envelope the app reads: {"code": 200, "msg": "...", "data": ...}.
 * It listens on 127.0.0.1 at the port of the app's base_url setting (res/values/config.xml).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final int OK = 200;

    /** A handler answers one path; what it returns becomes the envelope's data. */
    public interface Handler {
        Object handle(Req req, Store store);
    }

    /** Thrown by a handler to answer with an error code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    public final Store store;
    public final File uploads;

    public StubServer(int port, File seed) throws IOException {
        store = new Store(seed);
        uploads = Files.createTempDirectory("stub-uploads").toFile();
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is given: http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("files/")) {
                File f = new File(uploads, path.substring(6));
                byte[] body = f.isFile() && f.getParentFile().equals(uploads) ? Files.readAllBytes(f.toPath()) : stored(path.substring(6));
                if (body == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "application/octet-stream", body);
                return;
            }
            Req req = new Req(this, ex, readAll(ex.getRequestBody()));
            Handler h = routes.get(path);
            JsonObject env = new JsonObject();
            if (h == null) {
                env.addProperty("code", 404);
                env.addProperty("msg", "no such path: " + path);
                env.add("data", null);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = h.handle(req, store);
                    }
                    env.addProperty("code", OK);
                    env.addProperty("msg", "success");
                    env.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                    env.add("data", null);
                }
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = ("{\"code\":500,\"msg\":\"" + e + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, out);
    }

    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    /** A file the real server holds but nobody uploaded here: the current version's package, or a picture (1x1 PNG). */
    private byte[] stored(String name) {
        synchronized (store) {
            JsonObject v = store.value("version");
            if (v.has("down_link") && v.get("down_link").getAsString().equals(name)) {
                return ("package " + name + " " + v.get("down_name").getAsString()).getBytes(StandardCharsets.UTF_8);
            }
        }
        return name.matches("[^/]+\\.(jpg|jpeg|png|gif)") ? PNG : null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** The port named by the app's base_url setting in src/main/res/values/config.xml. */
    public static int configuredPort(File projectRoot) throws IOException {
        String xml = new String(Files.readAllBytes(
                new File(projectRoot, "src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"base_url\"[^>]*>https?://127\\.0\\.0\\.1:(\\d+)").matcher(xml);
        if (!m.find()) {
            throw new IOException("base_url in config.xml names no 127.0.0.1 port");
        }
        return Integer.parseInt(m.group(1));
    }

    /** Starts the server at the configured port; run from the project's root. */
    public static void main(String[] args) throws IOException {
        File root = new File(".");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort(root);
        StubServer s = new StubServer(port, new File(root, "stubs/server/seed.json")).start();
        System.out.println("stub server listening on " + s.baseUrl());
    }
}
