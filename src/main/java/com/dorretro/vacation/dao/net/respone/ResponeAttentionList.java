/*
 * Parses one page of the attention record: a list of AttentionItem rows plus the PageInfo used to
 * decide on the next request. Each row exposes its fields through the IAttention interface, so
 * list code can read rows without knowing this JSON shape.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.IAttention;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 my/attentionrecord 的 data
 * ===========================================
 */
public class ResponeAttentionList {

    @SerializedName("list")
    private List<AttentionItem> list;
    /**
     * Filled from the page key despite the field name; it holds the PageInfo block, not a count.
     */
    @SerializedName("page")
    private PageInfo total;

    public List<AttentionItem> getList() {
        return list;
    }

    public PageInfo getTotal() {
        return total;
    }

    /** 列表项 */
    public static class AttentionItem implements IAttention {
        @SerializedName("user_id")
        private int userId;
        @SerializedName("username")
        private String usnerName;
        @SerializedName("signature")
        private String usnerSig;
        /**
         * attention_state is kept as the raw int from the server, with no mapping here.
         */
        @SerializedName("attention_state")
        private int usnerState;
        @SerializedName("avatar")
        private String avtar;
        /**
         * attentiondate stays an unparsed string.
         */
        @SerializedName("attentiondate")
        private String attentiondate;

        @Override
        public int userId() {
            return userId;
        }

        @Override
        public String usnerName() {
            return usnerName;
        }

        @Override
        public String usnerSig() {
            return usnerSig;
        }

        @Override
        public int usnerState() {
            return usnerState;
        }

        @Override
        public String avtar() {
            return avtar;
        }

        @Override
        public String attentiondate() {
            return attentiondate;
        }
    }
}
