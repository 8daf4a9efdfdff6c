/*
 * Holds one record of coin-related account data as a tree of plain objects: top-level values, one
 * SuminfoBean, one HasyintaskBean, one BagDataBean, and two lists of TasklistBean and
 * YintasklistBean items. Every class here only stores and returns values through getter and setter
 * pairs, with no validation, conversion or derived fields, so the data's shape is fixed by the
 * field types alone. Instances share no state and no call order is required. A freshly built
 * object reads null in every String, object and list field and 0 in every int field until a setter
 * runs.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class CoinInfoBean {
    private String nick;

    /**
     * total and attendance_sum are ints, so they hold whole numbers and read 0 when never set,
     * while renmai_num and all nested sums are kept as String; any arithmetic on those needs
     * parsing by the caller.
     */
    private int total;

    private int attendance_sum;

    private String avatar;

    private String renmai_num;

    /**
     * The three nested objects are held by reference: getSuminfo, getHasyintask and getBag_data
     * return the very instance that was set, so changes made through a returned object show up
     * here too.
     */
    private SuminfoBean suminfo;

    private HasyintaskBean hasyintask;

    private BagDataBean bag_data;

    /**
     * Both lists are stored and returned exactly as given, with no copying in this class; a list
     * that was never set stays null, so callers looping over getTasklist or getYintasklist must
     * check for it, and duplicate elements are kept as they are.
     */
    private List<TasklistBean> tasklist;

    private List<YintasklistBean> yintasklist;

    public int getAttendance_sum() {
        return attendance_sum;
    }

    public void setAttendance_sum(int attendance_sum) {
        this.attendance_sum = attendance_sum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    public String getRenmai_num() {
        return renmai_num;
    }

    public void setRenmai_num(String renmai_num) {
        this.renmai_num = renmai_num;
    }

    public SuminfoBean getSuminfo() {
        return suminfo;
    }

    public void setSuminfo(SuminfoBean suminfo) {
        this.suminfo = suminfo;
    }

    public BagDataBean getBag_data() {
        return bag_data;
    }

    public void setBag_data(BagDataBean bag_data) {
        this.bag_data = bag_data;
    }

    public HasyintaskBean getHasyintask() {
        return hasyintask;
    }

    public void setHasyintask(HasyintaskBean hasyintask) {
        this.hasyintask = hasyintask;
    }

    public List<TasklistBean> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<TasklistBean> tasklist) {
        this.tasklist = tasklist;
    }

    public List<YintasklistBean> getYintasklist() {
        return yintasklist;
    }

    public void setYintasklist(List<YintasklistBean> yintasklist) {
        this.yintasklist = yintasklist;
    }

    /**
     * SuminfoBean keeps all six values, money included, as String, so no numeric range or format
     * is enforced; sumall is not computed from sum1, sum2, sum3 or zuosum and can disagree with
     * them when they are set separately.
     */
    public static class SuminfoBean {
        private String money;
        private String sum1;
        private String sum2;
        private String sum3;
        private String zuosum;
        private String sumall;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSum1() {
            return sum1;
        }

        public void setSum1(String sum1) {
            this.sum1 = sum1;
        }

        public String getSum2() {
            return sum2;
        }

        public void setSum2(String sum2) {
            this.sum2 = sum2;
        }

        public String getSum3() {
            return sum3;
        }

        public void setSum3(String sum3) {
            this.sum3 = sum3;
        }

        public String getZuosum() {
            return zuosum;
        }

        public void setZuosum(String zuosum) {
            this.zuosum = zuosum;
        }

        public String getSumall() {
            return sumall;
        }

        public void setSumall(String sumall) {
            this.sumall = sumall;
        }
    }

    /**
     * Both values are plain Strings that are only stored and returned; no boolean or numeric
     * reading of them happens in this class.
     */
    public static class HasyintaskBean {
        private String hasaddbang;
        private String hasaddgid;

        public String getHasaddbang() {
            return hasaddbang;
        }

        public void setHasaddbang(String hasaddbang) {
            this.hasaddbang = hasaddbang;
        }

        public String getHasaddgid() {
            return hasaddgid;
        }

        public void setHasaddgid(String hasaddgid) {
            this.hasaddgid = hasaddgid;
        }
    }

    /**
     * close_red_bag_num is an int and defaults to 0, so an unset count cannot be told apart from a
     * real zero, whereas member_coin and duinum are Strings that read null when unset.
     */
    public static class BagDataBean {
        private int close_red_bag_num;
        private String member_coin;
        private String duinum;

        public int getClose_red_bag_num() {
            return close_red_bag_num;
        }

        public void setClose_red_bag_num(int close_red_bag_num) {
            this.close_red_bag_num = close_red_bag_num;
        }

        public String getMember_coin() {
            return member_coin;
        }

        public void setMember_coin(String member_coin) {
            this.member_coin = member_coin;
        }

        public String getDuinum() {
            return duinum;
        }

        public void setDuinum(String duinum) {
            this.duinum = duinum;
        }
    }

    /**
     * id and tasktype_id are Strings, so comparing two entries' ids needs equals rather than ==.
     */
    public static class TasklistBean {
        private String id;
        private String tasktype_id;
        private String tasktitle;
        private String rec_reason;
        private String imgurl;
        private String taskcontent;
        private String taskprice;
        private String indexprice;
        private String type_name;
        private String type_pic;
        /**
         * task_status and task_status_text are separate fields that this class never ties
         * together; setting one leaves the other unchanged.
         */
        private int task_status;
        private String task_status_text;
        /**
         * proportion and nodone_number are plain ints with no range check, so the setters accept
         * any value, negatives included.
         */
        private int proportion;
        private int nodone_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTasktype_id() {
            return tasktype_id;
        }

        public void setTasktype_id(String tasktype_id) {
            this.tasktype_id = tasktype_id;
        }

        public String getTasktitle() {
            return tasktitle;
        }

        public void setTasktitle(String tasktitle) {
            this.tasktitle = tasktitle;
        }

        public String getRec_reason() {
            return rec_reason;
        }

        public void setRec_reason(String rec_reason) {
            this.rec_reason = rec_reason;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getTaskcontent() {
            return taskcontent;
        }

        public void setTaskcontent(String taskcontent) {
            this.taskcontent = taskcontent;
        }

        public String getTaskprice() {
            return taskprice;
        }

        public void setTaskprice(String taskprice) {
            this.taskprice = taskprice;
        }

        public String getIndexprice() {
            return indexprice;
        }

        public void setIndexprice(String indexprice) {
            this.indexprice = indexprice;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_pic() {
            return type_pic;
        }

        public void setType_pic(String type_pic) {
            this.type_pic = type_pic;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getTask_status_text() {
            return task_status_text;
        }

        public void setTask_status_text(String task_status_text) {
            this.task_status_text = task_status_text;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public int getNodone_number() {
            return nodone_number;
        }

        public void setNodone_number(int nodone_number) {
            this.nodone_number = nodone_number;
        }
    }

    /**
     * hasdo is kept as a String rather than a boolean, so its meaning rests entirely on the stored
     * text; nothing in this class interprets it.
     */
    public static class YintasklistBean {
        private String title;
        private String yin;
        private String content;
        private String hasdo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYin() {
            return yin;
        }

        public void setYin(String yin) {
            this.yin = yin;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHasdo() {
            return hasdo;
        }

        public void setHasdo(String hasdo) {
            this.hasdo = hasdo;
        }
    }


}
