// Stand-in for the media player library's adaptive track selection and its factory.
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
