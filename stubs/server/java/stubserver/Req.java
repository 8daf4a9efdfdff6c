/* Stand-in server (see StubServer): one request's parameters from its query string, form,
 * multipart parts or JSON body; uploaded files are kept in the server's upload folder. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** Every value of a repeated form field (e.g. img_path[]), in order. */
    public final Map<String, List<String>> lists = new HashMap<>();
    /** URLs of the files uploaded with this request, in order. */
    public final List<String> files = new ArrayList<>();
    private final StubServer server;

    Req(StubServer server, HttpExchange ex, byte[] body) throws IOException {
        this.server = server;
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=", "").replace("\"", ""));
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(text);
        }
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            lists.computeIfAbsent(k, x -> new ArrayList<>()).add(params.get(k));
        }
    }

    private void multipart(byte[] body, String boundary) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename != null) {
                String stored = UUID.randomUUID() + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(server.uploads, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                String url = server.baseUrl() + "files/" + stored;
                files.add(url);
                if (name != null) {
                    params.put(name, url);
                }
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** A parameter, or "" when the request has none of that name. */
    public String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** A required parameter: answers code 400 with the given message when it is missing or empty. */
    public String need(String key, String msg) {
        String v = get(key);
        if (v.isEmpty()) {
            throw new StubServer.Fail(400, msg);
        }
        return v;
    }

    public int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user named by the request's uid, or a 401 answer. */
    public JsonObject user(Store store) {
        JsonObject u = store.find("users", "uid", get("uid"));
        if (u == null) {
            throw new StubServer.Fail(401, "请登录");
        }
        return u;
    }
}
