/*
 * Mutable address record with province, city, district, the contact's name and phone, and the
 * street-level detail, keyed by an integer id.
 */
package com.dorretro.vacation.bean;

import java.io.Serializable;

/**
 * ==========================================
 * describe:  收货地址
 * ===========================================
 */
public class AdressBean implements Serializable {

    private int id;
    private String province;
    private String city;
    private String district;
    /**
     * Snake-case field and accessor names are kept as they stand, and anything that binds fields
     * by name depends on them.
     */
    private String client_name;
    private String client_phone;
    private String exact_location;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public String getExact_location() {
        return exact_location;
    }

    public void setExact_location(String exact_location) {
        this.exact_location = exact_location;
    }
}
