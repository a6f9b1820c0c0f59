/*
 * Response whose data is a single object, not a list, carrying the strings a, b and index, each
 * read through a plain getter.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class HomeWorkRequireBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String a;
        private String b;
        private String index;

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }

        public String getIndex() {
            return index;
        }
    }
}
