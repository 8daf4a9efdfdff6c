/*
 * Holds one user's profile as nine read-only strings, and also declares a nested DatalistBean type
 * describing a list entry. No field has a setter, so values arrive only by reflective population,
 * and every value is a String even where the name suggests a number or a flag.
 */
package com.belnevo.haohuo.belnevo.bean;

public class UserBean {
    private String address;
    private String avatar;
    /**
     * Kept as text like the other *_count fields, so any arithmetic needs parsing that copes with
     * null or non-numeric values.
     */
    private String fen_count;
    private String guan_count;
    /**
     * A String, not a boolean; callers compare its text rather than testing a flag.
     */
    private String hasguan;
    private String intro;
    private String nick;
    private String relations_count;
    private String touxian;

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFen_count() {
        return fen_count;
    }

    public String getGuan_count() {
        return guan_count;
    }

    public String getHasguan() {
        return hasguan;
    }

    public String getIntro() {
        return intro;
    }

    public String getNick() {
        return nick;
    }

    public String getRelations_count() {
        return relations_count;
    }

    public String getTouxian() {
        return touxian;
    }

    /**
     * Static nested, so instances need no enclosing UserBean. Its twelve fields are all Strings
     * with getters only, including the counters.
     */
    public static class DatalistBean {
        private String avatar;
        private String bid;
        private String comment_count;
        private String ctime;
        private String dongtype;
        private String gid;
        private String name;
        private String nick;
        private String piao_count;
        private String pic;
        private String readnum;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getBid() {
            return bid;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDongtype() {
            return dongtype;
        }

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getPiao_count() {
            return piao_count;
        }

        public String getPic() {
            return pic;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getTitle() {
            return title;
        }
    }
}
