/*
 * One feed entry: uid with its userinfo, dongtype and dongtitle, two time strings (ctime and
 * ctimeok), a typed binfo and a ginfo kept as raw JSON. No field has a setter, so the entry is
 * read-only once filled.
 */
package com.belnevo.haohuo.belnevo.bean;

import com.google.gson.JsonElement;

public class AttentInfoBean {
    private BinfoBean binfo;
    private String ctime;
    private String ctimeok;
    private String dongtitle;
    private String dongtype;
    /**
     * Typed as Gson's JsonElement, so any JSON value here (object, array, primitive or null)
     * parses without error; a caller checks its kind, e.g. with isJsonObject(), before reading
     * from it.
     */
    private JsonElement ginfo;
    private String uid;
    private UserinfoBean userinfo;

    public BinfoBean getBinfo() {
        return binfo;
    }

    public String getCtime() {
        return ctime;
    }

    public String getCtimeok() {
        return ctimeok;
    }

    public String getDongtitle() {
        return dongtitle;
    }

    public String getDongtype() {
        return dongtype;
    }

    public JsonElement getGinfo() {
        return ginfo;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class BinfoBean {
        private String id;
        private String name;
        private String xuan_count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getXuan_count() {
            return xuan_count;
        }
    }

    public static class GinfoBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same fields as BangDanList.UserinfoBean, but a separate type, so one cannot be passed where
     * the other is expected.
     */
    public static class UserinfoBean {
        private String avatar;
        private String fen_count;
        private String nick;
        private String renmai_num;
        private String total;
        private String touxian;

        public String getAvatar() {
            return avatar;
        }

        public String getFen_count() {
            return fen_count;
        }

        public String getNick() {
            return nick;
        }

        public String getRenmai_num() {
            return renmai_num;
        }

        public String getTotal() {
            return total;
        }

        public String getTouxian() {
            return touxian;
        }
    }
}
