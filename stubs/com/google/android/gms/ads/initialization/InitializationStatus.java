// Stand-in for the ad service's initialisation status; a plain stand-in.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
