// Stand-in for the ad service's entry point n; a plain stand-in, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class n {
    public static void a(Context context, com.google.android.gms.ads.c0.c_2 listener) {
        listener.a(new com.google.android.gms.ads.c0.b_2());
    }
}
