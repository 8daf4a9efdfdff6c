/*
 * One category with id, name and a list of pictures, each wrapped as an XuanpicBean.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class CateInfoBean {
    private String id;
    private String name;
    private List<XuanpicBean> xuanpic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<XuanpicBean> getXuanpic() {
        return xuanpic;
    }

    /**
     * Wraps a single pict_url string, so each item in xuanpic is an object, not a bare URL string.
     */
    public static class XuanpicBean {
        private String pict_url;

        public String getPict_url() {
            return pict_url;
        }
    }
}
