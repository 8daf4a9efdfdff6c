/*
 * Holds two values that are set and read unchanged: an int count that starts at 0, and a string
 * that callers must parse before doing arithmetic.
 */
package com.belnevo.haohuo.belnevo.bean;

public class RedPackInfo {
    private int close_red_bag_num;
    private String member_coin;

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
}
