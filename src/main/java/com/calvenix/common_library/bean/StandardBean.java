/*
 * Response whose data is one object, not a list, holding content and title strings beside
 * BaseBean's status and message.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class StandardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
