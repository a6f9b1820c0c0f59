/*
 * Response whose data is a single object of four strings: title, table, result and onLine.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class ScoreBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String table;
        private String result;
        /**
         * onLine has a capital L, so the JSON key must be spelled the same way for the field to be
         * filled.
         */
        private String onLine;

        public String getTitle() {
            return title;
        }

        public String getTable() {
            return table;
        }

        public String getResult() {
            return result;
        }

        public String getOnLine() {
            return onLine;
        }
    }
}
