/*
 * Response whose data holds a single hId string, read through getHId, beside BaseBean's status and
 * message.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class AddHomeWorkBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hId;

        public String getHId() {
            return hId;
        }
    }
}
