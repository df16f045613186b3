/*
 * Holds a two-level classification response: a result string, a reasion string and a list of
 * DatasBean entries, each carrying its own list of KinddataBean sub-items. All access is through
 * plain getters and setters with no checks. Lists are stored and returned as the same reference,
 * so callers share them, and unset fields read as null.
 */
package com.sd.home.bean;

import java.util.List;

public class ClassifyBean {

    private String result;
    private String reasion;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getReasion() {
        return reasion;
    }

    public String getResult() {
        return result;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * One top-level entry with kind_id, image url, title and type strings, plus its kinddata
     * sub-item list.
     */
    public static class DatasBean {

        private String kind_id;
        private String imageurl;
        private String title;
        private String type;
        /**
         * May be null or empty; nothing here fills it.
         */
        private List<KinddataBean> kinddata;

        public String getImageurl() {
            return imageurl;
        }

        public String getKind_id() {
            return kind_id;
        }

        public List<KinddataBean> getKinddata() {
            return kinddata;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public void setKind_id(String kind_id) {
            this.kind_id = kind_id;
        }

        public void setKinddata(List<KinddataBean> kinddata) {
            this.kinddata = kinddata;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One sub-item of a DatasBean, with an id, a title and an image url.
         */
        public static class KinddataBean {

            private String kinddata_id;
            private String title;
            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }

            public String getKinddata_id() {
                return kinddata_id;
            }

            public String getTitle() {
                return title;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public void setKinddata_id(String kinddata_id) {
                this.kinddata_id = kinddata_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
