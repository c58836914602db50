/* Stand-in for youth Banner's click listener (com.youth.banner, obfuscated as a.b_2): told the index of the tapped image. */
package com.youth.banner.a;

public interface b_2 {
    void a(int position);
}
