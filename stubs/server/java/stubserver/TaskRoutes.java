/* Part of the server stand-in: TaskApi's paths (cash tasks: detail, take, follow, submit proof, my tasks). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Shapes.*;

final class TaskRoutes {
    private TaskRoutes() {
    }

    private static final String[] STATUS = {"进行中", "审核中", "已完成", "审核失败"};

    static void register(StubServer s) {
        s.route("task/getTaskList", (r, st) -> {
            String type = r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : page(r, st.where("tasks", t -> s(t, "status").equals("1") && (type.isEmpty() || s(t, "tasktype_id").equals(type))))) {
                out.add(row(st, t, r.get("uid")));
            }
            return out;
        });
        s.route("public/getType", (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.where("tasktypes", t -> true)) {
                out.add(obj("id", s(t, "id"), "name", s(t, "name"), "pic", img(s(t, "pic"))));
            }
            return out;
        });
        StubServer.Handler banner = (r, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.where("banners", b -> s(b, "type").equals("task"))) {
                out.add(obj("id", s(b, "id"), "pic", img(s(b, "pic")), "backpic", img(s(b, "backpic"))));
            }
            return out;
        };
        s.route("public/getBanner", banner);
        s.route(" public/getBanner", banner);
        s.route("task/taskContent", (r, st) -> info(st, task(st, r.need("task_id", "缺少任务")), r.get("uid")));
        s.route("user/submitTaskContent", (r, st) -> {
            JsonObject g = st.find("taskgets", "id", r.need("get_task_id", "缺少任务"));
            if (g == null || !s(g, "uid").equals(s(r.user(st), "uid"))) {
                throw new StubServer.Fail(404, "未领取该任务");
            }
            return info(st, task(st, s(g, "task_id")), s(g, "uid"));
        });
        s.route("user/isCollTask", (r, st) -> followed(st, s(r.user(st), "uid"), r.get("task_id")) == null ? 0 : 1);
        s.route("user/addDelCollTask", (r, st) -> {
            String uid = s(r.user(st), "uid");
            String id = s(task(st, r.need("task_id", "缺少任务")), "id");
            JsonObject f = followed(st, uid, id);
            if (f != null) {
                st.remove("taskfollows", f);
                return 2;
            }
            st.insert("taskfollows", obj("uid", uid, "task_id", id, "ctime", now()));
            return 1;
        });
        s.route("user/getTask", (r, st) -> {
            String uid = s(r.user(st), "uid");
            JsonObject t = task(st, r.need("task_id", "缺少任务"));
            JsonObject g = taken(st, uid, s(t, "id"));
            boolean again = g == null || s(g, "status").equals("3") || (s(g, "status").equals("0") && left(g) <= 0)
                    || (s(g, "status").equals("2") && s(t, "is_multi").equals("1"));
            if (!s(t, "status").equals("1") || !again || proportion(st, t) <= 0) {
                return 2;
            }
            if (g == null || s(g, "status").equals("2")) {
                g = st.insert("taskgets", obj("uid", uid, "task_id", s(t, "id")));
            }
            g.addProperty("status", "0");
            g.addProperty("ctime", now());
            g.addProperty("deadline", String.valueOf(System.currentTimeMillis() + n(t, "limit_hours") * 3600000L));
            return 1;
        });
        s.route("user/submitTask", (r, st) -> {
            JsonObject g = st.find("taskgets", "id", r.need("get_task_id", "缺少任务"));
            if (g == null || !s(g, "uid").equals(s(r.user(st), "uid")) || !s(g, "status").equals("0") || left(g) <= 0) {
                return 0;
            }
            List<String> imgs = r.lists.containsKey("img_path[]") ? r.lists.get("img_path[]") : new ArrayList<>();
            g.addProperty("status", "1");
            g.addProperty("task_info", r.get("task_info"));
            g.add("img_path", arr(imgs));
            g.addProperty("subtime", now());
            return 1;
        });
        s.route("user/getTaskList", (r, st) -> mine(r, st, "0"));
        s.route("user/checkTaskList", (r, st) -> mine(r, st, "1"));
        s.route("user/backupTaskList", (r, st) -> mine(r, st, "2"));
    }

    private static JsonObject task(Store st, String id) {
        JsonObject t = st.find("tasks", "id", id);
        if (t == null) {
            throw new StubServer.Fail(404, "该任务不存在");
        }
        return t;
    }

    private static JsonObject followed(Store st, String uid, String id) {
        for (JsonObject f : st.where("taskfollows", f -> s(f, "uid").equals(uid) && s(f, "task_id").equals(id))) {
            return f;
        }
        return null;
    }

    static JsonObject taken(Store st, String uid, String id) {
        for (JsonObject g : sorted(st.where("taskgets", g -> s(g, "uid").equals(uid) && s(g, "task_id").equals(id)), newest())) {
            return g;
        }
        return null;
    }

    private static long left(JsonObject g) {
        return Math.max(0, ((long) d(g, "deadline") - System.currentTimeMillis()) / 1000);
    }

    private static int proportion(Store st, JsonObject t) {
        int quota = Math.max(1, n(t, "quota"));
        int used = count(st, "taskgets", g -> s(g, "task_id").equals(s(t, "id")));
        return Math.max(0, (quota - used) * 100 / quota);
    }

    /** A task as the coin tab's list shows it, with the user's progress. */
    static JsonObject row(Store st, JsonObject t, String uid) {
        JsonObject g = taken(st, uid, s(t, "id"));
        int status = g == null ? 0 : n(g, "status") + 1;
        JsonObject o = obj("id", s(t, "id"), "tasktype_id", s(t, "tasktype_id"), "tasktitle", s(t, "tasktitle"),
                "rec_reason", s(t, "rec_reason"), "imgurl", img(s(t, "imgurl")), "taskcontent", s(t, "taskcontent"),
                "taskprice", s(t, "taskprice"), "indexprice", s(t, "taskprice"), "type_name", s(t, "type_name"),
                "type_pic", img(s(t, "type_pic")), "task_status_text", status == 0 ? "未领取" : STATUS[status - 1]);
        o.addProperty("task_status", status);
        o.addProperty("proportion", proportion(st, t));
        o.addProperty("nodone_number", count(st, "taskgets", x -> s(x, "task_id").equals(s(t, "id")) && s(x, "status").equals("0")));
        return o;
    }

    private static JsonObject info(Store st, JsonObject t, String uid) {
        JsonObject g = taken(st, uid, s(t, "id"));
        JsonArray steps = new JsonArray();
        for (JsonElement e : t.has("steps") ? t.getAsJsonArray("steps") : new JsonArray()) {
            steps.add(e);
        }
        JsonArray small = new JsonArray();
        JsonArray big = new JsonArray();
        for (String p : split(s(t, "imgs"))) {
            small.add(obj("img_path", img(p)));
            big.add(obj("img_path", img(p)));
        }
        JsonArray child = new JsonArray();
        for (JsonObject c : st.where("tasks", c -> s(c, "status").equals("1") && !c.equals(t))) {
            JsonObject x = obj("tasktitle", s(c, "tasktitle"), "taskprice", s(c, "taskprice"), "type_pic", img(s(c, "type_pic")),
                    "stime", s(c, "stime"), "etime", s(c, "etime"));
            x.addProperty("proportion", proportion(st, c));
            child.add(x);
        }
        JsonObject o = obj("tasktitle", s(t, "tasktitle"), "taskcontent", s(t, "taskcontent"), "taskprice", s(t, "taskprice"),
                "type_pic", img(s(t, "type_pic")), "task_master_pic", img(s(t, "master_pic")), "stime", s(t, "stime"),
                "etime", s(t, "etime"), "is_user_info", s(t, "is_user_info"), "submit_remark", s(g, "task_info"),
                "smalltask", obj("task_statement", s(t, "statement")), "task_step", steps, "img_list", small,
                "img_list_big", big, "child_task", child);
        o.addProperty("status", n(t, "status"));
        o.addProperty("is_multi", n(t, "is_multi"));
        o.addProperty("proportion", proportion(st, t));
        o.addProperty("is_get", g == null ? 0 : 1);
        o.addProperty("submit_status", g == null ? 0 : n(g, "status"));
        o.addProperty("get_task_id", s(g, "id"));
        if (g != null && s(g, "status").equals("0")) {
            o.addProperty("diff_time", left(g));
        } else {
            long ms = 0;
            try {
                ms = new SimpleDateFormat("yyyy-MM-dd").parse(s(t, "etime")).getTime() + 86400000L - System.currentTimeMillis();
            } catch (ParseException e) {
                ms = 0;
            }
            long m = Math.max(0, ms / 60000);
            o.addProperty("diff_time", (m / 1440) + "," + (m / 60 % 24) + "," + (m % 60));
        }
        return o;
    }

    private static List<JsonObject> mine(Req r, Store st, String status) {
        String uid = s(r.user(st), "uid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(r, sorted(st.where("taskgets", g -> s(g, "uid").equals(uid) && s(g, "status").equals(status)), newest()))) {
            JsonObject t = st.find("tasks", "id", s(g, "task_id"));
            JsonObject o = obj("tasktitle", s(t, "tasktitle"), "taskcontent", s(t, "taskcontent"), "taskprice", s(t, "taskprice"),
                    "bid", "", "task_status_text", STATUS[n(g, "status")]);
            o.addProperty("task_status", n(g, "status") + 1);
            o.addProperty("get_task_id", n(g, "id"));
            o.addProperty("nodone_number", 0);
            out.add(o);
        }
        return out;
    }
}
