/* Part of the server stand-in: OnlineTypeApi's paths (themed boards by title, lists by tag group or tag). */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Shapes.*;

final class OnlineTypeRoutes {
    private OnlineTypeRoutes() {
    }

    static void register(StubServer s) {
        s.route("bang/getbangbytitle", (r, st) -> {
            String board = r.need("type", "缺少榜单类型");
            return cards(st, page(r, published(st, b -> s(b, "board").equals(board) && HomeRoutes.visible(st, r.get("uid"), b))), r.get("uid"));
        });
        StubServer.Handler byLabel = (r, st) -> {
            String pid = r.get("pid");
            String key = r.get("key");
            JsonObject group = st.find("labels", "id", pid);
            return cards(st, page(r, published(st, b -> HomeRoutes.visible(st, r.get("uid"), b) && tagged(st, split(s(b, "label_ids")), group, key))), r.get("uid"));
        };
        s.route("bang/getbangbylabel", byLabel);
        s.route("bang/getbangbylabelkey", byLabel);
    }

    /** Whether a list carries the tag named by key, or a tag of the group (or the group's own name). */
    private static boolean tagged(Store st, List<String> tags, JsonObject group, String key) {
        for (String t : tags) {
            JsonObject l = st.find("labels", "name", t);
            if (!key.isEmpty() ? t.equals(key) : group != null && (t.equals(s(group, "name")) || s(l, "pid").equals(s(group, "id")))) {
                return true;
            }
        }
        return false;
    }
}
