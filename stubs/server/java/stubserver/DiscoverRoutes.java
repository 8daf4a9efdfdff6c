/* Part of the server stand-in: DiscoverApi's paths plus follows, profiles, notices, messages and interactions. */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Shapes.*;

final class DiscoverRoutes {
    private DiscoverRoutes() {
    }

    static void register(StubServer s) {
        // discover hub and notices
        s.route("user/faxianCount", (r, st) -> {
            String uid = s(r.user(st), "uid");
            return obj("guan_count", count(st, "follows", f -> s(f, "uid").equals(uid)),
                    "msg_count", count(st, "messages", m -> s(m, "relate_id").equals(uid) && s(m, "read").equals("0")),
                    "shouyi_count", unread(st, uid, "shouyi"), "hongbao_count", CoinRoutes.unopened(st, uid).size(),
                    "hudong_count", toMe(st, uid).size() + likesToMe(st, uid, true).size());
        });
        s.route("public/getMsgnew", (r, st) -> {
            String uid = r.get("uid");
            String type = r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : page(r, sorted(st.where("notices", m -> s(m, "type").equals(type) && (s(m, "uid").equals(uid) || s(m, "uid").isEmpty())),
                    (a, b) -> s(b, "time").compareTo(s(a, "time"))))) {
                m.addProperty("read", "1");
                out.add(obj("title", s(m, "title"), "content", s(m, "content"), "time", s(m, "time")));
            }
            return out;
        });
        // follows and fans
        s.route("baoliao/getMyFenlist", (r, st) -> {
            String uid = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : page(r, sorted(st.where("follows", f -> s(f, "uid").equals(uid)), newest()))) {
                JsonObject o = person(st, s(f, "touid"));
                o.addProperty("isguan", "1");
                o.addProperty("attent", true);
                out.add(o);
            }
            return out;
        });
        s.route("baoliao/getFenMylist", (r, st) -> {
            String uid = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : page(r, sorted(st.where("follows", f -> s(f, "touid").equals(uid)), newest()))) {
                JsonObject o = person(st, s(f, "uid"));
                o.addProperty("isFensi", follows(st, uid, s(f, "uid")) ? "1" : "0");
                out.add(o);
            }
            return out;
        });
        s.route("baoliao/getAddFenlist", (r, st) -> {
            String uid = r.get("uid");
            List<JsonObject> us = st.where("users", u -> !s(u, "uid").equals(uid) && !follows(st, uid, s(u, "uid")));
            us.sort((a, b) -> count(st, "follows", f -> s(f, "touid").equals(s(b, "uid"))) - count(st, "follows", f -> s(f, "touid").equals(s(a, "uid"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : page(r, us)) {
                JsonObject o = person(st, s(u, "uid"));
                o.addProperty("isFensi", "0");
                out.add(o);
            }
            return out;
        });
        s.route("baoliao/getMyGuanDonglist", (r, st) -> {
            String uid = r.get("uid");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject f : st.where("follows", f -> s(f, "uid").equals(uid))) {
                all.addAll(dong(st, s(f, "touid")));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : page(r, sorted(all, newest()))) {
                JsonObject b = st.find("bangs", "id", s(e, "bid"));
                JsonObject g = st.find("options", "id", s(e, "gid"));
                JsonObject u = userinfo(st, s(e, "uid"), uid);
                out.add(obj("uid", s(e, "uid"), "dongtype", s(e, "dongtype"), "dongtitle", s(e, "dongtitle"), "ctime", s(e, "ctime"),
                        "ctimeok", ago(s(e, "ctime")), "userinfo", u, "binfo", obj("id", s(b, "id"), "name", s(b, "name"),
                                "xuan_count", count(st, "options", x -> s(x, "bid").equals(s(b, "id")))),
                        "ginfo", g == null ? new JsonPrimitive("") : obj("id", s(g, "id"), "title", s(g, "title"))));
            }
            return out;
        });
        // profiles
        s.route("baoliao/getUserInfo", (r, st) -> {
            JsonObject u = user(st, r.need("uid", "缺少用户"));
            if (u == null) {
                throw new StubServer.Fail(404, "该用户不存在");
            }
            String uid = s(u, "uid");
            return obj("nick", s(u, "nick"), "avatar", img(s(u, "avatar")), "intro", s(u, "intro"), "address", s(u, "city"),
                    "touxian", s(u, "touxian"), "fen_count", count(st, "follows", f -> s(f, "touid").equals(uid)),
                    "guan_count", count(st, "follows", f -> s(f, "uid").equals(uid)), "relations_count", clan(st, uid),
                    "hasguan", follows(st, r.get("myuid"), uid) ? "1" : "0");
        });
        s.route("baoliao/getUserDongList", (r, st) -> {
            JsonObject u = user(st, r.need("uid", "缺少用户"));
            List<JsonObject> out = new ArrayList<>();
            // A profile draws created lists (1), added options (2) and votes (3) only: comments are left out.
            List<JsonObject> all = dong(st, s(u, "uid"));
            all.removeIf(e -> s(e, "dongtype").equals("4"));
            for (JsonObject e : page(r, sorted(all, newest()))) {
                JsonObject b = st.find("bangs", "id", s(e, "bid"));
                JsonObject g = st.find("options", "id", s(e, "gid"));
                out.add(obj("dongtype", s(e, "dongtype"), "ctime", s(e, "ctime"), "nick", s(u, "nick"), "avatar", img(s(u, "avatar")),
                        "bid", s(b, "id"), "name", s(b, "name"), "pic", img(s(b, "pic")), "readnum", s(b, "readnum"),
                        "gid", s(g, "id"), "title", s(g, "title"), "piao_count", g == null ? 0 : votes(st, s(g, "id")),
                        "comment_count", g == null ? 0 : comments(st, s(g, "id"))));
            }
            return out;
        });
        // private messages
        s.route("user/getMsg", (r, st) -> {
            String uid = s(r.user(st), "uid");
            List<String> peers = new ArrayList<>();
            List<JsonObject> convs = new ArrayList<>();
            for (JsonObject m : sorted(st.where("messages", m -> s(m, "uid").equals(uid) || s(m, "relate_id").equals(uid)), newest())) {
                String peer = s(m, "uid").equals(uid) ? s(m, "relate_id") : s(m, "uid");
                if (!peers.contains(peer)) {
                    peers.add(peer);
                    JsonObject p = user(st, peer);
                    convs.add(obj("uid", peer, "nick", s(p, "nick"), "avatar", img(s(p, "avatar")), "content", s(m, "content"), "addtime", s(m, "ctime")));
                }
            }
            return obj("message", convs, "bangmsg", count(st, "options", g -> bangMsgs(st, uid).contains(g) && !s(g, "read").equals("1")), "toumsg", count(st, "votes", v -> s(v, "uid").equals(uid)),
                    "systemmsg", unread(st, uid, "system"));
        });
        s.route("user/readMsg", (r, st) -> {
            JsonObject me = r.user(st);
            String uid = s(me, "uid");
            String peer = r.need("relate_id", "缺少对方");
            List<JsonObject> l = st.where("messages", m -> s(m, "uid").equals(uid) && s(m, "relate_id").equals(peer)
                    || s(m, "uid").equals(peer) && s(m, "relate_id").equals(uid));
            l.sort((a, b) -> s(a, "ctime").compareTo(s(b, "ctime")));
            List<JsonObject> out = new ArrayList<>();
            String last = "";
            for (JsonObject m : l) {
                if (s(m, "relate_id").equals(uid)) {
                    m.addProperty("read", "1");
                }
                JsonObject o = obj("uid", s(m, "uid"), "content", s(m, "content"), "addtime", s(m, "ctime"));
                o.addProperty("showaddtime", last.isEmpty() || !s(m, "ctime").startsWith(last.substring(0, 15)) ? 1 : 0);
                last = s(m, "ctime");
                out.add(o);
            }
            return obj("list", out, "uidavatar", img(s(me, "avatar")), "relateavatar", img(s(user(st, peer), "avatar")));
        });
        s.route("user/sendMsg", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String peer = r.need("relate_id", "缺少对方");
            if (user(st, peer) == null) {
                throw new StubServer.Fail(404, "该用户不存在");
            }
            st.insert("messages", obj("uid", uid, "relate_id", peer, "content", r.need("content", "请输入留言"), "ctime", now(), "read", "0"));
            return "发送成功";
        });
        // vote and list notifications
        s.route("user/getpiaoMsg", (r, st) -> {
            JsonObject me = r.user(st);
            String uid = s(me, "uid");
            List<JsonObject> mine = sorted(st.where("votes", v -> s(v, "uid").equals(uid)), newest());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : page(r, mine)) {
                JsonObject g = st.find("options", "id", s(v, "gid"));
                JsonObject b = st.find("bangs", "id", s(g, "bid"));
                out.add(obj("bid", s(b, "id"), "gid", s(g, "id"), "name", s(b, "name"), "title", s(g, "title"), "pic", img(s(g, "pic")),
                        "uid", uid, "ctime", s(v, "ctime"), "readnum", s(g, "readnum"), "sort", g == null ? 0 : rank(st, g),
                        "piao_count", g == null ? 0 : votes(st, s(g, "id")), "comment_count", g == null ? 0 : comments(st, s(g, "id"))));
            }
            return obj("info", obj("nick", s(me, "nick"), "avatar", img(s(me, "avatar")), "piao_count", mine.size()), "list", out);
        });
        s.route("user/getbangMsg", (r, st) -> {
            String uid = s(r.user(st), "uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : page(r, bangMsgs(st, uid))) {
                JsonObject b = st.find("bangs", "id", s(g, "bid"));
                JsonObject u = user(st, s(g, "uid"));
                g.addProperty("read", "1");
                out.add(obj("id", s(g, "id"), "bid", s(b, "id"), "name", s(b, "name"), "title", s(g, "title"), "pic", img(s(g, "pic")),
                        "uid", s(g, "uid"), "ctime", s(g, "ctime"), "readnum", s(g, "readnum"), "piao_count", votes(st, s(g, "id")),
                        "comment_count", comments(st, s(g, "id")), "userinfo", obj("nick", s(u, "nick"), "avatar", img(s(u, "avatar")))));
            }
            return out;
        });
        // comments and likes
        s.route("user/getTomyComment", (r, st) -> {
            String uid = s(r.user(st), "uid");
            List<JsonObject> l = r.get("type").equals("fa") ? sorted(st.where("comments", c -> s(c, "uid").equals(uid)), newest()) : toAll(st, uid);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(r, l)) {
                if (!r.get("type").equals("fa")) {
                    c.addProperty("read", "1");
                }
                JsonObject g = st.find("options", "id", s(c, "gid"));
                JsonObject u = user(st, s(c, "uid"));
                JsonObject parent = st.find("comments", "id", s(c, "parent_id"));
                JsonObject to = user(st, s(c, "puid"));
                out.add(obj("id", s(c, "id"), "uid", s(c, "uid"), "pid", s(c, "gid"), "parent_id", s(c, "parent_id"),
                        "type", s(c, "parent_id").equals("0") ? "6" : "5", "content", s(c, "content"), "ctime", s(c, "ctime"),
                        "member", obj("nick", s(u, "nick"), "avatar", img(s(u, "avatar"))),
                        "comment", obj("uid", s(to, "uid"), "tonick", s(to, "nick"), "content", s(parent, "content")),
                        "goods_info", obj("title", s(g, "title"), "type", g == null ? new JsonPrimitive(0) : new JsonPrimitive("1"))));
            }
            return out;
        });
        s.route("user/getTomyZan", (r, st) -> {
            JsonObject me = r.user(st);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject z : page(r, likesToMe(st, s(me, "uid"), false))) {
                z.addProperty("read", "1");
                JsonObject c = st.find("comments", "id", s(z, "pid"));
                JsonObject u = user(st, s(z, "uid"));
                out.add(obj("uid", s(z, "uid"), "type", "5", "ctime", s(z, "ctime"), "member", obj("nick", s(u, "nick"), "avatar", img(s(u, "avatar"))),
                        "goods_info", obj("title", s(st.find("options", "id", s(c, "gid")), "title")),
                        "info", obj("uid", s(me, "uid"), "tonick", s(me, "nick"), "content", s(c, "content"), "pid", s(c, "gid"))));
            }
            return out;
        });
    }

    private static int unread(Store st, String uid, String type) {
        return count(st, "notices", m -> s(m, "uid").equals(uid) && s(m, "type").equals(type) && s(m, "read").equals("0"));
    }

    /** A user row of the follow lists. */
    private static JsonObject person(Store st, String uid) {
        JsonObject u = user(st, uid);
        return obj("uid", uid, "nick", s(u, "nick"), "avatar", img(s(u, "avatar")),
                "fen_count", count(st, "follows", f -> s(f, "touid").equals(uid)),
                "bao_count", count(st, "tips", t -> s(t, "uid").equals(uid)));
    }

    /** A user's activity: lists created (1), options added (2), votes (3), comments (4). */
    static List<JsonObject> dong(Store st, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.where("bangs", b -> s(b, "uid").equals(uid) && s(b, "status").equals("1"))) {
            out.add(obj("uid", uid, "dongtype", "1", "dongtitle", "创建了榜单", "bid", s(b, "id"), "ctime", s(b, "ctime")));
        }
        for (JsonObject g : st.where("options", g -> s(g, "uid").equals(uid))) {
            out.add(obj("uid", uid, "dongtype", "2", "dongtitle", "添加了选项", "bid", s(g, "bid"), "gid", s(g, "id"), "ctime", s(g, "ctime")));
        }
        for (JsonObject v : st.where("votes", v -> s(v, "uid").equals(uid))) {
            out.add(obj("uid", uid, "dongtype", "3", "dongtitle", "投了一票", "bid", s(v, "bid"), "gid", s(v, "gid"), "ctime", s(v, "ctime")));
        }
        for (JsonObject c : st.where("comments", c -> s(c, "uid").equals(uid))) {
            JsonObject g = st.find("options", "id", s(c, "gid"));
            out.add(obj("uid", uid, "dongtype", "4", "dongtitle", "发表了点评", "bid", s(g, "bid"), "gid", s(c, "gid"), "ctime", s(c, "ctime")));
        }
        return out;
    }

    private static String ago(String t) {
        try {
            long min = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime()) / 60000;
            return min < 60 ? Math.max(1, min) + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前";
        } catch (ParseException e) {
            return "";
        }
    }

    /** Options other users added to my lists. */
    static List<JsonObject> bangMsgs(Store st, String uid) {
        return sorted(st.where("options", g -> !s(g, "uid").equals(uid) && s(st.find("bangs", "id", s(g, "bid")), "uid").equals(uid)), newest());
    }

    /** Comments by others on my options or replying to me. */
    private static List<JsonObject> toAll(Store st, String uid) {
        return sorted(st.where("comments", c -> !s(c, "uid").equals(uid) && (s(c, "puid").equals(uid)
                || s(c, "parent_id").equals("0") && s(st.find("options", "id", s(c, "gid")), "uid").equals(uid))), newest());
    }

    private static List<JsonObject> toMe(Store st, String uid) {
        List<JsonObject> l = toAll(st, uid);
        l.removeIf(c -> !s(c, "read").equals("0"));
        return l;
    }

    private static List<JsonObject> likesToMe(Store st, String uid, boolean unreadOnly) {
        return sorted(st.where("zans", z -> s(z, "type").equals("5") && !s(z, "uid").equals(uid)
                && s(st.find("comments", "id", s(z, "pid")), "uid").equals(uid) && (!unreadOnly || s(z, "read").equals("0"))), newest());
    }
}
