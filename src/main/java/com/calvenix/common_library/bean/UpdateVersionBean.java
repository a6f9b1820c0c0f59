/*
 * Response whose data describes a build: version and versionName, a download string and a message,
 * all strings.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String download;
        private String versionName;
        /**
         * The data object's "message" key is read into messageX, which keeps it apart from the
         * outer message that BaseBean holds.
         */
        @SerializedName("message")
        private String messageX;

        public String getVersion() {
            return version;
        }

        public String getDownload() {
            return download;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getMessageX() {
            return messageX;
        }
    }
}
