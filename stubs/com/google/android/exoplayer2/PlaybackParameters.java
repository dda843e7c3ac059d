// Stand-in for the media player library's listener-signature type PlaybackParameters.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
