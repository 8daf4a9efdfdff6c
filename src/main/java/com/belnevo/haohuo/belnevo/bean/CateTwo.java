/*
 * Holds cate_list as Classification.RescatelistBean entries, so any change to that class changes
 * this shape too.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class CateTwo {
    private List<Classification.RescatelistBean> cate_list;

    public List<Classification.RescatelistBean> getCate_list() {
        return cate_list;
    }
}
