// Stand-in for the ad service's ad request d_2 and its builder a_2; a plain stand-in.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
