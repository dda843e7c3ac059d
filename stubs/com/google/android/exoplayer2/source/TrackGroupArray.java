// Stand-in for the media player library's listener-signature type TrackGroupArray.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
