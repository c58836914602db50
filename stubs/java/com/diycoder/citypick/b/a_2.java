/* Stand-in for the diycoder region picker's answer (com.diycoder.citypick, obfuscated as b.a_2): a() province, b() city, c() district. */
package com.diycoder.citypick.b;

public class a_2 {
    private final String province;
    private final String city;
    private final String district;

    public a_2(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String a() {
        return province;
    }

    public String b() {
        return city;
    }

    public String c() {
        return district;
    }
}
