/*
 * City data: grouped citylist entries, zimulist, res_city and the dangcity string. The lists are
 * null until filled, as they have no initializer.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class CityListBean {
    private List<CitylistBean> citylist;
    private String dangcity;
    private List<String> res_city;
    private List<String> zimulist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public String getDangcity() {
        return dangcity;
    }

    public List<String> getRes_city() {
        return res_city;
    }

    public List<String> getZimulist() {
        return zimulist;
    }

    /**
     * Groups several titles under one zimu string; nothing here keeps these zimu values in step
     * with the outer zimulist.
     */
    public static class CitylistBean {
        private List<String> title;
        private String zimu;

        public List<String> getTitle() {
            return title;
        }

        public String getZimu() {
            return zimu;
        }
    }
}
