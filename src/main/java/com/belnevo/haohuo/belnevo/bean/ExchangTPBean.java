/*
 * Mutable holder of two ints and a boolean, each read and written through a plain getter and
 * setter. A new instance starts at 0, false and 0, and no setter checks its argument.
 */
package com.belnevo.haohuo.belnevo.bean;

public class ExchangTPBean {
    private int num;
    private boolean select;
    private int type;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
