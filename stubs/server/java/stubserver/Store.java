/* Stand-in server (see StubServer): its in-memory state, named collections of JSON records,
 * seeded from stubs/server/seed.json; every record of a collection gets an "id" when inserted. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final File seed;
    private JsonObject root;
    private int nextId = 1000;

    public Store(File seed) throws IOException {
        this.seed = seed;
        reset();
    }

    /** Back to the seeded state. */
    public synchronized void reset() throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        nextId = 1000;
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    if (r.isJsonObject() && !r.getAsJsonObject().has("id")) {
                        r.getAsJsonObject().addProperty("id", newId());
                    }
                }
            }
        }
    }

    /** The collection of that name, made empty on first use. */
    public JsonArray all(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** A single value kept under a name (a JSON object), made empty on first use. */
    public JsonObject value(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : where(name, o -> o.has(field) && !o.get(field).isJsonNull()
                && o.get(field).getAsString().equals(value))) {
            return o;
        }
        return null;
    }

    public JsonObject insert(String name, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", String.valueOf(nextId++));
        }
        all(name).add(record);
        return record;
    }

    public boolean remove(String name, JsonObject record) {
        return all(name).remove(record);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** One page (1-based) of size n of a list. */
    public static <T> List<T> page(List<T> list, int page, int n) {
        int from = Math.max(0, (page - 1) * n);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + n)));
    }
}
