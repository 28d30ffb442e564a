/*
 * Holds an ad module's adverts. Each advert carries an image url, a small/big image pair, a weight
 * and the link it opens, whose fields come from CommonWidgetBean. Every class has getters only.
 */
package com.belbevik.core.bean;

import com.belbevik.core.common.adapter.CommonWidgetBean;

import java.util.List;

/**
 * The adverts of one ad module.
 */
public class AdvertBean {
    private List<AdvertVoListBean> advertVoList;

    /**
     * Returns null when the data had no advertVoList.
     */
    public List<AdvertVoListBean> getAdvertVoList() {
        return advertVoList;
    }

    public static class AdvertVoListBean {
        private LinkAddressBean linkAddressObj;
        private String advertUrl;
        private AdvertUrlObjBean advertUrlObj;
        private int weight;

        public LinkAddressBean getLinkAddressObj() {
            return linkAddressObj;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public AdvertUrlObjBean getAdvertUrlObj() {
            return advertUrlObj;
        }

        public int getWeight() {
            return weight;
        }

        /** The page an advert opens (opentype, param). */
        public static class LinkAddressBean extends CommonWidgetBean {
        }

        /**
         * Either url is null when the data leaves it out.
         */
        public static class AdvertUrlObjBean {
            private String small;
            private String big;

            public String getSmall() {
                return small;
            }

            public String getBig() {
                return big;
            }
        }
    }
}
