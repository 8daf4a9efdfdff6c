/* Part of the server stand-in: CoinApi's paths plus wallet, statements, red packets, vote exchange and the clan. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Shapes.*;

final class CoinRoutes {
    private CoinRoutes() {
    }

    static final String[][] YIN_TASKS = {{"添加榜单", "10", "每创建一个榜单奖励银票"}, {"添加选项", "5", "每添加一个选项奖励银票"},
            {"发布的榜单被投票", "1", "榜单里的选项每得一票奖励银票"}, {"发布的选项被投票", "1", "选项每得一票奖励银票"},
            {"发布评论", "2", "每发布一条评论奖励银票"}, {"收徒成功奖励银票", "50", "每收一个徒弟奖励银票"}};

    static void register(StubServer s) {
        // coin tab
        s.route("user/getUserzhuaninfo", (r, st) -> {
            JsonObject u = r.user(st);
            String uid = s(u, "uid");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : st.where("tasks", t -> s(t, "status").equals("1"))) {
                tasks.add(TaskRoutes.row(st, t, uid));
            }
            List<JsonObject> yin = new ArrayList<>();
            for (String[] y : YIN_TASKS) {
                yin.add(obj("title", y[0], "yin", y[1], "content", y[2], "hasdo", doneToday(st, uid, y[0]) ? "1" : "0"));
            }
            return obj("nick", s(u, "nick"), "avatar", img(s(u, "avatar")), "total", disciples(st, uid).size(),
                    "renmai_num", clan(st, uid), "attendance_sum", streak(u), "suminfo", wallet(st, u), "hasyintask", hasYin(st, uid),
                    "bag_data", bagData(st, u), "tasklist", tasks, "yintasklist", yin);
        });
        s.route("user/getUserQian", (r, st) -> {
            JsonObject u = r.user(st);
            List<String> days = split(s(u, "qian"));
            if (!days.contains(day(0))) {
                days.add(day(0));
                u.addProperty("qian", String.join(",", days));
                credit(st, s(u, "uid"), "yin", "签到", "每日签到", 10);
                if (streak(u) % 7 == 0) {
                    st.insert("redbags", obj("uid", s(u, "uid"), "money", 50, "opened", "0", "info", "连续签到7天红包", "ctime", now()));
                    notice(st, s(u, "uid"), "hongbao", "获得红包", "连续签到7天，获得一个红包");
                }
            }
            int k = streak(u);
            int start = -((k - 1) % 10);
            List<JsonObject> strip = new ArrayList<>();
            for (int i = start; i < start + 10; i++) {
                strip.add(obj("datetime", day(i).substring(5).replace('-', '.'), "amount", "+10", "attendance", days.contains(day(i)) ? 1 : 0));
            }
            return obj("attendance_sum", k, "hasyintask", hasYin(st, s(u, "uid")), "attendance", strip);
        });
        s.route("user/getsharetasklist", (r, st) -> {
            String uid = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : published(st, b -> d(b, "sharetask") > 0)) {
                boolean done = st.find("shares", "key", uid + "/" + s(b, "id") + "/" + day(0)) != null;
                out.add(listTask(b, "分享榜单《" + s(b, "name") + "》", "分享该榜单给好友即可获得奖励", s(b, "sharetask"), done));
            }
            return page(r, out);
        });
        s.route("user/addgidlist", (r, st) -> {
            String uid = r.get("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : published(st, b -> d(b, "addtask") > 0 && s(b, "isaddgid").equals("1"))) {
                boolean done = count(st, "options", g -> s(g, "bid").equals(s(b, "id")) && s(g, "uid").equals(uid)) > 0;
                out.add(listTask(b, "为《" + s(b, "name") + "》添加选项", "为该榜单添加一个选项即可获得奖励", s(b, "addtask"), done));
            }
            return page(r, out);
        });
        // wallet and statements
        s.route("user/myqianbao", (r, st) -> wallet(st, r.user(st)));
        s.route("user/turnOut", (r, st) -> {
            JsonObject u = r.user(st);
            double m;
            try {
                m = Double.parseDouble(r.need("money", "请输入提现的金额"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(400, "请输入正确的金额");
            }
            if (s(u, "alipay").isEmpty() || !s(u, "alipay").equals(r.get("mobile"))) {
                throw new StubServer.Fail(400, "请绑定支付宝账号");
            }
            if (m <= 0 || m > d(u, "money")) {
                throw new StubServer.Fail(400, "余额不足");
            }
            credit(st, s(u, "uid"), "qian", "提现", "提现到支付宝" + s(u, "alipay"), -m);
            return money(d(u, "money"));
        });
        s.route("user/bindAlipay", (r, st) -> {
            JsonObject u = r.user(st);
            u.addProperty("truename", r.need("truename", "请输入您的真实姓名"));
            u.addProperty("alipay", r.need("alipay", "请输入支付宝账号"));
            return "绑定成功";
        });
        s.route("user/getmingxitype", (r, st) -> {
            JsonObject u = r.user(st);
            String kind = r.get("type").equals("yin") ? "yin" : "qian";
            List<String> types = new ArrayList<>();
            types.add("所有明细");
            for (JsonObject l : st.where("ledger", l -> s(l, "uid").equals(s(u, "uid")) && s(l, "kind").equals(kind))) {
                if (!types.contains(s(l, "type"))) {
                    types.add(s(l, "type"));
                }
            }
            String since = s(u, "ctime").length() >= 7 ? s(u, "ctime") : now();
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                months.add(String.valueOf(m));
            }
            return obj("yearstart", since.substring(0, 4), "montehstart", String.valueOf(Integer.parseInt(since.substring(5, 7))),
                    "montharr", months, "type", types);
        });
        s.route("user/qianList", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : page(r, ledger(r, st, "qian"))) {
                out.add(obj("title", s(l, "title"), "content", s(l, "type"), "money", s(l, "money"), "ctime", s(l, "ctime")));
            }
            return out;
        });
        s.route("user/yinList", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : page(r, ledger(r, st, "yin"))) {
                out.add(obj("title", s(l, "title"), "content", s(l, "type"), "money", s(l, "money"), "addtime", s(l, "ctime")));
            }
            return out;
        });
        // silver vault
        s.route("user/myyinku", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(r, st.where("products", p -> true))) {
                out.add(obj("id", s(p, "id"), "name", s(p, "name"), "imgurl", img(s(p, "imgurl")), "coin_amount", s(p, "coin_amount")));
            }
            return obj("products", out);
        });
        // votes for silver coins
        s.route("user/duiqian", (r, st) -> exchange(st, r.user(st)));
        s.route("user/adddui", (r, st) -> {
            JsonObject u = r.user(st);
            int num = r.getInt("num", 0);
            if (num <= 0) {
                throw new StubServer.Fail(400, "请选择兑换数量");
            }
            int cost = num * n(st.value("rates"), "xuan_dui");
            if (cost > n(u, "coin")) {
                throw new StubServer.Fail(400, "银票不足");
            }
            credit(st, s(u, "uid"), "yin", "兑换选票", "兑换" + num + "张选票", -cost);
            u.addProperty("piao", String.valueOf(n(u, "piao") + num));
            return exchange(st, u);
        });
        // red packets
        s.route("user/getRedBagCoinNum", (r, st) -> {
            JsonObject u = r.user(st);
            JsonObject o = new JsonObject();
            o.addProperty("close_red_bag_num", unopened(st, s(u, "uid")).size());
            o.addProperty("member_coin", s(u, "coin"));
            return o;
        });
        s.route("user/openRedBagList", (r, st) -> {
            String uid = s(r.user(st), "uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : page(r, sorted(st.where("redbags", b -> s(b, "uid").equals(uid) && s(b, "opened").equals("1")),
                    (a, b) -> s(b, "opentime").compareTo(s(a, "opentime"))))) {
                out.add(obj("info", s(b, "info") + "，获得" + s(b, "money") + "银票", "opentime", s(b, "opentime")));
            }
            return out;
        });
        s.route("user/openRedBag", (r, st) -> {
            String uid = s(r.user(st), "uid");
            List<JsonObject> bags = unopened(st, uid);
            JsonObject o = new JsonObject();
            if (bags.isEmpty()) {
                o.addProperty("money", 0);
                return o;
            }
            JsonObject b = bags.get(0);
            b.addProperty("opened", "1");
            b.addProperty("opentime", now());
            credit(st, uid, "yin", "红包", s(b, "info"), n(b, "money"));
            o.addProperty("money", n(b, "money"));
            return o;
        });
        // clan and disciples
        s.route("user/getGradelist", (r, st) -> {
            JsonObject u = r.user(st);
            String uid = s(u, "uid");
            JsonObject t = user(st, s(u, "teacher"));
            int added = count(st, "users", x -> s(x, "teacher").equals(uid) && s(x, "ctime").startsWith(day(0)));
            return obj("bag_data", obj("close_red_bag_num", unopened(st, uid).size()), "info", obj("addnum", added, "sumnum", clan(st, uid)),
                    "qingcount", disciples(st, uid).size(), "teacher", t == null ? obj("uid", "", "nick", "", "avatar", "", "qingnum", "0")
                            : obj("uid", s(t, "uid"), "nick", s(t, "nick"), "avatar", img(s(t, "avatar")), "qingnum", disciples(st, s(t, "uid")).size()));
        });
        s.route("user/getQinglist", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : page(r, disciples(st, s(r.user(st), "uid")))) {
                out.add(obj("uid", s(d, "uid"), "nick", s(d, "nick"), "avatar", img(s(d, "avatar")), "qingnum", disciples(st, s(d, "uid")).size()));
            }
            return obj("list", out);
        });
    }

    static int streak(JsonObject u) {
        List<String> days = split(s(u, "qian"));
        int k = 0;
        while (days.contains(day(-k))) {
            k++;
        }
        return k;
    }

    static boolean doneToday(Store st, String uid, String type) {
        return count(st, "ledger", l -> s(l, "uid").equals(uid) && s(l, "type").equals(type) && s(l, "ctime").startsWith(day(0))) > 0;
    }

    private static JsonObject hasYin(Store st, String uid) {
        return obj("hasaddbang", doneToday(st, uid, "添加榜单") ? "1" : "0", "hasaddgid", doneToday(st, uid, "添加选项") ? "1" : "0");
    }

    static List<JsonObject> unopened(Store st, String uid) {
        return st.where("redbags", b -> s(b, "uid").equals(uid) && !s(b, "opened").equals("1"));
    }

    private static JsonObject bagData(Store st, JsonObject u) {
        JsonObject o = obj("member_coin", s(u, "coin"), "duinum", s(u, "piao"));
        o.addProperty("close_red_bag_num", unopened(st, s(u, "uid")).size());
        return o;
    }

    private static double sum(Store st, String uid, String type, String since) {
        double t = 0;
        for (JsonObject l : st.where("ledger", l -> s(l, "uid").equals(uid) && s(l, "kind").equals("qian")
                && (type.isEmpty() ? d(l, "money") > 0 : s(l, "type").equals(type)) && s(l, "ctime").startsWith(since))) {
            t += d(l, "money");
        }
        return t;
    }

    static JsonObject wallet(Store st, JsonObject u) {
        String uid = s(u, "uid");
        return obj("money", s(u, "money"), "sum1", money(sum(st, uid, "任务收益", "")), "sum2", money(sum(st, uid, "榜带徒收益", "")),
                "sum3", money(sum(st, uid, "榜族收益", "")), "zuosum", money(sum(st, uid, "", day(-1))), "sumall", money(sum(st, uid, "", "")));
    }

    private static JsonObject listTask(JsonObject b, String title, String content, String price, boolean done) {
        JsonObject o = obj("bid", s(b, "id"), "tasktitle", title, "taskcontent", content, "taskprice", price,
                "task_status_text", done ? "已完成" : "进行中");
        o.addProperty("task_status", done ? 2 : 1);
        o.addProperty("get_task_id", 0);
        o.addProperty("nodone_number", done ? 0 : 1);
        return o;
    }

    private static List<JsonObject> ledger(Req r, Store st, String kind) {
        String uid = s(r.user(st), "uid");
        String type = r.get("type");
        String month = r.get("year").isEmpty() ? "" : String.format("%s-%02d", r.get("year"), r.getInt("yue", 1));
        return sorted(st.where("ledger", l -> s(l, "uid").equals(uid) && s(l, "kind").equals(kind)
                && (type.isEmpty() || type.equals("所有明细") || type.equals(kind) || s(l, "type").equals(type))
                && s(l, "ctime").startsWith(month)), newest());
    }

    private static JsonObject exchange(Store st, JsonObject u) {
        JsonObject rates = st.value("rates");
        return obj("xuan_dui", s(rates, "xuan_dui"), "yin_bao", s(rates, "yin_bao"), "coin", s(u, "coin"), "xuan_piao", s(u, "piao"));
    }
}
