/*
 * Response whose data is a list of entries, each with type, hId and a status. hId and the status
 * have setters, so callers can change an entry after it is read.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyWorkBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        /**
         * The entry's "status" key is read into statusX, which keeps it apart from the outer
         * status that BaseBean holds.
         */
        @SerializedName("status")
        private String statusX;
        private String hId;

        public String getType() {
            return type;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getHId() {
            return hId;
        }

        public void setHId(String hId) {
            this.hId = hId;
        }
    }
}
