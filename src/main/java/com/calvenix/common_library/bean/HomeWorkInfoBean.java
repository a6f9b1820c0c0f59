/*
 * Response whose data is one object holding hId, title, content, review and a status of its own,
 * all strings.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class HomeWorkInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The data object's own "status" key is read into statusX, which keeps it apart from the
         * outer status that BaseBean holds.
         */
        @SerializedName("status")
        private String statusX;
        private String hId;
        private String title;
        private String content;
        private String review;

        public String getStatusX() {
            return statusX;
        }

        public String getHId() {
            return hId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReview() {
            return review;
        }
    }
}
