// Stand-in for the ad service's ad listener; a plain stand-in. onAdClosed runs when the ad closes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
