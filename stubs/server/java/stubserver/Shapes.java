/* Part of the server stand-in: small helpers and the answer shapes several route classes share. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Shapes {
    static StubServer server;

    private Shapes() {
    }

    /** A record from key/value pairs; numbers are written as text, as the app's beans read them. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else if (v instanceof List) {
            o.add(k, arr((List<?>) v));
        } else {
            o.addProperty(k, v == null ? "" : String.valueOf(v));
        }
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            if (x instanceof JsonElement) {
                a.add((JsonElement) x);
            } else {
                a.add(String.valueOf(x));
            }
        }
        return a;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int n(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split("[,，]")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** The page the request asks for (page, page_size; 10 a page unless said). */
    static <T> List<T> page(Req r, List<T> list) {
        return Store.page(list, Math.max(1, r.getInt("page", 1)), Math.max(1, r.getInt("page_size", 10)));
    }

    static List<JsonObject> sorted(List<JsonObject> l, Comparator<JsonObject> c) {
        l.sort(c);
        return l;
    }

    static Comparator<JsonObject> newest() {
        return (a, b) -> s(b, "ctime").compareTo(s(a, "ctime"));
    }

    static int count(Store st, String coll, Predicate<JsonObject> p) {
        return st.where(coll, p).size();
    }

    /** An image named in the seed is served by this server; full URLs pass unchanged. */
    static String img(String v) {
        return v.isEmpty() || v.contains("://") ? v : server.baseUrl() + "files/" + v;
    }

    static JsonObject user(Store st, String uid) {
        return st.find("users", "uid", uid);
    }

    static boolean follows(Store st, String uid, String touid) {
        return count(st, "follows", f -> s(f, "uid").equals(uid) && s(f, "touid").equals(touid)) > 0;
    }

    static List<JsonObject> disciples(Store st, String uid) {
        return st.where("users", u -> !uid.isEmpty() && s(u, "teacher").equals(uid));
    }

    static int clan(Store st, String uid) {
        int n = 0;
        for (JsonObject d : disciples(st, uid)) {
            n += 1 + disciples(st, s(d, "uid")).size();
        }
        return n;
    }

    /** The author block most list and option shapes carry. */
    static JsonObject userinfo(Store st, String uid, String viewer) {
        JsonObject u = user(st, uid);
        return obj("uid", uid, "nick", s(u, "nick"), "avatar", img(s(u, "avatar")), "ctime", s(u, "ctime"),
                "touxian", s(u, "touxian"), "coin", s(u, "coin"),
                "fen_count", count(st, "follows", f -> s(f, "touid").equals(uid)),
                "renmai_num", clan(st, uid), "total", disciples(st, uid).size(),
                "isguan", follows(st, viewer, uid) ? 1 : 0);
    }

    static JsonObject bang(Store st, String id) {
        JsonObject b = st.find("bangs", "id", id);
        if (b == null) {
            throw new StubServer.Fail(404, "该榜单已经删除");
        }
        return b;
    }

    static JsonObject option(Store st, String id) {
        JsonObject g = st.find("options", "id", id);
        if (g == null) {
            throw new StubServer.Fail(404, "该选项已经删除");
        }
        return g;
    }

    static int votes(Store st, String gid) {
        return count(st, "votes", v -> s(v, "gid").equals(gid));
    }

    /** A list's options in the owner's order, or by votes when byVotes. */
    static List<JsonObject> options(Store st, String bid, boolean byVotes) {
        List<JsonObject> l = st.where("options", g -> s(g, "bid").equals(bid));
        l.sort(Comparator.comparingDouble(g -> d(g, "ord")));
        if (byVotes) {
            l.sort((a, b) -> votes(st, s(b, "id")) - votes(st, s(a, "id")));
        }
        return l;
    }

    static int rank(Store st, JsonObject g) {
        return options(st, s(g, "bid"), true).indexOf(g) + 1;
    }

    static int comments(Store st, String gid) {
        return count(st, "comments", c -> s(c, "gid").equals(gid));
    }

    static int zans(Store st, String pid, String type) {
        return count(st, "zans", z -> s(z, "pid").equals(pid) && s(z, "type").equals(type));
    }

    static boolean zanned(Store st, String uid, String pid, String type) {
        return count(st, "zans", z -> s(z, "uid").equals(uid) && s(z, "pid").equals(pid) && s(z, "type").equals(type)) > 0;
    }

    /** A ranking-list card, the shape of every list of lists the app shows. */
    static JsonObject card(Store st, JsonObject b, String viewer) {
        String id = s(b, "id");
        List<JsonObject> gs = options(st, id, s(b, "ispiao").equals("1"));
        int piao = 0;
        int com = 0;
        JsonArray pics = new JsonArray();
        for (JsonObject g : gs) {
            piao += votes(st, s(g, "id"));
            com += comments(st, s(g, "id"));
            if (pics.size() < 3) {
                pics.add(obj("id", s(g, "id"), "title", s(g, "title"), "volume", votes(st, s(g, "id")),
                        "sortvalue", s(g, "sortvalue"), "sorttitle", s(g, "sorttitle"), "sortdanwei", s(g, "sortdanwei"),
                        "issortdate", s(g, "issortdate"), "pict_url", img(s(g, "pic"))));
            }
        }
        int zan = zans(st, id, "8");
        int cai = zans(st, id, "9");
        return obj("id", id, "name", s(b, "name"), "type", s(b, "type"), "uid", s(b, "uid"), "ctime", s(b, "ctime"),
                "pic", img(s(b, "pic")), "label_ids", s(b, "label_ids"), "readnum", s(b, "readnum"),
                "ispiao", s(b, "ispiao"), "showtype", s(b, "showtype"), "isaddgid", s(b, "isaddgid"), "city", s(b, "city"),
                "status", s(b, "status"), "userinfo", userinfo(st, s(b, "uid"), viewer), "piao_count", piao,
                "comment_count", com, "xuan_count", gs.size(),
                "zanbi", (zan + cai == 0 ? 0 : zan * 100 / (zan + cai)) + "%", "xuanpic", pics, "quansum", "0", "quan", "",
                "quanb", "", "ctimequan", "", "tuid", "", "yid", "0");
    }

    static List<JsonObject> cards(Store st, List<JsonObject> bangs, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : bangs) {
            out.add(card(st, b, viewer));
        }
        return out;
    }

    static List<JsonObject> published(Store st, Predicate<JsonObject> p) {
        return sorted(st.where("bangs", b -> s(b, "status").equals("1") && p.test(b)), newest());
    }

    /** Adds to (or takes from) a user's cash or silver coins and writes the statement line; earned cash is noticed too. */
    static void credit(Store st, String uid, String kind, String type, String title, double amount) {
        JsonObject u = user(st, uid);
        if (u == null || amount == 0) {
            return;
        }
        if (kind.equals("qian")) {
            u.addProperty("money", money(d(u, "money") + amount));
        } else {
            u.addProperty("coin", String.valueOf(n(u, "coin") + (int) amount));
        }
        st.insert("ledger", obj("uid", uid, "kind", kind, "type", type, "title", title,
                "content", title, "money", kind.equals("qian") ? money(amount) : String.valueOf((int) amount), "ctime", now()));
        if (kind.equals("qian") && amount > 0) {
            notice(st, uid, "shouyi", "收益到账", type + money(amount) + "元已到账");
        }
    }

    static void notice(Store st, String uid, String type, String title, String content) {
        st.insert("notices", obj("uid", uid, "type", type, "title", title, "content", content, "time", now(), "read", "0"));
    }
}
