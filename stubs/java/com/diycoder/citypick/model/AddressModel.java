/* Stand-in for the diycoder region picker's answer (com.diycoder.citypick.model): the picked province, city and district. */
package com.diycoder.citypick.model;

public class AddressModel {
    private final String province;
    private final String city;
    private final String district;

    public AddressModel(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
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
}
