/*
 * Response whose data is a list of search hits, each with course strings, a tcId and an int
 * isChosen that callers can change through setIsChosen.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

import java.util.List;

public class SearchResultBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isChosen is an int, unlike the string fields beside it, so a missing key reads as 0.
         */
        private int isChosen;
        private String tName;
        private String credit;
        private String creditType;
        private String img;
        private String cName;
        private String length;
        private String tcId;

        public int getIsChosen() {
            return isChosen;
        }

        public void setIsChosen(int isChosen) {
            this.isChosen = isChosen;
        }

        public String getTName() {
            return tName;
        }

        public String getCredit() {
            return credit;
        }

        public String getCreditType() {
            return creditType;
        }

        public String getImg() {
            return img;
        }

        /**
         * This getter is getcName with a lower-case c, unlike getCName in the other beans, and
         * callers must use that spelling.
         */
        public String getcName() {
            return cName;
        }

        public String getLength() {
            return length;
        }

        public String getTcId() {
            return tcId;
        }
    }
}
