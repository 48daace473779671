/*
 * Holds a list of IdentityBean entries, each carrying an industry id, name, icon and two flags,
 * moved in and out through plain getters and setters with no logic between them.
 */
package com.belvodex.ths.core.bean;

import java.util.List;

public class IdentityResponse {
    /**
     * Stays null until setList is called; nothing here creates an empty list.
     */
    private List<IdentityBean> list;

    public List<IdentityBean> getList() {
        return list;
    }

    public void setList(List<IdentityBean> list) {
        this.list = list;
    }

    public static class IdentityBean {
        private boolean concernFlag;
        private String icon;
        private int industryId;
        private String industryName;
        /**
         * Starts true for every new instance, unlike concernFlag, which starts false; setToChoose
         * is the only way to change it.
         */
        private boolean isToChoose = true; //是否是选择的

        public String getIcon() {
            return icon;
        }

        public int getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public boolean isConcernFlag() {
            return concernFlag;
        }

        public boolean isToChoose() {
            return isToChoose;
        }

        public void setConcernFlag(boolean concernFlag) {
            this.concernFlag = concernFlag;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIndustryId(int industryId) {
            this.industryId = industryId;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setToChoose(boolean toChoose) {
            isToChoose = toChoose;
        }
    }
}
