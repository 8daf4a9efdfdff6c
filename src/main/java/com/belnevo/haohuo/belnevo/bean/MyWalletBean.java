/*
 * Six read-only Strings. Amounts such as money and sumall are text, so comparing or adding them
 * needs parsing first, and each is null on a new instance.
 */
package com.belnevo.haohuo.belnevo.bean;

public class MyWalletBean {
    private String money;
    private String sum1;
    private String sum2;
    private String sum3;
    private String sumall;
    private String zuosum;

    public String getMoney() {
        return money;
    }

    public String getSum1() {
        return sum1;
    }

    public String getSum2() {
        return sum2;
    }

    public String getSum3() {
        return sum3;
    }

    public String getSumall() {
        return sumall;
    }

    public String getZuosum() {
        return zuosum;
    }
}
