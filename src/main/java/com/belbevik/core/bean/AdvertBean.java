package com.belbevik.core.bean;

import java.util.List;

/**
 * The adverts of one ad module.
 */
public class AdvertBean {
    private List<AdvertVoListBean> advertVoList;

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

        public static class LinkAddressBean {
            private String opentype;
            private String param;

            public String getOpentype() {
                return opentype;
            }

            public String getParam() {
                return param;
            }
        }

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
