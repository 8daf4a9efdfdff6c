/* Part of the server stand-in: publishing lists and options, owner edits, uploads, goods import and tips. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Shapes.*;

final class ReleaseRoutes {
    private ReleaseRoutes() {
    }

    static void register(StubServer s) {
        // lists
        s.route("bang/addbangnew", (r, st) -> {
            JsonObject u = r.user(st);
            String name = r.need("title", "请填写榜单标题");
            String content = r.need("content", "请填写榜单介绍");
            if (!r.get("showtype").equals("3") && r.get("pic").isEmpty()) {
                throw new StubServer.Fail(400, "请上传主图");
            }
            JsonObject b = r.get("huodongid").isEmpty() ? null : bang(st, r.get("huodongid"));
            if (b != null && !s(b, "uid").equals(s(u, "uid"))) {
                throw new StubServer.Fail(403, "只能修改自己的榜单");
            }
            if (b == null) {
                b = st.insert("bangs", obj("uid", s(u, "uid"), "status", "0", "readnum", "0", "ctime", now(), "cid", ""));
                credit(st, s(u, "uid"), "yin", "添加榜单", "添加榜单《" + name + "》", 10);
            }
            String type = r.get("type").isEmpty() ? "3" : r.get("type");
            for (Object[] kv : new Object[][]{{"name", name}, {"content", content}, {"showtype", r.get("showtype").isEmpty() ? "3" : r.get("showtype")},
                    {"type", type}, {"label_ids", String.join(",", split(r.get("label_ids")))}, {"ispiao", r.get("ispiao").isEmpty() ? "1" : r.get("ispiao")},
                    {"isaddgid", r.get("isaddgid").isEmpty() ? "1" : r.get("isaddgid")}, {"city", type.equals("2") ? r.get("city") : ""}}) {
                put(b, (String) kv[0], kv[1]);
            }
            if (!r.get("pic").isEmpty()) {
                b.addProperty("pic", r.get("pic"));
            }
            for (String l : split(s(b, "label_ids"))) {
                if (st.find("labels", "name", l) == null) {
                    st.insert("labels", obj("name", l, "pid", "-1", "uid", s(u, "uid")));
                }
            }
            return s(b, "id");
        });
        s.route("user/addbangtrue", (r, st) -> {
            JsonObject b = own(r, st, bang(st, r.need("bid", "缺少榜单")));
            if (options(st, s(b, "id"), false).size() < 5) {
                throw new StubServer.Fail(400, "至少需要5个选项才能发布榜单");
            }
            b.addProperty("status", "1");
            b.addProperty("ctime", now());
            return "发布榜单成功";
        });
        s.route("user/deletebang", (r, st) -> {
            JsonObject b = own(r, st, bang(st, r.need("bid", "缺少榜单")));
            for (JsonObject g : options(st, s(b, "id"), false)) {
                st.remove("options", g);
            }
            st.remove("bangs", b);
            return "删除成功";
        });
        // options
        s.route("user/addXuanNew", (r, st) -> {
            JsonObject u = r.user(st);
            String uid = s(u, "uid");
            String title = r.need("title", "请填写选项标题");
            String content = r.need("content", "请填写选项入选理由");
            JsonObject g = r.get("huodong_id").isEmpty() ? null : option(st, r.get("huodong_id"));
            JsonObject b = bang(st, g != null ? s(g, "bid") : r.need("bid", "缺少榜单"));
            if (g != null && !s(g, "uid").equals(uid)) {
                throw new StubServer.Fail(403, "只能修改自己的选项");
            }
            if (g == null && !s(b, "uid").equals(uid) && !s(b, "isaddgid").equals("1")) {
                throw new StubServer.Fail(403, "该榜单不允许他人添加选项");
            }
            if (g == null) {
                double last = 0;
                for (JsonObject x : options(st, s(b, "id"), false)) {
                    last = Math.max(last, d(x, "ord"));
                }
                g = st.insert("options", obj("bid", s(b, "id"), "uid", uid, "ord", (int) last + 1, "readnum", "0", "ctime", now(), "read", "0"));
                credit(st, uid, "yin", "添加选项", "添加选项《" + title + "》", 5);
                if (d(b, "addtask") > 0 && !s(b, "uid").equals(uid)
                        && count(st, "options", x -> s(x, "bid").equals(s(b, "id")) && s(x, "uid").equals(uid)) == 1) {
                    credit(st, uid, "qian", "任务收益", "为《" + s(b, "name") + "》添加选项", d(b, "addtask"));
                }
            }
            JsonObject goods = st.find("goods", "goods_id", r.get("gid"));
            String pic = r.get("pic").isEmpty() && goods != null ? s(goods, "pict_url") : r.get("pic");
            for (String k : new String[]{"issortdate", "sorttitle", "sortvalue", "sortdanwei"}) {
                g.addProperty(k, r.get(k));
            }
            g.addProperty("title", title);
            g.addProperty("content", content);
            g.addProperty("label_ids", String.join(",", split(r.get("label_ids"))));
            g.addProperty("goods_id", r.get("gid"));
            if (!pic.isEmpty() || !g.has("pic")) {
                g.addProperty("pic", pic);
                g.addProperty("pics", r.get("pics").replaceAll("[\\[\\] ]", ""));
            }
            return s(g, "id");
        });
        s.route("user/deletegid", (r, st) -> {
            JsonObject g = option(st, r.need("gid", "缺少选项"));
            String uid = s(r.user(st), "uid");
            if (!s(g, "uid").equals(uid) && !s(bang(st, s(g, "bid")), "uid").equals(uid)) {
                throw new StubServer.Fail(403, "只能删除自己的选项");
            }
            st.remove("options", g);
            return "删除成功";
        });
        s.route("user/updatesort", (r, st) -> {
            JsonObject g = option(st, r.need("gid", "缺少选项"));
            List<JsonObject> l = options(st, s(own(r, st, bang(st, s(g, "bid"))), "id"), false);
            int i = l.indexOf(g);
            int j = r.get("fang").equals("up") ? i - 1 : i + 1;
            if (j < 0) {
                throw new StubServer.Fail(400, "已经在顶部,无法移动");
            }
            if (j >= l.size()) {
                throw new StubServer.Fail(400, "已经在底部,无法移动");
            }
            for (int k = 0; k < l.size(); k++) {
                l.get(k).addProperty("ord", String.valueOf(k == i ? j : k == j ? i : k));
            }
            return "移动成功";
        });
        // uploads
        s.route("uploadImage", (r, st) -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail(400, "请选择图片");
            }
            return r.files.get(0);
        });
        s.route("user/submitTaskPic", (r, st) -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail(400, "图片上传失败");
            }
            List<JsonObject> out = new ArrayList<>();
            for (String f : r.files) {
                out.add(obj("img_url", f, "save_path", f.substring(f.indexOf("files/"))));
            }
            boolean single = !r.params.containsKey("file[]");
            return single ? obj("submit_task_pic", out.get(0)) : out;
        });
        s.route("user/savaPic", (r, st) -> {
            JsonObject u = r.user(st);
            if (r.files.isEmpty()) {
                throw new StubServer.Fail(400, "请选择图片");
            }
            u.addProperty("avatar", r.files.get(0));
            return r.files.get(0);
        });
        // goods import and tips
        s.route("user/addGoodsInfo", (r, st) -> {
            String url = r.need("url", "请输入商品链接");
            for (JsonObject g : st.where("goods", g -> true)) {
                if (url.contains(s(g, "url")) || url.contains("id=" + s(g, "goods_id"))) {
                    return goods(g);
                }
            }
            throw new StubServer.Fail(400, "未能识别该商品链接");
        });
        s.route("user/addBaoYou", (r, st) -> {
            JsonObject t = tip(r, st, "you");
            if (st.find("goods", "goods_id", r.need("goodsid", "请输入商品链接")) == null) {
                throw new StubServer.Fail(400, "未能识别该商品");
            }
            t.addProperty("goodsid", r.get("goodsid"));
            t.addProperty("content", r.need("content", "请简单介绍一下商品"));
            return "添加成功";
        });
        s.route("user/addBaoAddress", (r, st) -> {
            String point = r.need("point", "请选择地址");
            JsonObject t = tip(r, st, "address");
            for (String k : new String[]{"address", "city", "sheng"}) {
                t.addProperty(k, r.get(k));
            }
            t.addProperty("point", point);
            t.addProperty("content", r.get("content"));
            return "添加地址爆料成功";
        });
        s.route("user/baoYouList", (r, st) -> {
            String viewer = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : page(r, HomeRoutes.tips(st, r.need("gid", "缺少选项"), "you"))) {
                JsonObject o = goods(st.find("goods", "goods_id", s(t, "goodsid")));
                JsonObject u = user(st, s(t, "uid"));
                for (Object[] kv : new Object[][]{{"id", s(t, "id")}, {"uid", s(t, "uid")}, {"content", s(t, "content")}, {"ctime", s(t, "ctime")},
                        {"userinfo", obj("uid", s(t, "uid"), "nick", s(u, "nick"), "avatar", img(s(u, "avatar")), "isguan", follows(st, viewer, s(t, "uid")) ? "1" : "0")}}) {
                    put(o, (String) kv[0], kv[1]);
                }
                out.add(o);
            }
            return out;
        });
        s.route("user/baoaddressList", (r, st) -> {
            String viewer = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            String here = HomeRoutes.from(r, st);
            for (JsonObject t : page(r, HomeRoutes.tips(st, r.need("gid", "缺少选项"), "address"))) {
                JsonObject u = user(st, s(t, "uid"));
                String km = HomeRoutes.juli(here, s(t, "point"));
                out.add(obj("id", s(t, "id"), "uid", s(t, "uid"), "content", s(t, "content"), "address", s(t, "address"), "point", s(t, "point"),
                        "ctime", s(t, "ctime"), "juli", km.isEmpty() ? "" : String.valueOf(Math.round(Double.parseDouble(km.replace("km", "")) * 1000)),
                        "userinfo", obj("uid", s(t, "uid"), "nick", s(u, "nick"), "avatar", img(s(u, "avatar")), "isguan", follows(st, viewer, s(t, "uid")) ? "1" : "0")));
            }
            return out;
        });
    }

    private static JsonObject own(Req r, Store st, JsonObject b) {
        if (!s(b, "uid").equals(s(r.user(st), "uid"))) {
            throw new StubServer.Fail(403, "只能管理自己的榜单");
        }
        return b;
    }

    /** A new tip on an option, or the caller's own tip named by huodongid. */
    private static JsonObject tip(Req r, Store st, String type) {
        String uid = s(r.user(st), "uid");
        String gid = s(option(st, r.need("gid", "缺少选项")), "id");
        JsonObject t = r.get("huodongid").isEmpty() ? null : st.find("tips", "id", r.get("huodongid"));
        if (t != null && !s(t, "uid").equals(uid)) {
            throw new StubServer.Fail(403, "只能修改自己的爆料");
        }
        return t != null ? t : st.insert("tips", obj("uid", uid, "gid", gid, "type", type, "ctime", now()));
    }

    static JsonObject goods(JsonObject g) {
        return obj("goods_id", s(g, "goods_id"), "title", s(g, "title"), "pict_url", img(s(g, "pict_url")), "nick", s(g, "nick"),
                "reserve_price", s(g, "reserve_price"), "zk_final_price", s(g, "zk_final_price"), "user_type", s(g, "user_type"), "url", s(g, "url"),
                "coupon_info", s(g, "coupon_info"), "coupon_status", s(g, "coupon_info").isEmpty() ? "0" : "1",
                "coupon_start_time", s(g, "coupon_start_time"), "coupon_end_time", s(g, "coupon_end_time"));
    }
}
