/*
 * Response whose data is a list of entries, each holding img, tName, credit and tcId as strings.
 * Unlike SearchResultBean and WeiKeBean, it has no isChosen flag and no setters.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import java.util.List;

public class StudyCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String tName;
        private String credit;
        private String tcId;

        public String getImg() {
            return img;
        }

        public String getTName() {
            return tName;
        }

        public String getCredit() {
            return credit;
        }

        public String getTcId() {
            return tcId;
        }
    }
}
