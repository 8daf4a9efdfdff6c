/*
 * Two-level comment data: onelist holds the top entries, and each top entry carries its
 * second-level entries in twolist. At both levels only is_zan and zan_count have setters, so these
 * are the only values a caller can change after the data is filled.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.io.Serializable;
import java.util.List;

public class AllComment {
    private List<OnelistBean> onelist;

    public List<OnelistBean> getOnelist() {
        return onelist;
    }

    /**
     * Serializable, as is TwolistBean inside it, so an entry and its nested list can go into an
     * extra as long as the list object is itself serializable; AllComment itself is not
     * Serializable.
     */
    public static class OnelistBean implements Serializable {
        private String avatar;
        private String content;
        private String ctime;
        private String id;
        private String is_zan;
        private String nick;
        private List<TwolistBean> twolist;
        /**
         * Kept apart from twolist; nothing here keeps this count equal to twolist.size().
         */
        private String twolist_count;
        private String uid;
        private String zan_count;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getId() {
            return id;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getNick() {
            return nick;
        }

        public List<TwolistBean> getTwolist() {
            return twolist;
        }

        public String getTwolist_count() {
            return twolist_count;
        }

        public String getUid() {
            return uid;
        }

        public String getZan_count() {
            return zan_count;
        }

        /**
         * zan_count is text, so changing it means parsing, adjusting and writing it back, e.g.
         * "12" becomes "13" after adding one; a non-numeric value would make Integer.parseInt
         * throw.
         */
        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        /**
         * Same fields as OnelistBean minus twolist and twolist_count, so the nesting stops at two
         * levels.
         */
        public static class TwolistBean implements Serializable {
            private String avatar;
            private String content;
            private String ctime;
            private String id;
            private String is_zan;
            private String nick;
            private String uid;
            private String zan_count;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public String getId() {
                return id;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            public String getNick() {
                return nick;
            }

            public String getUid() {
                return uid;
            }

            public String getZan_count() {
                return zan_count;
            }

            public void setZan_count(String zan_count) {
                this.zan_count = zan_count;
            }
        }
    }
}
