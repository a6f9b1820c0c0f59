/*
 * Response whose data object carries a token and realName, both strings, beside BaseBean's status
 * and message.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String realName;

        public String getToken() {
            return token;
        }

        public String getRealName() {
            return realName;
        }
    }
}
