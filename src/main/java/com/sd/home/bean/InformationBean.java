/*
 * Models one paged response: a success flag and a DataBean with the current page number, a hasMore
 * flag and a list of ListBean items. Plain getters and setters with no checks; unset lists read as
 * null, and unset numbers and flags read as 0 and false.
 */
package com.sd.home.bean;

import java.util.List;

public class InformationBean {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Page-level data: the page number, whether more follows, and the items on this page.
     */
    public static class DataBean {

        private int currentPage;
        private boolean hasMore;
        /**
         * Stored and returned as the same reference; it may be null when never set.
         */
        private List<ListBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item with text content, a picture string and a publish time held as a long.
         */
        public static class ListBean {

            private String content;
            private String picture;
            /**
             * Kept as a raw long; this class does no conversion on it.
             */
            private long publishTime;

            public String getContent() {
                return content;
            }

            public String getPicture() {
                return picture;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }
        }
    }
}
