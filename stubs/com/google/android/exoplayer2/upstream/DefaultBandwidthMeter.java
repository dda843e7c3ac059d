// Stand-in for the media player library's bandwidth meter.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
