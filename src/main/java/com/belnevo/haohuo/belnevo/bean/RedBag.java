/*
 * One read-only int money, which is 0 on a new instance.
 */
package com.belnevo.haohuo.belnevo.bean;

public class RedBag {
    private int money;

    public int getMoney() {
        return money;
    }
}
