/*
 * Parses the points-rule list of the integral gain call into Reward entries; NewsResponse reuses
 * Reward for the same endpoint's GET form.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 my/integralgain（积分规则） 的 data
 * ===========================================
 */
public class RewardListResponse {

    @SerializedName("list")
    private List<Reward> rewards;

    public List<Reward> getRewards() {
        return rewards;
    }

    /**
     * One rule row: title, subtitle and the login, participate and publish point amounts.
     */
    public static class Reward {
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        /**
         * The three point amounts are strings returned unparsed and null when absent, so numeric
         * use needs a parse and a null check.
         */
        @SerializedName("login_integral")
        private String loginIntegral;
        @SerializedName("participate_integral")
        private String participateIntegral;
        @SerializedName("publish_integral")
        private String publishIntegral;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getLoginIntegral() {
            return loginIntegral;
        }

        public String getParticipateIntegral() {
            return participateIntegral;
        }

        public String getPublishIntegral() {
            return publishIntegral;
        }
    }
}
