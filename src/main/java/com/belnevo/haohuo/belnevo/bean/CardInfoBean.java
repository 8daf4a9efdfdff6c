/*
 * One item card held as strings (title, nick, pict_url, two prices, user_type, goods_id);
 * read-only apart from goods_id.
 */
package com.belnevo.haohuo.belnevo.bean;

public class CardInfoBean {
    private String goods_id;
    private String nick;
    private String pict_url;
    private String reserve_price;
    private String title;
    private String user_type;
    private String zk_final_price;

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * The only setter, so a caller can set goods_id on a card that was built or parsed without it.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNick() {
        return nick;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }
}
