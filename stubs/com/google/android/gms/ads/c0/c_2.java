// Stand-in for the ad service's initialisation listener c0.c_2; a plain stand-in.
package com.google.android.gms.ads.c0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
