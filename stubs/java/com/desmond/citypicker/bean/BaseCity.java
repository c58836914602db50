/* Stand-in for the desmond city picker's city (com.desmond.citypicker.bean.BaseCity): its code and its name. */
package com.desmond.citypicker.bean;

public class BaseCity {
    private final String code;
    private final String name;

    public BaseCity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getCityName() {
        return name;
    }
}
