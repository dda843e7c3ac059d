// Stand-in for the ad service's entry point; a plain stand-in, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.*;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before returning.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
