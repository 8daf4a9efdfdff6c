/* Part of the server stand-in: UserApi's "mine" paths (profile edits, my content, collections, footprints, addresses, feedback). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Shapes.*;

/**
 * Registers handlers on StubServer that answer the user-centre requests from the in-memory Store.
 * Each handler resolves the caller with r.user(st), then reads or changes JSON rows in named
 * collections (tips, foots, collects, follows, addresses, feedbacks and others) and returns a
 * JsonObject, a list or a message string. A tip or address that is missing or has another uid
 * throws StubServer.Fail with 404. Bulk deletes just skip ids the caller does not own and still
 * report success. Lists are sorted with newest() and then paged, and footprints are grouped into
 * runs that share the ctime day in that order. Making an address the default sets is_moren to "1"
 * on it and to "0" on the owner's other addresses.
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer s) {
        // mine tab and profile
        s.route("user/getUserTongji", (r, st) -> {
            JsonObject u = r.user(st);
            String uid = s(u, "uid");
            return obj("bao_count", count(st, "tips", t -> s(t, "uid").equals(uid)), "foot_num", count(st, "foots", f -> s(f, "uid").equals(uid)),
                    "shoucang_num", count(st, "collects", c -> s(c, "uid").equals(uid)), "guan_count", count(st, "follows", f -> s(f, "uid").equals(uid)),
                    "fen_count", count(st, "follows", f -> s(f, "touid").equals(uid)), "relations_count", clan(st, uid), "touxian", s(u, "touxian"),
                    "xin_num", count(st, "messages", m -> s(m, "relate_id").equals(uid) && s(m, "read").equals("0")));
        });
        s.route("user/editUserInfo", (r, st) -> {
            JsonObject u = r.user(st);
            for (String k : new String[]{"nick", "sex", "city", "birthday"}) {
                if (r.params.containsKey(k)) {
                    u.addProperty(k, r.get(k));
                }
            }
            JsonObject job = st.find("jobs", "jid", r.get("job"));
            if (job != null) {
                u.addProperty("job_name", s(job, "title"));
            }
            return "修改成功";
        });
        s.route("user/editContactInfo", (r, st) -> {
            JsonObject u = r.user(st);
            String type = r.get("type");
            if (!type.equals("qq") && !type.equals("wx") && !type.equals("qq_group") && !type.equals("wx_group")) {
                throw new StubServer.Fail(400, "未知的联系方式");
            }
            u.addProperty(type, r.get("info"));
            return 1;
        });
        s.route("public/getJob", (r, st) -> {
            String mine = s(user(st, r.get("uid")), "job_name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject j : st.where("jobs", j -> true)) {
                out.add(obj("jid", s(j, "jid"), "pid", s(j, "pid"), "title", s(j, "title"), "name", s(j, "title"), "select", s(j, "title").equals(mine)));
            }
            return out;
        });
        s.route("public/getFeedbackType", (r, st) -> list(st, "feedbacktypes", "id", "name"));
        s.route("user/userFeecback", (r, st) -> {
            st.insert("feedbacks", obj("uid", s(r.user(st), "uid"), "content", r.need("content", "请填写意见反馈类内容"),
                    "type_id", r.need("type_id", "请选择意见反馈类型"), "ctime", now()));
            return "提交成功";
        });
        s.route("public/getShareStyle", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.where("sharestyles", x -> true)) {
                out.add(obj("id", s(x, "id"), "pic", img(s(x, "pic"))));
            }
            return out;
        });
        s.route("baoliao/getUsInfo", (r, st) -> list(st, "way", "name", "title", "value"));
        // my lists, options, votes and tips
        s.route("user/getMyHuodong", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String status = r.get("status");
            List<JsonObject> out = new ArrayList<>();
            if (r.get("type").equals("4")) {
                for (JsonObject g : page(r, sorted(st.where("options", g -> s(g, "uid").equals(uid) && status(st, s(g, "bid"), status)), newest()))) {
                    JsonObject b = st.find("bangs", "id", s(g, "bid"));
                    out.add(obj("id", s(g, "id"), "bid", s(g, "bid"), "uid", uid, "title", s(g, "title"), "name", s(b, "name"),
                            "status", s(b, "status"), "sort", rank(st, g), "nick", s(user(st, uid), "nick"), "avatar", img(s(user(st, uid), "avatar"))));
                }
            } else if (r.get("type").equals("5")) {
                for (JsonObject v : page(r, sorted(st.where("votes", v -> s(v, "uid").equals(uid)), newest()))) {
                    JsonObject g = st.find("options", "id", s(v, "gid"));
                    JsonObject o = user(st, s(g, "uid"));
                    out.add(obj("bid", s(v, "bid"), "gid", s(v, "gid"), "uid", s(g, "uid"), "title", s(g, "title"), "ctime", s(v, "ctime"),
                            "name", s(st.find("bangs", "id", s(v, "bid")), "name"), "sort", g == null ? 0 : rank(st, g),
                            "nick", s(o, "nick"), "avatar", img(s(o, "avatar"))));
                }
            } else {
                for (JsonObject b : page(r, sorted(st.where("bangs", b -> s(b, "uid").equals(uid) && status(st, s(b, "id"), status)), newest()))) {
                    JsonObject c = card(st, b, uid);
                    c.addProperty("examine_status", "1");
                    c.addProperty("examine_back", "");
                    out.add(c);
                }
            }
            return obj("datalist", out);
        });
        s.route("user/getmybao", (r, st) -> {
            JsonObject u = r.user(st);
            List<JsonObject> out = new ArrayList<>();
            String here = HomeRoutes.from(r, st);
            for (JsonObject t : page(r, sorted(st.where("tips", t -> s(t, "uid").equals(s(u, "uid"))), newest()))) {
                JsonObject info = s(t, "type").equals("you") ? ReleaseRoutes.goods(st.find("goods", "goods_id", s(t, "goodsid")))
                        : obj("address", s(t, "address"), "city", s(t, "city"), "sheng", s(t, "sheng"), "point", s(t, "point"),
                        "juli", HomeRoutes.juli(here, s(t, "point")).replace("km", ""));
                info.addProperty("id", s(t, s(t, "type").equals("you") ? "goodsid" : "id"));
                info.addProperty("content", s(t, "content"));
                out.add(obj("id", s(t, "id"), "gid", s(t, "gid"), "uid", s(t, "uid"), "ctime", s(t, "ctime"),
                        "type", s(t, "type").equals("address") ? "1" : "2", "info", info,
                        "userinfo", obj("nick", s(u, "nick"), "avatar", img(s(u, "avatar")))));
            }
            return out;
        });
        s.route("user/deletebao", (r, st) -> {
            JsonObject t = st.find("tips", "id", r.need("id", "缺少爆料"));
            if (t == null || !s(t, "uid").equals(s(r.user(st), "uid"))) {
                throw new StubServer.Fail(404, "该爆料不存在");
            }
            st.remove("tips", t);
            return "删除成功";
        });
        // collections and footprints
        s.route("user/getMyShoucangBang", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String type = r.get("type").isEmpty() ? "4" : r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(r, sorted(st.where("collects", c -> s(c, "uid").equals(uid) && s(c, "type").equals(type)), newest()))) {
                JsonObject o = type.equals("4") ? listRow(st, s(c, "pid"), uid) : optionRow(st, s(c, "pid"));
                o.addProperty("cang_id", s(c, "id"));
                out.add(o);
            }
            return out;
        });
        s.route("user/deleteShoucang", (r, st) -> remove(r, st, "collects", "ids"));
        s.route("user/getUserFoot", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String type = r.get("type").isEmpty() ? "4" : r.get("type");
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject f : page(r, sorted(st.where("foots", f -> s(f, "uid").equals(uid) && s(f, "type").equals(type)), newest()))) {
                String day = s(f, "ctime").substring(0, 10);
                if (days.isEmpty() || !s(days.get(days.size() - 1), "datatime").equals(day)) {
                    days.add(obj("datatime", day, "datalist", new JsonArray()));
                }
                JsonObject o = type.equals("4") ? listRow(st, s(f, "pid"), uid) : optionRow(st, s(f, "pid"));
                o.addProperty("foot_id", s(f, "id"));
                days.get(days.size() - 1).getAsJsonArray("datalist").add(o);
            }
            return days;
        });
        s.route("user/deleteFoot", (r, st) -> remove(r, st, "foots", "foot_id"));
        // shipping addresses
        s.route("user/getAddressList", (r, st) -> {
            String uid = s(r.user(st), "uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.where("addresses", a -> s(a, "uid").equals(uid))) {
                out.add(obj("id", s(a, "id"), "name", s(a, "name"), "phone", s(a, "phone"), "citename", s(a, "citename"),
                        "street", s(a, "street"), "is_moren", s(a, "is_moren")));
            }
            return out;
        });
        StubServer.Handler save = (r, st) -> {
            String uid = s(r.user(st), "uid");
            JsonObject a = r.get("id").isEmpty() ? st.insert("addresses", obj("uid", uid, "is_moren", "0")) : address(r, st, "id");
            a.addProperty("name", r.need("name", "请输入收货人"));
            a.addProperty("phone", r.need("phone", "请输入手机号"));
            a.addProperty("citename", HomeRoutes.first(r, "citename", "city"));
            a.addProperty("street", HomeRoutes.first(r, "street", "address"));
            if (r.get("is_moren").equals("1") || st.where("addresses", x -> s(x, "uid").equals(uid)).size() == 1) {
                moren(st, a);
            }
            return "保存成功";
        };
        s.route("user/addAddress", save);
        s.route("user/savaAddress", save);
        s.route("user/deleteAddress", (r, st) -> {
            st.remove("addresses", address(r, st, "id"));
            return "删除成功";
        });
        s.route("user/saveMoren", (r, st) -> {
            moren(st, address(r, st, "address_id"));
            return "设置默认地址成功";
        });
    }

    private static List<JsonObject> list(Store st, String coll, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.where(coll, x -> true)) {
            JsonObject o = new JsonObject();
            for (String k : keys) {
                o.addProperty(k, s(x, k));
            }
            out.add(o);
        }
        return out;
    }

    /** Filter of "my" lists: 0 all, 1 published, 2 not yet published. */
    private static boolean status(Store st, String bid, String status) {
        String b = s(st.find("bangs", "id", bid), "status");
        return status.isEmpty() || status.equals("0") || status.equals("1") && b.equals("1") || status.equals("2") && b.equals("0");
    }

    private static JsonObject listRow(Store st, String bid, String viewer) {
        JsonObject b = st.find("bangs", "id", bid);
        if (b != null) {
            return card(st, b, viewer);
        }
        return obj("id", bid, "name", "该内容已经删除", "showtype", "0", "pic", "", "ispiao", "0", "zanbi", "0%", "piao_count", 0,
                "userinfo", userinfo(st, "", viewer), "xuanpic", new JsonArray());
    }

    private static JsonObject optionRow(Store st, String gid) {
        JsonObject g = st.find("options", "id", gid);
        JsonObject b = st.find("bangs", "id", s(g, "bid"));
        JsonObject u = user(st, s(g, "uid"));
        return obj("id", gid, "uid", s(g, "uid"), "title", g == null ? "该内容已经删除" : s(g, "title"), "name", s(b, "name"),
                "pic", img(s(g, "pic")), "showtype", g == null ? "0" : s(b, "showtype"), "sort", g == null ? 0 : rank(st, g),
                "nick", s(u, "nick"), "avatar", img(s(u, "avatar")));
    }

    private static String remove(Req r, Store st, String coll, String key) {
        String uid = s(r.user(st), "uid");
        List<String> ids = split(r.need(key, "请选择要删除的内容"));
        for (JsonObject x : st.where(coll, x -> s(x, "uid").equals(uid) && ids.contains(s(x, "id")))) {
            st.remove(coll, x);
        }
        return "删除成功";
    }

    private static JsonObject address(Req r, Store st, String key) {
        JsonObject a = st.find("addresses", "id", r.get(key));
        if (a == null || !s(a, "uid").equals(s(r.user(st), "uid"))) {
            throw new StubServer.Fail(404, "该地址不存在");
        }
        return a;
    }

    private static void moren(Store st, JsonObject a) {
        for (JsonObject x : st.where("addresses", x -> s(x, "uid").equals(s(a, "uid")))) {
            x.addProperty("is_moren", x == a ? "1" : "0");
        }
    }
}
