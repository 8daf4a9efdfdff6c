/*
 * Pairs a list of DatalistBean entries with a datatime string. Each entry has ten read-only
 * strings and one mutable boolean, select. That flag is the only field in the file with a setter,
 * so it is the only state that can be changed after population.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class XuanBean {
    private List<DatalistBean> datalist;
    /**
     * A plain String; this class does not parse or check its format.
     */
    private String datatime;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public String getDatatime() {
        return datatime;
    }

    public static class DatalistBean {
        private String avatar;
        private String foot_id;
        private String id;
        private String name;
        private String nick;
        private String pic;
        /**
         * A primitive, so it is false when the data omits it and can never be null.
         */
        private boolean select;
        private String showtype;
        private String sort;
        private String title;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getFoot_id() {
            return foot_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this entry; keeping at most one entry selected, if a caller needs that, is
         * the caller's job.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getShowtype() {
            return showtype;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }
}
