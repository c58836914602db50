/* Stand-in for the desmond city picker's city (com.desmond.citypicker.bean.BaseCity): a() its code, f() its name. */
package com.desmond.citypicker.bean;

public class BaseCity {
    private final String code;
    private final String name;

    public BaseCity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String a() {
        return code;
    }

    public String f() {
        return name;
    }
}
