/*
 * Collects one record's String fields together with four nested parts: Bao_numBean, BaolistBean,
 * UserinfoBean and a list of label ids. BaolistBean in turn holds two lists, address_bao and
 * you_bao, each with its own entry type. Every field in the file has only a getter, so the object
 * is read-only to callers, and every reference getter can return null.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class OptionBean {
    private Bao_numBean bao_num;
    private BaolistBean baolist;
    private String cang_count;
    private String comment_count;
    private String content;
    private String hascang;
    private String hasguan;
    /**
     * haspiao is an int defaulting to 0, while the similarly named ispiao below is a String, so
     * the two are read with different types and cannot be compared directly.
     */
    private int haspiao;
    private String id;
    private String ispiao;
    private String issortdate;
    /**
     * A List of Strings here, whereas OptionInfo keeps label_ids as a single String. getLabel_ids
     * hands back this same list.
     */
    private List<String> label_ids;
    private String name;
    private String piao_count;
    private String pic;
    private String share_url;
    /**
     * sort, sortdanwei, sorttitle and sortvalue are all Strings, so any numeric use of sortvalue
     * needs parsing by the caller.
     */
    private String sort;
    private String sortdanwei;
    private String sorttitle;
    private String sortvalue;
    private String title;
    private String uid;
    private UserinfoBean userinfo;

    public Bao_numBean getBao_num() {
        return bao_num;
    }

    public BaolistBean getBaolist() {
        return baolist;
    }

    public String getCang_count() {
        return cang_count;
    }

    public String getComment_count() {
        return comment_count;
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

    public int getHaspiao() {
        return haspiao;
    }

    public String getId() {
        return id;
    }

    public String getIspiao() {
        return ispiao;
    }

    public String getIssortdate() {
        return issortdate;
    }

    public List<String> getLabel_ids() {
        return label_ids;
    }

    public String getName() {
        return name;
    }

    public String getPiao_count() {
        return piao_count;
    }

    public String getPic() {
        return pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSort() {
        return sort;
    }

    public String getSortdanwei() {
        return sortdanwei;
    }

    public String getSorttitle() {
        return sorttitle;
    }

    public String getSortvalue() {
        return sortvalue;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class Bao_numBean {
        private String bao_address;
        private String bao_you;

        public String getBao_address() {
            return bao_address;
        }

        public String getBao_you() {
            return bao_you;
        }
    }

    /**
     * Holds the two lists returned by getAddress_bao and getYou_bao. Either one can be null
     * independently of the other.
     */
    public static class BaolistBean {
        private List<AddressBaoBean> address_bao;
        private List<YouBaoBean> you_bao;

        public List<AddressBaoBean> getAddress_bao() {
            return address_bao;
        }

        public List<YouBaoBean> getYou_bao() {
            return you_bao;
        }

        /**
         * address and juli are both Strings, so juli carries no unit or numeric type of its own.
         */
        public static class AddressBaoBean {
            private String address;
            private String juli;

            public String getAddress() {
                return address;
            }

            public String getJuli() {
                return juli;
            }
        }

        /**
         * zk_final_price is a String, so arithmetic on it needs parsing by the caller.
         */
        public static class YouBaoBean {
            private String nick;
            private String user_type;
            private String zk_final_price;

            public String getNick() {
                return nick;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }
        }
    }

    /**
     * Has a total field that the similarly shaped UserinfoBean types in FootBean and
     * SearchBangDanBean lack, and it is a separate class from both.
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
