/*
 * Two read-only String lists. Each getter returns the stored list, which may be null.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class ReportBean {
    private List<String> label_ids;
    private List<String> type;

    public List<String> getLabel_ids() {
        return label_ids;
    }

    public List<String> getType() {
        return type;
    }
}
