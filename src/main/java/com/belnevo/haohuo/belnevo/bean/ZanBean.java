/*
 * Mutable holder of two String values with plain getters and setters; an unset value reads null,
 * and nothing checks that it is numeric.
 */
package com.belnevo.haohuo.belnevo.bean;

public class ZanBean {
    private String zan_count;
    private String cai_count;

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getCai_count() {
        return cai_count;
    }

    public void setCai_count(String cai_count) {
        this.cai_count = cai_count;
    }
}
