package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

/**
 * One record with its owner's userinfo, text fields, flags and counts, all read-only since no
 * field has a setter. Flags such as is_zan, is_cai, hascang, hasguan and ispiao are strings, so
 * tests on them compare text; Boolean.parseBoolean would give true only for "true".
 */
public class BangDanBean {
    private String cai_count;
    private String content;
    private String hascang;
    private String hasguan;
    private String id;
    private String is_cai;
    private String is_zan;
    private String isaddgid;
    private String ispiao;
    /**
     * Null until filled, as the field has no initializer, so a caller checks it before iterating.
     */
    private List<String> label_ids_array;
    private String name;
    private String pic;
    private String share_url;
    private String showtype;
    private String status;
    private String type;
    private String uid;
    private UserinfoBean userinfo;
    /**
     * Counts stay text: adding one to "9" means parsing it first, since "9" + 1 gives "91".
     */
    private String zan_count;

    public String getCai_count() {
        return cai_count;
    }

    public String getContent() {
        return content;
    }

    public String getHascang() {
        return hascang;
    }

    public String getHasguan() {
        return hasguan;
    }

    public String getId() {
        return id;
    }

    public String getIs_cai() {
        return is_cai;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public String getIsaddgid() {
        return isaddgid;
    }

    public String getIspiao() {
        return ispiao;
    }

    public List<String> getLabel_ids_array() {
        return label_ids_array;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShowtype() {
        return showtype;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public String getZan_count() {
        return zan_count;
    }

    /**
     * Unlike the UserinfoBean in BangDanList, this one also carries uid; the two are separate
     * types.
     */
    public static class UserinfoBean {
        private String avatar;
        private String fen_count;
        private String nick;
        private String renmai_num;
        private String total;
        private String touxian;
        private String uid;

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

        public String getUid() {
            return uid;
        }
    }
}
