/*
 * Response whose data holds realname and nName. realname is lower case here, unlike LoginBean's
 * realName, and each field name must match its JSON key.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class PersonInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realname;
        private String nName;

        public String getRealname() {
            return realname;
        }

        public String getNName() {
            return nName;
        }
    }
}
