/* Part of the server stand-in: HomeApi's paths (feeds, lists, options, comments, search, cities, tags). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Shapes.*;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
        // banners, version, feeds
        s.route("baoliao/getAdBanner", (r, st) -> {
            String type = r.get("type").isEmpty() ? "shouye" : r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.where("banners", b -> s(b, "type").equals(type))) {
                out.add(obj("id", s(b, "id"), "pic", img(s(b, "pic")), "backpic", img(s(b, "backpic"))));
            }
            return out;
        });
        s.route("baoliao/getVoteDown", (r, st) -> {
            JsonObject v = st.value("version").deepCopy();
            v.addProperty("down_img", img(s(v, "down_img")));
            v.addProperty("down_link", img(s(v, "down_link")));
            return v;
        });
        s.route("bang/timeaddbanglist", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : page(r, published(st, b -> true))) {
                out.add(obj("id", s(b, "id"), "name", s(b, "name"), "nick", s(user(st, s(b, "uid")), "nick"), "type", s(b, "type")));
            }
            return out;
        });
        s.route("bang/getpushbangtui", (r, st) -> {
            String viewer = r.get("uid");
            String city = r.get("city");
            List<String> hobby = split(s(user(st, viewer), "hobby"));
            List<JsonObject> l = published(st, b -> visible(st, viewer, b) && (!s(b, "type").equals("2") || city.isEmpty() || s(b, "city").equals(city)));
            l.sort(Comparator.comparingInt((JsonObject b) -> matches(b, hobby) ? 0 : 1).thenComparing(b -> -n(b, "readnum")));
            return cards(st, page(r, l), viewer);
        });
        s.route("bang/pushbangquan", (r, st) -> {
            String viewer = r.get("uid");
            String type = r.get("type");
            String city = r.get("city");
            return cards(st, page(r, published(st, b -> visible(st, viewer, b) && (type.isEmpty() || s(b, "type").equals(type))
                    && (city.isEmpty() || !type.equals("2") || s(b, "city").equals(city)))), viewer);
        });
        // categories
        s.route("baoliao/getCateOne", (r, st) -> {
            List<JsonObject> one = st.where("cates", c -> s(c, "pid").equals("0"));
            JsonArray ones = new JsonArray();
            for (JsonObject c : one) {
                ones.add(obj("id", s(c, "id"), "title", s(c, "title")));
            }
            return obj("onecatelist", ones, "rescatelist", one.isEmpty() ? new JsonArray() : subCates(st, s(one.get(0), "id")));
        });
        s.route("baoliao/getCateTwo", (r, st) -> obj("cate_list", subCates(st, r.get("one_id"))));
        s.route("bang/getPingdaocate", (r, st) -> subCates(st, "0"));
        s.route("bang/getbangbycidone", (r, st) -> {
            String one = first(r, "oneid", "one_id", "cid", "id", "cidone", "pid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : published(st, b -> options(st, s(b, "id"), false).size() >= 3
                    && (one.equals("0") || s(cate(st, s(b, "cid")), "pid").equals(one) || s(b, "cid").equals(one)))) {
                JsonArray pics = new JsonArray();
                for (JsonObject g : Store.page(options(st, s(b, "id"), false), 1, 3)) {
                    pics.add(obj("pict_url", img(s(g, "pic"))));
                }
                out.add(obj("id", s(b, "id"), "name", s(b, "name"), "xuanpic", pics));
            }
            return page(r, out);
        });
        s.route("bang/getbangbycidtwo", (r, st) -> {
            String two = first(r, "twoid", "cid", "id");
            return cards(st, page(r, published(st, b -> s(b, "cid").equals(two))), r.get("uid"));
        });
        // a ranking list and its options
        StubServer.Handler bangInfo = (r, st) -> {
            JsonObject b = bang(st, first(r, "id", "bid"));
            String viewer = r.get("uid");
            String id = s(b, "id");
            b.addProperty("readnum", String.valueOf(n(b, "readnum") + 1));
            JsonObject u = userinfo(st, s(b, "uid"), viewer);
            return obj("id", id, "uid", s(b, "uid"), "name", s(b, "name"), "content", s(b, "content"), "pic", img(s(b, "pic")),
                    "type", s(b, "type"), "showtype", s(b, "showtype"), "status", s(b, "status"), "city", s(b, "city"),
                    "ispiao", s(b, "ispiao"), "isaddgid", s(b, "isaddgid"), "label_ids_array", split(s(b, "label_ids")),
                    "share_url", server.baseUrl() + "share/bang/" + id, "userinfo", u, "hasguan", s(u, "isguan"),
                    "hascang", collected(st, viewer, id, "4") ? "1" : "0",
                    "zan_count", zans(st, id, "8"), "cai_count", zans(st, id, "9"),
                    "is_zan", zanned(st, viewer, id, "8") ? "1" : "0", "is_cai", zanned(st, viewer, id, "9") ? "1" : "0");
        };
        s.route("bang/getbanginfo", bangInfo);
        s.route("bang/getbanggidlist", (r, st) -> {
            JsonObject b = bang(st, first(r, "id", "bid"));
            String viewer = r.get("uid");
            List<JsonObject> gs = options(st, s(b, "id"), r.get("showtype").equals("piao"));
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < gs.size(); i++) {
                JsonObject g = gs.get(i);
                String gid = s(g, "id");
                out.add(obj("id", gid, "uid", s(g, "uid"), "title", s(g, "title"), "content", s(g, "content"),
                        "pic", img(s(g, "pic")), "sort", i + 1, "issortdate", s(g, "issortdate"), "sorttitle", s(g, "sorttitle"),
                        "sortvalue", s(g, "sortvalue"), "sortdanwei", s(g, "sortdanwei"), "readnum", s(g, "readnum"),
                        "piao_count", votes(st, gid), "comment_count", comments(st, gid), "haspiao", voted(st, viewer, gid) ? 1 : 0,
                        "userinfo", userinfo(st, s(g, "uid"), viewer)));
            }
            return page(r, out);
        });
        s.route("bang/getbangdetail", (r, st) -> {
            JsonObject g = option(st, first(r, "id", "gid"));
            JsonObject b = bang(st, s(g, "bid"));
            String viewer = r.get("uid");
            String gid = s(g, "id");
            g.addProperty("readnum", String.valueOf(n(g, "readnum") + 1));
            JsonObject u = userinfo(st, s(g, "uid"), viewer);
            List<JsonObject> you = tips(st, gid, "you");
            List<JsonObject> addr = tips(st, gid, "address");
            JsonArray youBao = new JsonArray();
            for (JsonObject t : Store.page(you, 1, 2)) {
                JsonObject goods = st.find("goods", "goods_id", s(t, "goodsid"));
                youBao.add(obj("nick", goods == null ? s(user(st, s(t, "uid")), "nick") : s(goods, "nick"), "user_type", s(goods, "user_type"),
                        "zk_final_price", s(goods, "zk_final_price")));
            }
            JsonArray addrBao = new JsonArray();
            String here = from(r, st);
            for (JsonObject t : Store.page(addr, 1, 2)) {
                addrBao.add(obj("address", s(t, "address"), "juli", juli(here, s(t, "point")).replace("km", "")));
            }
            return obj("id", gid, "uid", s(g, "uid"), "title", s(g, "title"), "name", s(b, "name"), "content", s(g, "content"),
                    "pic", img(s(g, "pic")), "ispiao", s(b, "ispiao"), "issortdate", s(g, "issortdate"), "sorttitle", s(g, "sorttitle"),
                    "sortvalue", s(g, "sortvalue"), "sortdanwei", s(g, "sortdanwei"), "sort", rank(st, g),
                    "piao_count", votes(st, gid), "haspiao", voted(st, viewer, gid) ? 1 : 0,
                    "comment_count", comments(st, gid), "cang_count", count(st, "collects", c -> s(c, "pid").equals(gid) && s(c, "type").equals("5")),
                    "hascang", collected(st, viewer, gid, "5") ? "1" : "0", "hasguan", s(u, "isguan"),
                    "label_ids", split(s(g, "label_ids")), "share_url", server.baseUrl() + "share/gid/" + gid, "userinfo", u,
                    "bao_num", obj("bao_you", you.size(), "bao_address", addr.size()),
                    "baolist", obj("you_bao", youBao, "address_bao", addrBao));
        });
        s.route("bang/getgidinfo", (r, st) -> {
            JsonObject g = option(st, first(r, "id", "gid"));
            return obj("bid", s(g, "bid"), "title", s(g, "title"), "content", s(g, "content"), "pic", img(s(g, "pic")),
                    "label_ids", s(g, "label_ids"), "sorttitle", s(g, "sorttitle"), "sortvalue", s(g, "sortvalue"),
                    "sortdanwei", s(g, "sortdanwei"), "type", s(bang(st, s(g, "bid")), "type"));
        });
        s.route("bang/getbangtypebyid", (r, st) -> {
            JsonObject b = bang(st, r.need("bid", "缺少榜单"));
            return obj("ispiao", s(b, "ispiao"), "showtype", s(b, "showtype"), "type", s(b, "type"),
                    "countgid", options(st, s(b, "id"), false).size(), "issortdate", s(b, "ispiao").equals("1") ? 0 : 1,
                    "sorttitle", s(b, "sorttitle"), "sortdanwei", s(b, "sortdanwei"));
        });
        // voting, likes, collections, follows, footprints, sharing
        s.route("bang/savePiao", (r, st) -> {
            JsonObject u = r.user(st);
            JsonObject g = option(st, r.need("gid", "缺少选项"));
            String gid = s(g, "id");
            if (!s(bang(st, s(g, "bid")), "ispiao").equals("1")) {
                throw new StubServer.Fail(400, "该榜单未开启投票");
            }
            if (voted(st, s(u, "uid"), gid)) {
                throw new StubServer.Fail(400, "已投票");
            }
            if (!s(u, "piaoday").equals(day(0))) {
                u.addProperty("piaoday", day(0));
                u.addProperty("piao", String.valueOf(Math.max(3, n(u, "piao"))));
            }
            if (n(u, "piao") <= 0) {
                throw new StubServer.Fail(301, "您的选票已用完，可用银票兑换选票");
            }
            u.addProperty("piao", String.valueOf(n(u, "piao") - 1));
            st.insert("votes", obj("uid", s(u, "uid"), "gid", gid, "bid", s(g, "bid"), "ctime", now(), "read", "0"));
            if (!s(g, "uid").equals(s(u, "uid"))) {
                credit(st, s(g, "uid"), "yin", "发布的选项被投票", "发布的选项被投票", 1);
            }
            return String.valueOf(votes(st, gid));
        });
        s.route("baoliao/saveZan", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String pid = r.need("pid", "缺少内容");
            String type = r.get("type");
            List<JsonObject> mine = st.where("zans", z -> s(z, "uid").equals(uid) && s(z, "pid").equals(pid) && s(z, "type").equals(type));
            if (!mine.isEmpty() && type.equals("5")) {
                st.remove("zans", mine.get(0));
            } else if (mine.isEmpty()) {
                if (type.equals("8") || type.equals("9")) {
                    for (JsonObject z : st.where("zans", z -> s(z, "uid").equals(uid) && s(z, "pid").equals(pid) && !s(z, "type").equals("5"))) {
                        st.remove("zans", z);
                    }
                }
                st.insert("zans", obj("uid", uid, "pid", pid, "type", type, "ctime", now(), "read", "0"));
            }
            return obj("zan_count", zans(st, pid, type.equals("9") ? "8" : type), "cai_count", zans(st, pid, "9"));
        });
        s.route("baoliao/saveShoucang", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String pid = r.need("pid", "缺少内容");
            String type = r.get("type").isEmpty() ? "4" : r.get("type");
            List<JsonObject> mine = st.where("collects", c -> s(c, "uid").equals(uid) && s(c, "pid").equals(pid) && s(c, "type").equals(type));
            if (mine.isEmpty()) {
                st.insert("collects", obj("uid", uid, "pid", pid, "type", type, "ctime", now()));
            } else {
                st.remove("collects", mine.get(0));
            }
            return String.valueOf(count(st, "collects", c -> s(c, "pid").equals(pid) && s(c, "type").equals(type)));
        });
        s.route("baoliao/saveFen", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String to = r.need("touid", "缺少用户");
            if (to.equals(uid)) {
                throw new StubServer.Fail(400, "不能关注自己");
            }
            if (user(st, to) == null) {
                throw new StubServer.Fail(404, "该用户不存在");
            }
            List<JsonObject> f = st.where("follows", x -> s(x, "uid").equals(uid) && s(x, "touid").equals(to));
            if (!f.isEmpty()) {
                st.remove("follows", f.get(0));
                return "取消关注";
            }
            st.insert("follows", obj("uid", uid, "touid", to, "ctime", now(), "read", "0"));
            return "关注成功";
        });
        s.route("baoliao/savaFoot", (r, st) -> {
            String uid = r.get("uid");
            String pid = r.need("pid", "缺少内容");
            String type = r.get("type");
            if (user(st, uid) != null) {
                for (JsonObject f : st.where("foots", f -> s(f, "uid").equals(uid) && s(f, "pid").equals(pid) && s(f, "type").equals(type))) {
                    st.remove("foots", f);
                }
                st.insert("foots", obj("uid", uid, "pid", pid, "type", type, "timelong", r.get("timelong"), "ctime", now()));
            }
            return "保存成功";
        });
        s.route("user/shareJiang", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String pid = r.need("pid", "缺少内容");
            String key = uid + "/" + pid + "/" + day(0);
            if (st.find("shares", "key", key) != null) {
                return "今日已分享过";
            }
            st.insert("shares", obj("key", key, "uid", uid, "pid", pid, "type", r.get("type"), "ctime", now()));
            JsonObject b = r.get("type").equals("4") ? st.find("bangs", "id", pid) : null;
            if (b != null && d(b, "sharetask") > 0) {
                credit(st, uid, "qian", "任务收益", "分享榜单《" + s(b, "name") + "》", d(b, "sharetask"));
                return "分享成功，获得" + s(b, "sharetask") + "元";
            }
            credit(st, uid, "yin", "分享奖励", "分享奖励", 5);
            return "分享成功，获得5银票";
        });
        // comments
        s.route("baoliao/getComment", (r, st) -> {
            String gid = first(r, "goods_id", "pid", "gid");
            String viewer = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(r, sorted(st.where("comments", c -> s(c, "gid").equals(gid) && s(c, "parent_id").equals("0")), newest()))) {
                List<JsonObject> two = replies(st, s(c, "id"));
                JsonObject o = comment(st, c, viewer);
                o.add("twolist", arr(commentsOf(st, Store.page(two, 1, 2), viewer)));
                o.addProperty("twolist_count", String.valueOf(two.size()));
                out.add(o);
            }
            return obj("onelist", out);
        });
        s.route("baoliao/getCommentTwoPage", (r, st) ->
                obj("twolist", commentsOf(st, page(r, replies(st, r.need("parent_id", "缺少评论"))), r.get("uid"))));
        s.route("user/saveComment", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String content = r.need("content", "请输入评论");
            String gid;
            String parent = "0";
            if (r.get("type").equals("6")) {
                gid = s(option(st, r.need("pid", "缺少选项")), "id");
            } else {
                String pid = r.get("parent_id").isEmpty() || r.get("parent_id").equals("0") ? r.get("pid") : r.get("parent_id");
                JsonObject top = st.find("comments", "id", pid);
                if (top == null) {
                    throw new StubServer.Fail(404, "该内容已经删除");
                }
                if (!s(top, "parent_id").equals("0")) {
                    top = st.find("comments", "id", s(top, "parent_id"));
                }
                parent = s(top, "id");
                gid = s(top, "gid");
            }
            st.insert("comments", obj("gid", gid, "uid", uid, "puid", r.get("puid"), "content", content,
                    "parent_id", parent, "ctime", now(), "read", "0"));
            credit(st, uid, "yin", "发布评论", "发布评论", 2);
            return "评论成功";
        });
        // reports and blocking
        s.route("public/getJubaoBiao", (r, st) -> {
            JsonObject target = r.get("type").equals("bang") ? st.find("bangs", "id", r.get("id")) : st.find("options", "id", r.get("id"));
            return obj("label_ids", split(s(target, "label_ids")), "type", reasons(st, "bang"));
        });
        s.route("baoliao/getJubaoType", (r, st) -> reasons(st, r.get("type").isEmpty() ? "xuanbao" : r.get("type")));
        s.route("user/saveJubao", (r, st) -> {
            st.insert("reports", obj("uid", s(r.user(st), "uid"), "type", r.get("type"), "pid", r.need("pid", "缺少内容"),
                    "puid", r.get("puid"), "content", r.need("content", "请选择举报类型"), "ctime", now()));
            return "举报成功";
        });
        s.route("user/savepinbi", (r, st) -> {
            st.insert("pinbi", obj("uid", s(r.user(st), "uid"), "type", r.get("type"), "info", r.need("info", "缺少屏蔽内容"), "ctime", now()));
            return "屏蔽成功";
        });
        // search
        s.route("baoliao/savaSearchnew", (r, st) -> {
            String key = r.get("name");
            String type = r.get("type");
            String viewer = r.get("uid");
            if (!key.isEmpty()) {
                st.insert("searches", obj("uid", viewer, "identifierStr", r.get("identifierStr"), "name", key, "ctime", now()));
            }
            List<JsonObject> bangs = published(st, b -> s(b, "name").contains(key) || s(b, "label_ids").contains(key));
            List<JsonObject> gids = sorted(st.where("options", g -> (s(g, "title").contains(key) || s(g, "label_ids").contains(key)) && s(st.find("bangs", "id", s(g, "bid")), "status").equals("1")), newest());
            List<JsonObject> users = st.where("users", u -> s(u, "nick").contains(key));
            if (type.equals("榜单")) {
                return cards(st, page(r, bangs), viewer);
            }
            if (type.equals("选项")) {
                return optionRows(st, page(r, gids));
            }
            if (type.equals("用户")) {
                return userRows(page(r, users));
            }
            List<JsonObject> bs = new ArrayList<>();
            for (JsonObject b : Store.page(bangs, 1, 3)) {
                bs.add(obj("id", s(b, "id"), "name", s(b, "name")));
            }
            return obj("bang", bs, "gid", optionRows(st, Store.page(gids, 1, 3)), "user", userRows(Store.page(users, 1, 3)));
        });
        s.route("baoliao/getSearchList", (r, st) -> {
            String uid = r.get("uid");
            String dev = r.get("identifierStr");
            List<JsonObject> mine = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject h : sorted(st.where("searches", h -> !s(h, "hidden").equals("1")
                    && (user(st, uid) != null ? s(h, "uid").equals(uid) : !dev.isEmpty() && s(h, "identifierStr").equals(dev))), newest())) {
                if (!seen.contains(s(h, "name")) && seen.size() < 10) {
                    seen.add(s(h, "name"));
                    mine.add(obj("id", s(h, "id"), "name", s(h, "name")));
                }
            }
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject w : st.where("hotwords", w -> true)) {
                hot.add(obj("name", s(w, "name")));
            }
            return obj("reslist", hot, "userlist", mine);
        });
        s.route("baoliao/deleteSearch", (r, st) -> {
            for (String id : split(r.get("foot_id"))) {
                JsonObject h = st.find("searches", "id", id);
                if (h != null) {
                    for (JsonObject same : st.where("searches", x -> s(x, "uid").equals(s(h, "uid")) && s(x, "identifierStr").equals(s(h, "identifierStr")) && s(x, "name").equals(s(h, "name")))) {
                        same.addProperty("hidden", "1");
                    }
                }
            }
            return "删除成功";
        });
        // cities
        s.route("bang/selectcitylist", (r, st) -> {
            List<String> letters = new ArrayList<>();
            List<JsonObject> groups = new ArrayList<>();
            List<JsonObject> cities = sorted(st.where("cities", c -> true), Comparator.comparing(c -> s(c, "zimu")));
            for (JsonObject c : cities) {
                if (!letters.contains(s(c, "zimu"))) {
                    letters.add(s(c, "zimu"));
                    List<String> names = new ArrayList<>();
                    for (JsonObject x : cities) {
                        if (s(x, "zimu").equals(s(c, "zimu"))) {
                            names.add(s(x, "name"));
                        }
                    }
                    groups.add(obj("zimu", s(c, "zimu"), "title", names));
                }
            }
            List<String> hot = new ArrayList<>();
            for (JsonObject c : st.where("cities", c -> s(c, "hot").equals("1"))) {
                hot.add(s(c, "name"));
            }
            return obj("zimulist", letters, "citylist", groups, "res_city", hot, "dangcity", s(st.find("devices", "phonestr", r.get("phonestr")), "city"));
        });
        s.route("bang/selectcity", (r, st) -> {
            String key = r.need("key", "请输入城市名");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("cities", c -> s(c, "name").contains(key) || s(c, "zimu").equalsIgnoreCase(key))) {
                out.add(obj("title", s(c, "name")));
            }
            return out;
        });
        s.route("bang/saveselectcity", (r, st) -> {
            String city = r.need("cityname", "请选择城市");
            if (st.find("cities", "name", city) == null) {
                throw new StubServer.Fail(400, "城市保存失败");
            }
            String dev = r.get("phonestr");
            JsonObject d = st.find("devices", "phonestr", dev);
            (d != null ? d : st.insert("devices", obj("phonestr", dev, "ctime", now()))).addProperty("city", city);
            return city;
        });
        // tags
        s.route("baoliao/getlbbykey", (r, st) -> {
            String key = r.get("key");
            List<String> names = new ArrayList<>();
            for (JsonObject l : st.where("labels", l -> !s(l, "pid").equals("0") && s(l, "name").contains(key))) {
                names.add(s(l, "name"));
            }
            return obj("haskey", key.isEmpty() || names.contains(key) ? 1 : 0, "list", names);
        });
        s.route("baoliao/getlbbykeyone", (r, st) -> {
            String key = r.get("key");
            List<String> names = new ArrayList<>();
            for (JsonObject l : st.where("labels", l -> !s(l, "pid").equals("0") && !key.isEmpty() && (key.contains(s(l, "name")) || s(l, "name").contains(key)))) {
                if (names.size() < 5) {
                    names.add(s(l, "name"));
                }
            }
            return names;
        });
        s.route("baoliao/addlabel_my", (r, st) -> {
            String key = r.need("key", "请输入标签");
            if (st.find("labels", "name", key) == null) {
                st.insert("labels", obj("name", key, "pid", "-1", "uid", r.get("uid")));
            }
            return key;
        });
    }

    static String first(Req r, String... keys) {
        for (String k : keys) {
            if (!r.get(k).isEmpty()) {
                return r.get(k);
            }
        }
        return "";
    }

    static boolean voted(Store st, String uid, String gid) {
        return count(st, "votes", v -> s(v, "uid").equals(uid) && s(v, "gid").equals(gid)) > 0;
    }

    static boolean collected(Store st, String uid, String pid, String type) {
        return count(st, "collects", c -> s(c, "uid").equals(uid) && s(c, "pid").equals(pid) && s(c, "type").equals(type)) > 0;
    }

    private static boolean matches(JsonObject b, List<String> hobby) {
        for (String l : split(s(b, "label_ids"))) {
            if (hobby.contains(l)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a viewer has not blocked the list's author or one of its tags. */
    static boolean visible(Store st, String viewer, JsonObject b) {
        for (JsonObject p : st.where("pinbi", p -> s(p, "uid").equals(viewer))) {
            if (s(p, "type").equals("uid") ? s(p, "info").equals(s(b, "uid")) : split(s(b, "label_ids")).contains(s(p, "info"))) {
                return false;
            }
        }
        return true;
    }

    static JsonObject cate(Store st, String id) {
        return st.find("cates", "id", id);
    }

    private static JsonArray subCates(Store st, String pid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("cates", c -> s(c, "pid").equals(pid))) {
            out.add(obj("id", s(c, "id"), "title", s(c, "title"), "pic", img(s(c, "pic"))));
        }
        return out;
    }

    static List<JsonObject> tips(Store st, String gid, String type) {
        return sorted(st.where("tips", t -> s(t, "gid").equals(gid) && s(t, "type").equals(type)), newest());
    }

    /** Where a request measures from: its "point", else the position the user's last login sent. */
    static String from(Req r, Store st) {
        if (!r.get("point").isEmpty()) {
            return r.get("point");
        }
        return s(st.find("users", "uid", r.get("uid")), "location_point");
    }

    /** Distance in km between two "lng,lat" points, or "" when either is unknown. */
    static String juli(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        if (a.length != 2 || b.length != 2) {
            return "";
        }
        try {
            double la1 = Math.toRadians(Double.parseDouble(a[1].trim()));
            double la2 = Math.toRadians(Double.parseDouble(b[1].trim()));
            double dl = Math.toRadians(Double.parseDouble(b[0].trim()) - Double.parseDouble(a[0].trim()));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
            return String.format(java.util.Locale.US, "%.1fkm", km);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static List<JsonObject> replies(Store st, String parent) {
        List<JsonObject> l = st.where("comments", c -> s(c, "parent_id").equals(parent));
        l.sort(Comparator.comparing(c -> s(c, "ctime")));
        return l;
    }

    static JsonObject comment(Store st, JsonObject c, String viewer) {
        JsonObject u = user(st, s(c, "uid"));
        return obj("id", s(c, "id"), "uid", s(c, "uid"), "nick", s(u, "nick"), "avatar", img(s(u, "avatar")),
                "content", s(c, "content"), "ctime", s(c, "ctime"), "zan_count", zans(st, s(c, "id"), "5"),
                "is_zan", zanned(st, viewer, s(c, "id"), "5") ? "1" : "0");
    }

    private static List<JsonObject> commentsOf(Store st, List<JsonObject> l, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : l) {
            out.add(comment(st, c, viewer));
        }
        return out;
    }

    private static List<String> reasons(Store st, String type) {
        List<String> out = new ArrayList<>();
        for (JsonObject x : st.where("reasons", x -> s(x, "type").equals(type))) {
            out.add(s(x, "name"));
        }
        return out;
    }

    static List<JsonObject> optionRows(Store st, List<JsonObject> gs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : gs) {
            JsonObject u = user(st, s(g, "uid"));
            out.add(obj("id", s(g, "id"), "uid", s(g, "uid"), "title", s(g, "title"), "name", s(st.find("bangs", "id", s(g, "bid")), "name"),
                    "pic", img(s(g, "pic")), "sort", rank(st, g), "userinfo", obj("avatar", img(s(u, "avatar")), "nick", s(u, "nick"))));
        }
        return out;
    }

    private static List<JsonObject> userRows(List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            out.add(obj("uid", s(u, "uid"), "nick", s(u, "nick"), "avatar", img(s(u, "avatar"))));
        }
        return out;
    }
}
