/*
 * Response whose data is one object describing a video. Names, credit, length, code, tcId and tuId
 * are strings, studyInfo is a list of integers, and isFinish is a string that setIsFinish can
 * change after the answer is read.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import java.util.List;

public class VideoDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tName;
        private String cName;
        private String creditType;
        private String credit;
        private String length;
        private String isFinish;
        /**
         * The elements are boxed Integers, so a null element throws NullPointerException when it
         * is unboxed into an int.
         */
        private List<Integer> studyInfo;
        private String code;
        private String tcId;
        private String tuId;

        public String getTName() {
            return tName;
        }

        public String getCName() {
            return cName;
        }

        public String getCreditType() {
            return creditType;
        }

        public String getCredit() {
            return credit;
        }

        public String getLength() {
            return length;
        }

        public String getIsFinish() {
            return isFinish;
        }

        /**
         * This is the only setter in DataBean, so isFinish is the one field callers can overwrite
         * locally after reading.
         */
        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public List<Integer> getStudyInfo() {
            return studyInfo;
        }

        public String getCode() {
            return code;
        }

        public String getTcId() {
            return tcId;
        }

        public String getTuId() {
            return tuId;
        }
    }
}
