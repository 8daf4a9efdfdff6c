/* Part of the server stand-in: start-up device info, sign-in, SMS codes and the account itself. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Shapes.*;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StubServer s) {
        // device info saved by the launcher
        s.route("bang/saveinfo", (r, st) -> s(device(r, st), "phonestr"));
        s.route("baoliao/savePhoneInfo", (r, st) -> s(device(r, st), "phonestr"));
        // first-run "about you" labels
        s.route("baoliao/getLaberYears", (r, st) -> {
            JsonObject who = who(r, st);
            List<JsonObject> out = new ArrayList<>();
            out.add(obj("id", "1", "name", "男", "select", s(who, "sex").equals("1") ? 1 : 0));
            out.add(obj("id", "2", "name", "女", "select", s(who, "sex").equals("2") ? 1 : 0));
            for (JsonObject a : st.where("ages", a -> true)) {
                out.add(obj("id", s(a, "id"), "name", s(a, "name"), "select", s(a, "id").equals(s(who, "years")) ? 1 : 0));
            }
            return out;
        });
        s.route("baoliao/getLaberInterest", (r, st) -> {
            List<String> mine = split(s(who(r, st), "hobby"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Store.page(st.where("labels", l -> !s(l, "pid").equals("0")), r.getInt("page", 1), 9)) {
                out.add(obj("id", s(l, "id"), "name", s(l, "name"), "select", mine.contains(s(l, "name")) ? 1 : 0));
            }
            return out;
        });
        s.route("baoliao/saveLabelInfo", (r, st) -> {
            JsonObject who = who(r, st);
            if (!r.get("sex").isEmpty()) {
                who.addProperty("sex", r.get("sex"));
            }
            who.addProperty("years", r.get("years"));
            return "保存成功";
        });
        s.route("baoliao/saveLabelInterest", (r, st) -> {
            List<String> names = new ArrayList<>();
            for (String x : split(r.get("interest"))) {
                JsonObject l = st.find("labels", "id", x);
                names.add(l == null ? x : s(l, "name"));
            }
            who(r, st).addProperty("hobby", String.join(",", names));
            return "保存成功";
        });
        // sign-in
        StubServer.Handler byPassword = (r, st) -> {
            JsonObject u = st.find("users", "mobile", r.need("mobile", "请输入手机号"));
            if (u == null || !s(u, "password").equals(r.get("password"))) {
                return 0;
            }
            u.addProperty("location", r.get("location"));
            u.addProperty("location_point", r.get("location_point"));
            return s(u, "uid");
        };
        s.route("login/doLogin", byPassword);
        s.route("loginByPass", byPassword);
        StubServer.Handler byCode = (r, st) -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (st.find("sms", "mobile", mobile) == null) {
                throw new StubServer.Fail(400, "请先获取验证码");
            }
            JsonObject u = st.find("users", "mobile", mobile);
            return s(u == null ? register(st, mobile, "") : u, "uid");
        };
        s.route("login/doLoginnew", byCode);
        s.route("loginByCode", byCode);
        s.route("processMobile", (r, st) -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (st.find("users", "mobile", mobile) != null) {
                throw new StubServer.Fail(400, "该手机号已注册");
            }
            return s(register(st, mobile, r.get("password")), "uid");
        });
        s.route("addUserDetail", (r, st) -> {
            JsonObject u = r.user(st);
            for (String k : new String[]{"nick", "sex", "city", "birthday"}) {
                if (!r.get(k).isEmpty()) {
                    u.addProperty(k, r.get(k));
                }
            }
            return s(u, "uid");
        });
        StubServer.Handler sms = (r, st) -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail(400, "请输入正确的手机号");
            }
            st.insert("sms", obj("mobile", mobile, "code", r.get("code"), "ctime", now()));
            return "发送成功";
        };
        s.route("public/sendMsg", sms);
        s.route("sendCode", sms);
        // password and phone
        s.route("login/forgotPassword", (r, st) -> {
            JsonObject u = st.find("users", "mobile", r.need("mobile", "请输入手机号"));
            if (u == null) {
                throw new StubServer.Fail(400, "该手机号未注册");
            }
            if (st.find("sms", "mobile", s(u, "mobile")) == null) {
                throw new StubServer.Fail(400, "请先获取验证码");
            }
            u.addProperty("password", newPassword(r));
            return "修改成功";
        });
        s.route("user/editPWD", (r, st) -> {
            JsonObject u = r.user(st);
            if (!s(u, "password").equals(r.get("old_password"))) {
                throw new StubServer.Fail(400, "原密码错误");
            }
            u.addProperty("password", newPassword(r));
            return "修改成功";
        });
        s.route("user/replacePhone", (r, st) -> {
            JsonObject u = r.user(st);
            String phone = r.need("newphone", "请输入新手机号");
            if (!s(u, "mobile").equals(r.get("oldphone"))) {
                throw new StubServer.Fail(400, "原手机号不正确");
            }
            if (st.find("users", "mobile", phone) != null) {
                throw new StubServer.Fail(400, "该手机号已绑定其他账号");
            }
            u.addProperty("mobile", phone);
            return "更换成功";
        });
        // the signed-in user's profile
        s.route("user/getUserInfo", (r, st) -> {
            JsonObject u = r.user(st);
            String uid = s(u, "uid");
            JsonObject o = obj("uid", uid, "mobile", s(u, "mobile"), "nick", s(u, "nick"), "avatar", img(s(u, "avatar")),
                    "sex", s(u, "sex"), "birthday", s(u, "birthday"), "city", s(u, "city"), "job_name", s(u, "job_name"),
                    "hobby", s(u, "hobby"), "intro", s(u, "intro"), "code", s(u, "code"), "coin", s(u, "coin"),
                    "money", s(u, "money"), "alipay", s(u, "alipay"), "qq", s(u, "qq"), "wx", s(u, "wx"),
                    "qq_group", s(u, "qq_group"), "wx_group", s(u, "wx_group"),
                    "invite_link", server.baseUrl() + "invite/" + s(u, "code"), "invite_qrcode", img("qrcode_" + s(u, "code") + ".png"),
                    "complete_task_num", count(st, "taskgets", t -> s(t, "uid").equals(uid) && s(t, "status").equals("2")),
                    "fen_num", count(st, "follows", f -> s(f, "touid").equals(uid)),
                    "guan_num", count(st, "follows", f -> s(f, "uid").equals(uid)),
                    "foot_num", count(st, "foots", f -> s(f, "uid").equals(uid)),
                    "shoucang_num", count(st, "collects", f -> s(f, "uid").equals(uid)),
                    "renmai_num", clan(st, uid), "total", disciples(st, uid).size());
            return o;
        });
    }

    private static String newPassword(Req r) {
        String p = r.need("new_password", "请输入新密码");
        if (!p.equals(r.get("qr_password"))) {
            throw new StubServer.Fail(400, "确认密码跟新密码不一致，请重新输入");
        }
        if (!p.matches("[A-Za-z0-9]{6,15}")) {
            throw new StubServer.Fail(400, "请输入6-15位字母或者数字");
        }
        return p;
    }

    static JsonObject register(Store st, String mobile, String password) {
        String uid = st.newId();
        return st.insert("users", obj("uid", uid, "mobile", mobile, "password", password,
                "nick", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "avatar", "", "sex", "", "city", "",
                "birthday", "", "job_name", "", "hobby", "", "intro", "", "money", "0.00", "coin", "0", "piao", "3",
                "code", "B" + uid, "teacher", "", "touxian", "新人", "ctime", now()));
    }

    /** The device a launcher request names (phonestr or identifierStr), saved with what it sends. */
    private static JsonObject device(Req r, Store st) {
        String id = r.get("phonestr").isEmpty() ? r.get("identifierStr") : r.get("phonestr");
        JsonObject d = id.isEmpty() ? null : st.find("devices", "phonestr", id);
        if (d == null) {
            d = st.insert("devices", obj("phonestr", id.isEmpty() ? "dev" + st.newId() : id, "ctime", now()));
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("phonestr") && !e.getKey().equals("id")) {
                d.addProperty(e.getKey(), e.getValue());
            }
        }
        return d;
    }

    /** The user named by uid, or else the device named by phonstr: where first-run labels are kept. */
    private static JsonObject who(Req r, Store st) {
        JsonObject u = user(st, r.get("uid"));
        if (u != null) {
            return u;
        }
        String id = r.get("phonstr");
        JsonObject d = st.find("devices", "phonestr", id);
        return d != null ? d : st.insert("devices", obj("phonestr", id, "ctime", now()));
    }
}
