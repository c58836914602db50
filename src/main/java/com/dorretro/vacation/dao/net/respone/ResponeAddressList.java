/*
 * Parses the shipping-address call: the list key becomes a list of Address entries, each a
 * read-only record of id, region parts, street location and contact details. Gson fills the
 * private fields directly, so the class needs no setters or constructor.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 mall/shippingaddress 的 data
 * ===========================================
 */
public class ResponeAddressList {

    @SerializedName("list")
    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * One shipping address; any string field the JSON omits stays null.
     */
    public static class Address {
        /**
         * The numeric address id is 0 when absent, which cannot be told apart from a real id of 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("district")
        private String district;
        @SerializedName("exact_location")
        private String exactLocation;
        @SerializedName("client_name")
        private String clientName;
        @SerializedName("client_phone")
        private String clientPhone;

        public int getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getExactLocation() {
            return exactLocation;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }
    }
}
