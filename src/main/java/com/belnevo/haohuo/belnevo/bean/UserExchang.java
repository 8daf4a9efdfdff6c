/*
 * Mutable holder of four String values with plain getters and setters; no field is checked, so
 * null or any text is stored exactly as given.
 */
package com.belnevo.haohuo.belnevo.bean;

public class UserExchang {

    private String xuan_dui;
    private String yin_bao;
    /**
     * Stored as text, so a caller doing arithmetic on it must parse it first.
     */
    private String coin;
    private String xuan_piao;

    public String getXuan_dui() {
        return xuan_dui;
    }

    public void setXuan_dui(String xuan_dui) {
        this.xuan_dui = xuan_dui;
    }

    public String getYin_bao() {
        return yin_bao;
    }

    public void setYin_bao(String yin_bao) {
        this.yin_bao = yin_bao;
    }

    public String getXuan_piao() {
        return xuan_piao;
    }

    public void setXuan_piao(String xuan_piao) {
        this.xuan_piao = xuan_piao;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
