/*
 * Response whose data is one object holding fNum and a list of courses. Each course carries
 * display strings, a tcId, an isFinish value kept as a string, and studyInfo as a list of
 * integers.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import java.util.List;

public class MyCourseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fNum;
        private List<CoursesBean> courses;

        public String getFNum() {
            return fNum;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        /**
         * The course list hangs off data rather than off the response itself, unlike list
         * responses such as HomeCourseBean, whose data is the list.
         */
        public static class CoursesBean {
            private String img;
            private String tName;
            private String creditType;
            private String credit;
            private String cName;
            /**
             * The elements are boxed Integers, so a null element throws NullPointerException when
             * it is unboxed into an int.
             */
            private List<Integer> studyInfo;
            private String isFinish;
            private String tcId;

            public String getImg() {
                return img;
            }

            public String getTName() {
                return tName;
            }

            public String getCreditType() {
                return creditType;
            }

            public String getCredit() {
                return credit;
            }

            public String getCName() {
                return cName;
            }

            public List<Integer> getStudyInfo() {
                return studyInfo;
            }

            public String getIsFinish() {
                return isFinish;
            }

            public String getTcId() {
                return tcId;
            }
        }
    }
}
