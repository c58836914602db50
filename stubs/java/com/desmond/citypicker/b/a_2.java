/* Stand-in for the desmond city picker's listener (com.desmond.citypicker, obfuscated as b.a_2): told the picked city. */
package com.desmond.citypicker.b;

import com.desmond.citypicker.bean.BaseCity;

public interface a_2 {
    void a(BaseCity city);
}
