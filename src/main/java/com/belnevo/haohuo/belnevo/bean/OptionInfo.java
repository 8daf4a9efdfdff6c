/*
 * Nine read-only Strings for one record. label_ids is a single String here, not the List<String>
 * used in OptionBean and ReportBean, so any splitting into separate ids is left to the caller.
 */
package com.belnevo.haohuo.belnevo.bean;

public class OptionInfo {
    private String bid;
    private String content;
    private String label_ids;
    private String pic;
    private String sortdanwei;
    private String sorttitle;
    /**
     * sortvalue stays text, so parse it before any numeric use.
     */
    private String sortvalue;
    private String title;
    private String type;

    public String getBid() {
        return bid;
    }

    public String getContent() {
        return content;
    }

    public String getLabel_ids() {
        return label_ids;
    }

    public String getPic() {
        return pic;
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

    public String getType() {
        return type;
    }
}
