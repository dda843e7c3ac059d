// Stand-in for the media player library's listener-signature type Timeline.
package com.google.android.exoplayer2;

public class Timeline {
}
