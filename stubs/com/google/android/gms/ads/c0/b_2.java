// Stand-in for the ad service's initialisation status c0.b_2; a plain stand-in.
package com.google.android.gms.ads.c0;

public class b_2 {
}
