/*
 * Response whose data is a list of course entries, each holding cId, img, cName and further
 * values, all kept as strings.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import java.util.List;

public class HomeCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cId;
        private String img;
        private String cName;
        /**
         * tinycourseNum, studyTime and credit are strings too, so any arithmetic on them needs
         * parsing first.
         */
        private String tinycourseNum;
        private String studyTime;
        private String credit;

        public String getCId() {
            return cId;
        }

        public String getImg() {
            return img;
        }

        public String getCName() {
            return cName;
        }

        public String getTinycourseNum() {
            return tinycourseNum;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public String getCredit() {
            return credit;
        }
    }
}
