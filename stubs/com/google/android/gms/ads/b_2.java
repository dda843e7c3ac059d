// Stand-in for the ad service's ad listener b_2; a plain stand-in. a() runs when the ad closes.
package com.google.android.gms.ads;

public interface b_2 {
    void a();
}
