/*
 * Wraps a list of ProductsBean entries, each with four read-only strings: coin_amount, id, imgurl
 * and name.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

public class YinkuBean {
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        /**
         * Held as a String, so comparing it with a balance needs parsing that copes with null.
         */
        private String coin_amount;
        private String id;
        private String imgurl;
        private String name;

        public String getCoin_amount() {
            return coin_amount;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }
    }
}
